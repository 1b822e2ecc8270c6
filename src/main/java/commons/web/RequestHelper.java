package commons.web;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Recoge los datos de la vista. Tiene los métodos para obtener la información de la petición HttpServletRequest.
 */
public class RequestHelper {

    /**
     * The singleton is created lazily without synchronization, so concurrent first calls may each
     * build an instance. The instance keeps no state, so any of them behaves the same.
     */
    private static RequestHelper rh = null;

    private RequestHelper() {
    }

    public static RequestHelper getInstance() {
        if (rh == null) {
            rh = new RequestHelper();
        }
        return rh;
    }

    /**
     * Genera un Map con todos los parametros obtenidos de la interfaz de usuario.
     * 
     * @param request
     *            Objeto que contiene la información de la petición HTTP.
     * @return Map: clave-valor de cada uno de los parametros.
     */
    public Map getParameters(HttpServletRequest request) {
        // Only the first value of each parameter is kept. Extra values of a repeated name are
        // dropped.
        Map map = new HashMap();
        Enumeration params = request.getParameterNames();
        while (params.hasMoreElements()) {
            String name = (String) params.nextElement();
            String value = request.getParameter(name);
            map.put(name, value);
        }
        return map;
    }

    /**
     * Obtiene el parametro en formato String, sin espacios y en mayúsculas.
     * Cuando este parametro no existe o es vacio devuelve null.
     * @param request es la petición HTTP.
     * @param key : nombre del parametro.
     * @return parametro en forma de texto.
     */
    public static String getParameterString(HttpServletRequest request, String key) {
        String parametro = request.getParameter(key);
        // Blank input counts as absent. For example, "  abc " gives "ABC" and "   " gives null.
        String resultado = (parametro == null || parametro.trim().equals("")) ? null : parametro.trim().toUpperCase();
        return resultado;
    }

    /**
     * Obtiene el parametro en formato long.
     * Cuando este parametro no existe o es vacio devuelve null.
     * @param request es la petición HTTP.
     * @param key : nombre del parametro.
     * @return parametro en forma de entero tipo long.
     */
    public static Long getParameterLong(HttpServletRequest request, String key) {
        String parametro = request.getParameter(key);
        Long resultado = null;
        if (parametro == null || parametro.trim().equals("")) {
        } else {
            // The value is parsed as a double and then truncated. For example, "12.9" gives 12,
            // "-3.7" gives -3, and "1e3" gives 1000. Non-numeric text throws
            // NumberFormatException. Integers above 2^53 can lose precision.
            resultado = Long.valueOf(new Double(parametro.trim()).longValue());
        }
        return resultado;
    }

    /**
     * Obtiene el parametro en formato Integer.
     * Cuando este parametro no existe o es vacio devuelve null.
     * @param request es la petición HTTP.
     * @param key : nombre del parametro.
     * @return parametro en forma de entero.
     */
    public static Integer getParameterInteger(HttpServletRequest request, String key) {
        String parametro = request.getParameter(key);
        Integer resultado = null;
        if (parametro == null || parametro.trim().equals("")) {
        } else {
            // After truncation to long, Integer.valueOf throws NumberFormatException if the value
            // is outside the int range. For example, "3000000000" throws while "7.5" gives 7.
            resultado = Integer.valueOf(String.valueOf(new Double(parametro.trim()).longValue()));
        }
        return resultado;
    }

    /**
     * Obtiene el parametro en formato Double.
     * Cuando este parametro no existe o es vacio devuelve null.
     * @param request es la petición HTTP.
     * @param key : nombre del parametro.
     * @return parametro en forma decimal.
     */
    public static Double getParameterDouble(HttpServletRequest request, String key) {
        String parametro = request.getParameter(key);
        Double resultado = null;
        if (parametro == null || parametro.trim().equals("")) {
        } else {
            // Text that Double does not accept throws NumberFormatException; this method does not
            // return null in that case.
            resultado = new Double(parametro.trim());
        }
        return resultado;
    }

    /**
     * Obtiene el parámetro en formato Date
     * @param request : Petición Http
     * @param key : Nombre del campo
     * @return Date: parámetro en forma Fecha
     */
    public static Date getParameterDate(HttpServletRequest request, String key) {
        String fecha = request.getParameter(key);
        Date dFecha = null;
        // Only inputs exactly 10 characters long are parsed, matching "dd/MM/yyyy". For example,
        // "05/03/2021" is parsed but "5/3/2021" returns null without an attempt.
        if (fecha == null || fecha.length() != 10)
            return null;
        else {
            try {
                // A new SimpleDateFormat is built per call because that class is not thread-safe.
                // The format is lenient, so "31/02/2021" rolls over into March instead of failing.
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                long lTime = df.parse(fecha).getTime();
                dFecha = new Date(lTime);
            } catch (Exception e) {
                return null;
            }
        }
        return dFecha;
    }
}
