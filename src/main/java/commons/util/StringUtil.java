package commons.util;

import org.json.simple.JSONValue;

/**
 * Funciones para cadenas.
 */
public class StringUtil {

    /**
     * Coloca el texto entre comillas dobles.
     * 
     * @param cadena
     *            String
     * @return String
     */
    public static String comillasDobles(String cadena) {
        // Nothing inside is escaped, and null becomes the text "null" between the quotes.
        return "\"" + cadena + "\"";
    }

    /**
     * Prepara el texto para ir entre comillas en JavaScript: null da "", y se escapan comillas, barras y caracteres de control.
     * 
     * @param ob
     *            Object
     * @return String
     */
    public static String preparaCadena(Object ob) {
        // json-simple also escapes '/', so 05/03/2021 becomes 05\/03\/2021.
        return (ob == null) ? "" : JSONValue.escape(ob.toString());
    }
}
