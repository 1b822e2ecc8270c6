package commons.mapper;

import commons.util.UtilFecha;

import java.util.Date;

/**
 * Funciones de conversión de valores.
 */
public class Utils {

    /**
     * Convierte la fecha al texto dd/MM/yyyy que lee RequestHelper.getParameterDate.
     * 
     * @param fecha
     *            Date
     * @return String
     */
    public static String getSqlDate(Date fecha) {
        // Null gives an empty string here too; 5 March 2021 gives 05/03/2021.
        return UtilFecha.utilDateToString(fecha);
    }
}
