package commons.web;

import commons.framework.Service;
import commons.mapper.Utils;
import commons.util.StringUtil;
import commons.util.UtilFecha;
import commons.util.UtilNumber;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Funciones genericas para el FrontEnd
 */
public class UtilWeb {

    /**
     * The logger is named after Service, not this class, so its output appears under that
     * category.
     */
    private static Logger logger = Logger.getLogger(Service.class.getName());

    /**
     * 
     * Convierte la lista de objetos a un Array de JavaScript de acuerdo al sig formato: [["a","b","c"],["a2","b2","c2"],...] donde: a,b,c,etc son atributos de un objeto
     * 
     * Donde: Lista = Lista de Beans <b>atributos</b>=se ignora, siempre se consideran todos los atributos declarados, convertidos a Strings. <b>cl</b>=Clase del elemento de la lista
     * 
     * @param lista
     *            List
     * @param atributos
     *            String[]
     * @param cl
     *            String
     * @return String
     */
    public static String listaToArrayJavaScript(List lista, String[] atributos, String cl) {
        Method m = null;
        Object result = null;
        Class cli = null;
        String[][] atrinew = null;

        JSONArray jArray = new JSONArray();
        // The atributos argument is always discarded here. Every declared field of cl is then
        // used, as the method comment says.
        result = atributos = null;

        try {
            // An empty list returns "[]" without loading cl. A null list throws
            // NullPointerException, which is not caught.
            if (lista.size() > 0) {
                cli = Class.forName(cl);
                if (atributos == null) {
                    atributos = getAtributos(cli);
                }
                // Each row pairs a field name with its type name. In this method the names come
                // from the same class, so a type is always found.
                atrinew = completarTipoAtributos(atributos, cli.getDeclaredFields());
                for (int i = 0; i < lista.size(); i++) {
                    JSONArray jArrayData = new JSONArray();
                    Object obj = lista.get(i);
                    for (int j = 0; j < atrinew.length; j++) {
                        // Any field other than serialVersionUID needs a public no-argument getter,
                        // named "get" plus the field name with its first letter in upper case.
                        // Otherwise NoSuchMethodException stops the whole conversion. Static
                        // fields are included as well.
                        if (!atrinew[j][0].equals("serialVersionUID")) {
                            m = cli.cast(obj).getClass().getMethod("get" + String.valueOf(atrinew[j][0].charAt(0)).toUpperCase() + atrinew[j][0].substring(1));
                            result = m.invoke(cli.cast(obj), null);
                            if (result != null) {
                                // Date fields are formatted through Utils.getSqlDate. Every other
                                // non-null value becomes its toString, and null becomes "".
                                if (atrinew[j][1].equals("java.sql.Date")) {
                                    result = Utils.getSqlDate((Date) result);
                                } else if (atrinew[j][1].equals("java.util.Date")) {

                                    result = Utils.getSqlDate((java.util.Date) result);

                                } else
                                    result = result.toString();
                            } else {
                                result = "";
                            }
                            jArrayData.add(result);
                        }
                    }
                    jArray.add(jArrayData);
                }
            }
        } catch (ClassNotFoundException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            logger.error(e);
            e.printStackTrace();
        }
        return jArray.toString();
    }

    /**
     * 
     * Convierte la lista de objetos a un DATA(JSON) de acuerdo al sig formato: [{"a":"b","c":"d"},{"a":"b2","c":"d2"},...] donde: a,c,etc son atributos de un objeto
     * 
     * Donde: Lista = Lista de Beans <b>atributos</b>=se ignora, siempre se consideran todos los atributos declarados, convertidos a Strings. <b>cl</b>=Clase del elemento de la lista
     * 
     * @param lista
     *            List
     * @param atributos
     *            String[]
     * @param cl
     *            String
     * @return String
     */
    public static String listaToArrayJson(List lista, String[] atributos, String cl) {
        Method m = null;
        Object result = null;
        Class cli = null;
        String[][] atrinew = null;
        JSONArray jArray = new JSONArray();
        result = atributos = null;

        try {
            if (lista.size() > 0) {
                cli = Class.forName(cl);
                if (atributos == null) {
                    atributos = getAtributos(cli);
                }
                atrinew = completarTipoAtributos(atributos, cli.getDeclaredFields());
                for (int i = 0; i < lista.size(); i++) {
                    JSONObject json = new JSONObject();
                    Object obj = lista.get(i);
                    for (int j = 0; j < atrinew.length; j++) {
                        if (!atrinew[j][0].equals("serialVersionUID")) {
                            m = cli.cast(obj).getClass().getMethod("get" + String.valueOf(atrinew[j][0].charAt(0)).toUpperCase() + atrinew[j][0].substring(1));
                            result = m.invoke(cli.cast(obj), null);
                            if (result != null) {
                                if (atrinew[j][1].equals("java.sql.Date")) {
                                    result = Utils.getSqlDate((Date) result);
                                } else if (atrinew[j][1].equals("java.util.Date")) {
                                    result = Utils.getSqlDate((java.util.Date) result);
                                } else {
                                    result = result.toString();
                                }
                            } else {
                                result = "";
                            }

                            // Keys are the field names in lower case. For example, a field
                            // "codPersona" is written as "codpersona".
                            json.put(atrinew[j][0].toLowerCase(), result);
                        }
                    }
                    jArray.add(json);
                }
            }
        } catch (ClassNotFoundException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            logger.error(e);
            e.printStackTrace();
        }
        return jArray.toString();
    }

    /**
     * Convierte la lista de objetos a un DATA(JSON) de acuerdo al sig formato: [{"a":"b","c":"d",...},...]
     * 
     * Donde: Lista = Lista de Beans <b>atributos</b>=se ignora, siempre se consideran todos los atributos declarados, convertidos a Strings. <b>cl</b>=Clase del elemento de la lista
     * 
     * @param lista
     *            List
     * @param atributos
     *            String[]
     * @param cl
     *            String
     * @return String
     */
    public static String listaToJson(List lista, String[] atributos, String cl) {
        Method m = null;
        Object result = null;
        Class cli = null;
        String[][] atrinew = null;
        JSONArray jArray = new JSONArray();
        result = atributos = null;

        try {

            if (lista.size() > 0) {

                cli = Class.forName(cl);
                if (atributos == null) {
                    atributos = getAtributos(cli);
                }
                atrinew = completarTipoAtributos(atributos, cli.getDeclaredFields());
                for (int i = 0; i < lista.size(); i++) {
                    JSONObject jObjectData = new JSONObject();
                    Object obj = lista.get(i);
                    for (int j = 0; j < atrinew.length; j++) {
                        if (!atrinew[j][0].equals("serialVersionUID")) {
                            m = cli.cast(obj).getClass().getMethod("get" + String.valueOf(atrinew[j][0].charAt(0)).toUpperCase() + atrinew[j][0].substring(1));
                            result = m.invoke(cli.cast(obj), null);
                            if (result != null) {
                                if (atrinew[j][1].equals("java.sql.Date")) {
                                    result = Utils.getSqlDate((Date) result);
                                } else if (atrinew[j][1].equals("java.util.Date")) {
                                    result = Utils.getSqlDate((java.util.Date) result);
                                } else {
                                    result = result.toString();
                                }
                            } else {
                                result = "";
                            }

                            jObjectData.put(atrinew[j][0].toLowerCase(), result);
                        }
                    }
                    jArray.add(jObjectData);

                }

            }

        } catch (ClassNotFoundException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            logger.error(e);
            e.printStackTrace();
        }

        return jArray.toString();
    }

    /**
     * Convierte un objeto a un DATA(JSON) de acuerdo al sig formato: {"a":"b","c":"d",...}
     * 
     * Donde: Objeto = objeto Bean <b>atributos</b>=se ignora, siempre se consideran todos los atributos declarados, convertidos a Strings. <b>cl</b>=Clase del objeto
     * 
     * @param objeto
     *            Object
     * @param atributos
     *            String[]
     * @param cl
     *            String
     * @return String
     */
    public static String objectToJson(Object objeto, String[] atributos, String cl) {
        Method m = null;
        Object result = null;
        Class cli = null;
        String[][] atrinew = null;
        JSONObject jObjectData = new JSONObject();
        result = atributos = null;

        try {

            // A null object yields "{}".
            if (objeto != null) {

                cli = Class.forName(cl);
                if (atributos == null) {
                    atributos = getAtributos(cli);
                }
                atrinew = completarTipoAtributos(atributos, cli.getDeclaredFields());
                for (int j = 0; j < atrinew.length; j++) {
                    if (!atrinew[j][0].equals("serialVersionUID")) {
                        m = cli.cast(objeto).getClass().getMethod("get" + String.valueOf(atrinew[j][0].charAt(0)).toUpperCase() + atrinew[j][0].substring(1));
                        result = m.invoke(cli.cast(objeto), null);
                        if (result != null) {
                            if (atrinew[j][1].equals("java.sql.Date")) {
                                result = Utils.getSqlDate((Date) result);
                            } else if (atrinew[j][1].equals("java.util.Date")) {
                                result = Utils.getSqlDate((java.util.Date) result);
                            } else {
                                result = result.toString();
                            }
                        } else {
                            result = "";
                        }

                        jObjectData.put(atrinew[j][0].toLowerCase(), result);
                    }
                }

            }

        } catch (ClassNotFoundException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            logger.error(e);
            e.printStackTrace();
        }

        return jObjectData.toString();
    }

    /**
     * Devuelve un array con el nombre del atributos y tipo de dato
     * 
     * @param atributos
     * @param fields
     * @return String[][]
     */
    private static String[][] completarTipoAtributos(String[] atributos, Field[] fields) {
        // An attribute with no matching field keeps a null type. The equals checks in callers
        // would then throw, since they call equals on that null.
        String[][] atrNew = new String[atributos.length][2];
        for (int i = 0; i < atributos.length; i++) {

            atrNew[i][0] = atributos[i];
            for (int j = 0; j < fields.length; j++) {
                // Names are matched ignoring case, and the first field that matches wins.
                if (atributos[i].equalsIgnoreCase(fields[j].getName())) {
                    atrNew[i][1] = fields[j].getType().getName();

                    break;
                }

            }

        }
        return atrNew;
    }

    /**
     * Convierte el objeto a un formato entendible por JavaScript
     * 
     * @param ob
     *            Object
     * @param tipo
     *            String
     * @return String
     */
    public static String toJSFormat(Object ob, String tipo) {
        String result = null;
        // tipo is a fully qualified class name. Any other type, or a null value there, falls back
        // to toString inside double quotes.
        if (tipo.equals("java.lang.String")) {
            result = StringUtil.comillasDobles(StringUtil.preparaCadena(ob));
        } else if (tipo.equals("java.lang.Integer")) {
            result = StringUtil.comillasDobles(UtilNumber.objectToString(ob));
        } else if (tipo.equals("java.lang.Long")) {
            result = StringUtil.comillasDobles(UtilNumber.objectToString(ob));
        } else if (tipo.equals("java.lang.Double")) {
            result = StringUtil.comillasDobles(UtilNumber.objectToString(ob));
        } else if (tipo.equals("java.math.BigDecimal")) {
            result = StringUtil.comillasDobles(UtilNumber.objectToString(ob));
        } else if (tipo.equals("java.util.Date")) {
            result = StringUtil.comillasDobles(UtilFecha.utilDateToString((java.util.Date) ob));
        } else if (tipo.equals("java.sql.Date")) {
            result = StringUtil.comillasDobles(UtilFecha.utilDateToString((java.sql.Date) ob));
        } else if (tipo.equals("java.sql.Timestamp")) {
            result = StringUtil.comillasDobles(UtilFecha.utilDateToString((java.sql.Timestamp) ob));
        } else {
            result = (ob != null) ? StringUtil.comillasDobles(ob.toString()) : StringUtil.comillasDobles("");
        }
        return result;
    }

    /**
     * Obtiene la peticion de parametros en un FormBean
     * 
     * @param request
     *            ServletRequest
     * @param cl
     *            String
     * @param resultado
     *            objeto que recibe los valores
     * @return Object
     */
    public static Object getParametersAsFormBean(HttpServletRequest request, String cl, Object resultado) {
        String nompar = null;
        Class cli = null;
        Object values[] = null;
        String valpar[] = null;
        Method m = null;
        String tipoDato = null;

        try {
            cli = Class.forName(cl);
            Field[] fields = cli.getDeclaredFields();

            for (int i = 0; i < fields.length; i++) {
                /**
                 * El nombre del parametro se busca en minusculas
                 */
                nompar = fields[i].getName();
                // Parameters are looked up by the field name in lower case, matching the keys
                // written by the JSON methods.
                valpar = request.getParameterValues(nompar.toLowerCase());
                tipoDato = fields[i].getType().getName();

                // getClass returns null for types outside its list, such as serialVersionUID or a
                // primitive. Such fields are skipped, and the later fields are still filled.
                if (getClass(tipoDato) == null) {
                    continue;
                }
                m = cli.cast(resultado).getClass().getMethod("set" + String.valueOf(nompar.charAt(0)).toUpperCase() + nompar.substring(1), getClass(tipoDato));

                // A missing parameter gives null here, and the setter is not called, so the bean
                // keeps its current value.
                values = castearCampo(valpar, tipoDato);
                if (values != null) {
                    // A setter takes one argument, so a repeated parameter gives only its first
                    // value, as getParameter does.
                    m.invoke(resultado, new Object[] { values[0] });
                }

            }
        } catch (ClassNotFoundException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            logger.error(e);
            e.printStackTrace();
        } catch (Exception e) {
            logger.error("Error no identificado", e);
            e.printStackTrace();
        }

        return resultado;
    }

    /**
     * Castea una cadena al tipo estandard de acuerdo al parametro cl, si el tipo de dato no se considera retorna null
     * 
     * @param value
     *            String
     * @param cl
     *            String
     * @return Object
     */
    private static Object castearCampo(String value, String cl) {
        Object result = null;
        // A type outside this list gives null. Date parsing calls value.toString, so that value
        // must not be null.
        if (cl.equals("java.lang.String")) {
            result = value;
        } else if (cl.equals("java.lang.Integer")) {
            result = UtilNumber.toInteger(value);
        } else if (cl.equals("java.lang.Long")) {
            result = UtilNumber.toLong(value);
        } else if (cl.equals("java.lang.Double")) {
            result = UtilNumber.toDouble(value);
        } else if (cl.equals("java.math.BigDecimal")) {
            result = UtilNumber.toBigDecimal(value);
        } else if (cl.equals("java.util.Date")) {
            result = UtilFecha.stringToUtilDate(value.toString());
        }
        return result;
    }

    /**
     * Devuelve la correspodiente Clase del dato ingresado
     * 
     * @param cl
     * @return Class
     */
    @SuppressWarnings("rawtypes")
    private static Class getClass(String cl) {
        Class result = null;
        if (cl.equals("java.lang.String")) {
            result = String.class;
        } else if (cl.equals("java.lang.Integer")) {
            result = Integer.class;
        } else if (cl.equals("java.lang.Long")) {
            result = Long.class;
        } else if (cl.equals("java.lang.Double")) {
            result = Double.class;
        } else if (cl.equals("java.util.Date")) {
            result = java.util.Date.class;
        } else if (cl.equals("java.math.BigDecimal")) {
            result = BigDecimal.class;
        }

        return result;

    }

    /**
     * Castea cada una de las cadenas al tipo indicado
     * 
     * @param values
     * @param cl
     * @return Object[]
     */
    private static Object[] castearCampo(String[] values, String cl) {
        Object[] result = null;
        if (values != null) {
            result = new Object[values.length];
            for (int i = 0; i < values.length; i++) {
                result[i] = castearCampo(values[i], cl);
            }
            return result;
        }
        return result;
    }

    /**
     * Convierte la lista de objetos a un combo Compatible con EXTjs donde el header es opcional, segun nuevo formato:
     * 
     * [[a,b],[b2,c2],...] o [["A","B"],[a,b],[b2,c2],...] donde: a,b,c,etc son atributos de un objeto, A,B son los valores del header si son definidos
     * 
     * Donde: lista = Lista de Beans <b>atributos</b>=se ignora, siempre se consideran todos los atributos declarados. El primer y segundo valor
     * presentado define el value y name del combobox <b>cl</b>=Clase del elemento de la lista <b>header</b>=opcional, Elemento de cabecera para el combobox, los datos deben estar en la posicion [0,1] Si el header es nulo no es considerado
     * 
     * @param lista
     *            List
     * @param atributos
     *            String[]
     * @param cl
     *            String
     * @param header
     *            String[]
     * @return String
     */
    public static String listaToComboExt(List lista, String[] atributos, String cl, String[] header) {
        StringBuffer stBuff = new StringBuffer(listaToArrayJavaScript(lista, atributos, cl));
        // The JSON array always starts with "[", so the header pair is inserted right after it as
        // the first element. With an empty list this leaves a trailing comma: [["A","B"],]. header
        // needs at least two elements.
        if ((header != null) && (stBuff.length() > 0)) {
            stBuff.insert(1, "[" + StringUtil.comillasDobles(StringUtil.preparaCadena(header[0])) + "," + StringUtil.comillasDobles(StringUtil.preparaCadena(header[1])) + "],");
        }
        return stBuff.toString();
    }

    /**
     * Entrega los atributos asociados a una clase en forma de array de Strings(Uso de metodo getDeclaredFields())
     * 
     * @param clase
     *            Class
     * @return String[]
     */
    private static String[] getAtributos(Class clase) {
        String[] result = null;
        // getDeclaredFields lists neither inherited fields nor fields in any defined order. For
        // this reason the column order of the array outputs is not guaranteed.
        Field[] fields = clase.getDeclaredFields();
        result = new String[fields.length];

        for (int i = 0; i < fields.length; i++) {
            result[i] = fields[i].getName();
        }
        return result;

    }

}
