package commons.query;

import commons.mapper.Utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Consulta SQL con parametros con nombre (:nombre) cuyas filas se entregan como JSON.
 */
public class Query {

    /**
     * \w+ covers letters, digits and underscore, so ":a1_b" is one name. A colon followed by such
     * text matches anywhere, even inside a quoted literal.
     */
    private static final String PARAMETRO = ":(\\w+)";

    protected PreparedStatement sentencia;

    /**
     * Nombres de los parametros en el orden en que aparecen en el SQL
     */
    private List nombres = new ArrayList();

    private String[] columnas;

    private List filas = new ArrayList();

    /**
     * Prepara la consulta; cada :nombre pasa a ser un parametro JDBC.
     * 
     * @param con
     *            Connection
     * @param sql
     *            String
     * @throws SQLException
     */
    public Query(Connection con, String sql) throws SQLException {
        // Names are kept in order of appearance, so a repeated name takes several slots: ":id ...
        // :id" gives ["id","id"] and two ? markers.
        this(con.prepareStatement(sql.replaceAll(PARAMETRO, "?")));
        Matcher m = Pattern.compile(PARAMETRO).matcher(sql);
        while (m.find()) {
            nombres.add(m.group(1));
        }
    }

    protected Query(PreparedStatement sentencia) {
        this.sentencia = sentencia;
    }

    /**
     * Asigna el valor en cada lugar donde aparece el nombre del parametro.
     * 
     * @param nombre
     *            String
     * @param valor
     *            Object
     * @throws SQLException
     */
    public void setParameter(String nombre, Object valor) throws SQLException {
        for (int i = 0; i < nombres.size(); i++) {
            if (nombres.get(i).equals(nombre)) {
                // Every slot holding that name is set, at i + 1 because JDBC counts from 1. An
                // unknown name sets nothing and raises no error.
                sentencia.setObject(i + 1, valor);
            }
        }
    }

    /**
     * Ejecuta la consulta y guarda sus filas.
     * 
     * @throws SQLException
     */
    public void execute() throws SQLException {
        leerFilas(sentencia.executeQuery());
    }

    /**
     * Guarda las filas del ResultSet como textos y lo cierra; null da "" y las fechas pasan por Utils.getSqlDate.
     * 
     * @param rs
     *            ResultSet
     * @throws SQLException
     */
    protected void leerFilas(ResultSet rs) throws SQLException {
        try {
            ResultSetMetaData meta = rs.getMetaData();
            columnas = new String[meta.getColumnCount()];
            for (int i = 0; i < columnas.length; i++) {
                // Labels are lowercased, so JSON keys are lowercase whatever case the database
                // returns; for example, IDEACUERDO becomes ideacuerdo.
                columnas[i] = meta.getColumnLabel(i + 1).toLowerCase();
            }
            // Clearing first means a second execute replaces the rows instead of adding to them.
            filas.clear();
            while (rs.next()) {
                String[] fila = new String[columnas.length];
                for (int i = 0; i < columnas.length; i++) {
                    Object valor = rs.getObject(i + 1);
                    if (valor == null) {
                        fila[i] = "";
                    } else if (valor instanceof Date) {
                        fila[i] = Utils.getSqlDate((Date) valor);
                    } else {
                        fila[i] = valor.toString();
                    }
                }
                filas.add(fila);
            }
        } finally {
            rs.close();
        }
    }

    /**
     * Devuelve las filas en formato [{"columna":"valor",...},...]
     * 
     * @return String
     */
    public String getArrayJson() {
        // Before any execute there are no rows, so this returns "[]".
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < filas.size(); i++) {
            String[] fila = (String[]) filas.get(i);
            JSONObject json = new JSONObject();
            for (int j = 0; j < columnas.length; j++) {
                // Two columns with the same label collapse into one key, and the later column's
                // value wins.
                json.put(columnas[j], fila[j]);
            }
            jArray.add(json);
        }
        return jArray.toString();
    }

    /**
     * Devuelve las filas en formato [["valor",...],...]
     * 
     * @return String
     */
    public String getArrayArray() {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < filas.size(); i++) {
            String[] fila = (String[]) filas.get(i);
            JSONArray jArrayData = new JSONArray();
            for (int j = 0; j < fila.length; j++) {
                jArrayData.add(fila[j]);
            }
            jArray.add(jArrayData);
        }
        return jArray.toString();
    }
}
