package commons.util;

import commons.framework.Service;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Funciones de apoyo para JDBC.
 */
public class JdbcHelper {

    /**
     * The category is Service, the same one BaseService uses.
     */
    private static Logger logger = Logger.getLogger(Service.class.getName());

    /**
     * Cierra la conexión; los errores se registran y no se lanzan.
     * 
     * @param con
     *            Connection
     */
    public static void close(Connection con) {
        // A null connection, as a failed getConnection returns, is only logged.
        if (con == null) {
            logger.error("La conexion es nula");
            return;
        }
        try {
            con.close();
        } catch (SQLException e) {
            logger.error(e);
            e.printStackTrace();
        }
    }
}
