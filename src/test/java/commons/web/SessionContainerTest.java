/*
 * Checks that removeTemporales clears what addTemporal stored while keeping what addSessionElement
 * stored, the split PruebaWeb relies on between one request and the next.
 */
package commons.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SessionContainerTest {

    @Test
    public void removeTemporalesConservaLaSesion() {
        SessionContainer contenedor = new SessionContainer();
        contenedor.addSessionElement(Constants.LISTA, "lista");
        contenedor.addTemporal(Constants.GRILLA, "grilla");
        contenedor.removeTemporales();
        assertNull(contenedor.getTemporalElement(Constants.GRILLA));
        assertEquals("lista", contenedor.getSessionElement(Constants.LISTA));
    }
}
