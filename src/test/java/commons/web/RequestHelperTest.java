/*
 * Pins how RequestHelper reads request parameters: blank or absent values give null, text is
 * trimmed and upper-cased, 12.9 read as Long or Integer gives 12, only the first of repeated
 * values is used, and a date must be written with two-digit day and month.
 */
package commons.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class RequestHelperTest {

    @Test
    public void parametrosComoValores() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("blanco", "   ");
        request.addParameter("texto", "  abc ");
        request.addParameter("decimal", "12.9");
        request.addParameter("fecha", "05/03/2021");
        request.addParameter("corta", "5/3/2021");
        request.addParameter("doble", "1.5", "2.5");

        assertNull(RequestHelper.getParameterString(request, "blanco"));
        assertNull(RequestHelper.getParameterLong(request, "falta"));
        assertEquals("ABC", RequestHelper.getParameterString(request, "texto"));
        assertEquals(new Long(12), RequestHelper.getParameterLong(request, "decimal"));
        assertEquals(new Integer(12), RequestHelper.getParameterInteger(request, "decimal"));
        assertEquals(new Double(1.5), RequestHelper.getParameterDouble(request, "doble"));
        // GregorianCalendar months start at zero, so month 2 is March and this date is 5 March
        // 2021.
        assertEquals(new GregorianCalendar(2021, 2, 5).getTime(), RequestHelper.getParameterDate(request, "fecha"));
        // The short form 5/3/2021 must give null rather than a date.
        assertNull(RequestHelper.getParameterDate(request, "corta"));
        assertEquals("1.5", RequestHelper.getInstance().getParameters(request).get("doble"));
        // Six names were added, and the map holds one entry per name with its first value.
        assertEquals(6, RequestHelper.getInstance().getParameters(request).size());
    }
}
