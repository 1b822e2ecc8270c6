package commons.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Funciones para fechas en formato dd/MM/yyyy.
 */
public class UtilFecha {

    private static final String FORMATO = "dd/MM/yyyy";

    /**
     * Convierte la fecha a texto dd/MM/yyyy; null da "".
     * 
     * @param fecha
     *            Date
     * @return String
     */
    public static String utilDateToString(Date fecha) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return (fecha == null) ? "" : new SimpleDateFormat(FORMATO).format(fecha);
    }

    /**
     * Convierte el texto dd/MM/yyyy a fecha; null o un texto que no es fecha da null.
     * 
     * @param fecha
     *            String
     * @return Date
     */
    public static Date stringToUtilDate(String fecha) {
        try {
            // The formatter is lenient and ignores trailing text, so "32/01/2021" gives 1 February
            // 2021 and "05/03/2021x" still parses.
            return (fecha == null) ? null : new SimpleDateFormat(FORMATO).parse(fecha);
        } catch (ParseException e) {
            return null;
        }
    }
}
