package commons.query;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Procedimiento almacenado que devuelve un cursor en un parametro de salida; sus filas se entregan como en Query.
 */
public class Procedure extends Query {

    /**
     * Prepara la llamada; el texto va sin las llaves de JDBC.
     * 
     * @param con
     *            Connection
     * @param sql
     *            String, por ejemplo "ESQUEMA.procedimiento(?)"
     * @throws SQLException
     */
    public Procedure(Connection con, String sql) throws SQLException {
        // For "X.p(?)" the driver receives "{call X.p(?)}". The :name scan is skipped, so nombres
        // stays empty and setParameter sets nothing on a Procedure.
        super(con.prepareCall("{call " + sql + "}"));
    }

    /**
     * Registra un parametro de salida.
     * 
     * @param indice
     *            int
     * @param tipo
     *            int, tipo SQL
     * @throws SQLException
     */
    public void setParameterOut(int indice, int tipo) throws SQLException {
        ((CallableStatement) sentencia).registerOutParameter(indice, tipo);
    }

    /**
     * Ejecuta la llamada y lee las filas del cursor devuelto en el parametro de salida indicado.
     * 
     * @param indice
     *            int
     * @throws SQLException
     */
    public void execute(int indice) throws SQLException {
        CallableStatement cs = (CallableStatement) sentencia;
        cs.execute();
        // The OUT parameter at indice must be registered with setParameterOut first; the whole
        // cursor is read and then closed by leerFilas.
        leerFilas((ResultSet) cs.getObject(indice));
    }
}
