package commons.stub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the Oracle server: a JDBC driver for URLs "jdbc:oraclestub://host:port/base" that hands every call
 * to PostgreSQL's driver, with two differences that Oracle's behaviour needs: connections start with autocommit off
 * (PostgreSQL keeps a returned cursor open only inside a transaction), and registerOutParameter reads Oracle's
 * cursor type code -10 as Types.REF_CURSOR.
 */
public class DriverOracleStub implements Driver {

    private static final String PREFIJO = "jdbc:oraclestub:";

    private static final int CURSOR_ORACLE = -10;

    private final Driver postgres = new org.postgresql.Driver();

    static {
        try {
            DriverManager.registerDriver(new DriverOracleStub());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection con = postgres.connect("jdbc:postgresql:" + url.substring(PREFIJO.length()), info);
        // Connections here start with autocommit off, unlike a standard JDBC driver such as
        // Oracle's, where new connections start in autocommit mode.
        con.setAutoCommit(false);
        return (Connection) envolver(con, Connection.class);
    }

    /**
     * Envuelve la conexion y sus CallableStatement para traducir el tipo cursor de Oracle.
     */
    private static Object envolver(final Object real, Class tipo) {
        return Proxy.newProxyInstance(tipo.getClassLoader(), new Class[] { tipo }, new InvocationHandler() {
            public Object invoke(Object proxy, Method metodo, Object[] args) throws Throwable {
                if (metodo.getName().equals("registerOutParameter") && args[1].equals(CURSOR_ORACLE)) {
                    args[1] = Types.REF_CURSOR;
                }
                try {
                    Object resultado = metodo.invoke(real, args);
                    return (resultado instanceof CallableStatement) ? envolver(resultado, CallableStatement.class) : resultado;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        });
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIJO);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
