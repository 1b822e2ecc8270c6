package commons.framework;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Servicio base: entrega la conexión a la base de datos definida en conexion.properties.
 */
public class BaseService implements Service {

    /**
     * The logger category is Service, not BaseService, so these errors share one category with
     * JdbcHelper.
     */
    private static Logger logger = Logger.getLogger(Service.class.getName());

    /**
     * Obtiene una conexión con el driver, url, usuario y clave del archivo conexion.properties.
     * 
     * @return Connection, o null si no se pudo conectar
     */
    public static Connection getConnection() {
        Connection con = null;
        try {
            Properties propiedades = new Properties();
            // A missing file makes load throw, so the method logs the error and returns null.
            InputStream archivo = BaseService.class.getResourceAsStream("/conexion.properties");
            propiedades.load(archivo);
            archivo.close();
            // Loading the driver class runs its static registration with DriverManager before the
            // connection is looked up by URL.
            Class.forName(propiedades.getProperty("driver"));
            con = DriverManager.getConnection(propiedades.getProperty("url"), propiedades.getProperty("usuario"), propiedades.getProperty("clave"));
        } catch (Exception e) {
            logger.error(e);
            e.printStackTrace();
        }
        return con;
    }
}
