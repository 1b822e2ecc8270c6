package commons.util;

import java.math.BigDecimal;

/**
 * Funciones para números.
 */
public class UtilNumber {

    /**
     * Convierte el número a texto; null da "".
     * 
     * @param ob
     *            Object
     * @return String
     */
    public static String objectToString(Object ob) {
        return (ob == null) ? "" : ob.toString();
    }

    /**
     * Convierte el texto a Integer; null o vacío da null.
     */
    public static Integer toInteger(String valor) {
        // Surrounding spaces are trimmed. Text that is not an integer still throws
        // NumberFormatException; "12.9" does here.
        return vacio(valor) ? null : Integer.valueOf(valor.trim());
    }

    /**
     * Convierte el texto a Long; null o vacío da null.
     */
    public static Long toLong(String valor) {
        return vacio(valor) ? null : Long.valueOf(valor.trim());
    }

    /**
     * Convierte el texto a Double; null o vacío da null.
     */
    public static Double toDouble(String valor) {
        // Double.valueOf also accepts forms such as "1e3" and "NaN".
        return vacio(valor) ? null : Double.valueOf(valor.trim());
    }

    /**
     * Convierte el texto a BigDecimal; null o vacío da null.
     */
    public static BigDecimal toBigDecimal(String valor) {
        return vacio(valor) ? null : new BigDecimal(valor.trim());
    }

    private static boolean vacio(String valor) {
        // Text made only of spaces counts as empty, so "   " gives null rather than an exception.
        return valor == null || valor.trim().equals("");
    }
}
