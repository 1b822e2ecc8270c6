/*
 * Pins the text that UtilWeb builds from Entidad beans for JavaScript and JSON, and how it fills a
 * bean from request parameters. Across these methods null is expected as an empty string, dates as
 * dd/MM/yyyy and numbers as their plain text. The sample rows cover an embedded double quote, a
 * null name, the literal text "null", a null date and a set date, so escaping and null handling
 * are checked in every format.
 */
package commons.web;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.simple.JSONValue;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import test.Entidad;

public class UtilWebTest {

    private static final String CLASE = Entidad.class.getName();

    /**
     * The first row checks escaping of a double quote and a null date; the second checks that a
     * null name gives "" while the string "null" is kept as it is.
     */
    private List lista() {
        List lista = new ArrayList();
        lista.add(new Entidad(new Integer(1), "Diego\"", "Gato", null, new Double(10.25)));
        lista.add(new Entidad(new Integer(2), null, "null", new GregorianCalendar(2021, 2, 5).getTime(), new Double(105.25)));
        return lista;
    }

    @Test
    public void listaToArrayJavaScript() {
        // Values are expected in field order id, nombre, mascota, fecha, monto, with the quote
        // escaped and each date slash written as \/.
        assertEquals("[[\"1\",\"Diego\\\"\",\"Gato\",\"\",\"10.25\"],[\"2\",\"\",\"null\",\"05\\/03\\/2021\",\"105.25\"]]",
                UtilWeb.listaToArrayJavaScript(lista(), new String[] { "id" }, CLASE));
    }

    @Test
    public void listaToArrayJsonYListaToJson() {
        Object esperado = JSONValue.parse("[{\"id\":\"1\",\"nombre\":\"Diego\\\"\",\"mascota\":\"Gato\",\"fecha\":\"\",\"monto\":\"10.25\"},"
                + "{\"id\":\"2\",\"nombre\":\"\",\"mascota\":\"null\",\"fecha\":\"05/03/2021\",\"monto\":\"105.25\"}]");
        // Both methods must yield the same objects; parsing before comparing ignores key order and
        // slash escaping.
        assertEquals(esperado, JSONValue.parse(UtilWeb.listaToArrayJson(lista(), null, CLASE)));
        assertEquals(esperado, JSONValue.parse(UtilWeb.listaToJson(lista(), null, CLASE)));
        // An empty list must give an empty array.
        assertEquals("[]", UtilWeb.listaToArrayJson(new ArrayList(), null, CLASE));
    }

    @Test
    public void objectToJson() {
        Object esperado = JSONValue.parse("{\"id\":\"2\",\"nombre\":\"\",\"mascota\":\"null\",\"fecha\":\"05/03/2021\",\"monto\":\"105.25\"}");
        assertEquals(esperado, JSONValue.parse(UtilWeb.objectToJson(lista().get(1), null, CLASE)));
        // A null bean must give an empty object.
        assertEquals("{}", UtilWeb.objectToJson(null, null, CLASE));
    }

    @Test
    public void listaToComboExt() {
        String filas = "[\"1\",\"Diego\\\"\",\"Gato\",\"\",\"10.25\"],[\"2\",\"\",\"null\",\"05\\/03\\/2021\",\"105.25\"]]";
        // Without a first row the result is only the bean rows; the second call puts a row first
        // whose null becomes "" and whose quotes are escaped.
        assertEquals("[" + filas, UtilWeb.listaToComboExt(lista(), null, CLASE, null));
        assertEquals("[[\"\",\"Elija \\\"uno\\\"\"]," + filas, UtilWeb.listaToComboExt(lista(), null, CLASE, new String[] { null, "Elija \"uno\"" }));
    }

    @Test
    public void toJSFormat() {
        // Every value is expected quoted: strings escaped, Integer and Date formatted, and null
        // giving an empty quoted string whatever type is named.
        assertEquals("\"a\\\"b\\\\c\"", UtilWeb.toJSFormat("a\"b\\c", "java.lang.String"));
        assertEquals("\"7\"", UtilWeb.toJSFormat(new Integer(7), "java.lang.Integer"));
        assertEquals("\"05/03/2021\"", UtilWeb.toJSFormat(new GregorianCalendar(2021, 2, 5).getTime(), "java.util.Date"));
        assertEquals("\"\"", UtilWeb.toJSFormat(null, "java.lang.Double"));
        assertEquals("\"\"", UtilWeb.toJSFormat(null, "java.lang.Object"));
    }

    @Test
    public void getParametersAsFormBean() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("id", "7");
        request.addParameter("nombre", "ana");
        request.addParameter("fecha", "05/03/2021");
        request.addParameter("monto", "12.5");
        // mascota has no request parameter, so its preset Gato must survive; the other fields are
        // converted from text to each property's type.
        Entidad entidad = new Entidad(null, null, "Gato", null, null);
        UtilWeb.getParametersAsFormBean(request, CLASE, entidad);
        assertEquals(new Integer(7), entidad.getId());
        assertEquals("ana", entidad.getNombre());
        assertEquals("Gato", entidad.getMascota());
        assertEquals(new GregorianCalendar(2021, 2, 5).getTime(), entidad.getFecha());
        assertEquals(new Double(12.5), entidad.getMonto());
    }

    @Test
    public void getParametersAsFormBeanSaltaCamposSinTipo() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("nombre", "ana");
        // Formulario has a static field besides nombre; the call must still fill nombre from the
        // request.
        Formulario formulario = new Formulario();
        UtilWeb.getParametersAsFormBean(request, Formulario.class.getName(), formulario);
        assertEquals("ana", formulario.getNombre());
    }

    public static class Formulario {
        private static final long serialVersionUID = 1L;
        private String nombre;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }
    }
}
