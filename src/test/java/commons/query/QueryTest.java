/*
 * Integration tests that run Query and Procedure against the database named in conexion.properties
 * and compare their JSON output with known rows. JUnit builds a new instance per test, so each
 * test opens its own connection and closes it afterwards.
 */
package commons.query;

import static org.junit.Assert.assertEquals;

import commons.framework.BaseService;
import commons.util.JdbcHelper;

import java.sql.Connection;

import org.json.simple.JSONValue;
import org.junit.After;
import org.junit.Test;

/**
 * Necesita la base de stubs/esquema.sql.
 */
public class QueryTest {

    /**
     * getConnection returns null when it cannot connect, so a missing database makes the test fail
     * at the first statement rather than here.
     */
    private Connection con = BaseService.getConnection();

    @After
    public void cerrar() {
        JdbcHelper.close(con);
    }

    @Test
    public void queryConParametrosConNombre() throws Exception {
        Query query = new Query(con, "select a.ideacuerdo, a.fecinicio, b.aseguradora from acu_acuerdo a, acu_acuerdoseguro b "
                + "where a.ideacuerdo = b.ideacuerdo and a.idpmoneda = :idpmoneda and a.idemaestro = :idemaestro");
        query.setParameter("idpmoneda", "USD");
        query.setParameter("idemaestro", new Integer(1593));
        query.execute();
        // The date is formatted as dd/MM/yyyy, and the array text escapes each slash as \/; the
        // object form is compared after parsing so key order does not matter.
        assertEquals("[[\"1594\",\"05\\/03\\/2021\",\"Seguros del Sur\"]]", query.getArrayArray());
        assertEquals(JSONValue.parse("[{\"ideacuerdo\":\"1594\",\"fecinicio\":\"05/03/2021\",\"aseguradora\":\"Seguros del Sur\"}]"),
                JSONValue.parse(query.getArrayJson()));
    }

    @Test
    public void queryNombreRepetidoYNulo() throws Exception {
        // :id appears twice, so one setParameter call must bind both positions; the null fecinicio
        // must come back as an empty string.
        Query query = new Query(con, "select fecinicio from acu_acuerdo where ideacuerdo = :id and ideacuerdo + 0 = :id");
        query.setParameter("id", new Integer(1595));
        query.execute();
        assertEquals("[[\"\"]]", query.getArrayArray());
    }

    @Test
    public void procedureConCursor() throws Exception {
        Procedure procedure = new Procedure(con, "PR_IAA_PRODUCTO.sp_listar_tiposuscripcion(?)");
        // -10 is the cursor type code registered for the output parameter whose rows execute(1)
        // then reads.
        procedure.setParameterOut(1, -10);
        procedure.execute(1);
        assertEquals("[[\"1\",\"Mensual\"],[\"2\",\"Anual\"]]", procedure.getArrayArray());
        assertEquals(JSONValue.parse("[{\"idtiposuscripcion\":\"1\",\"descripcion\":\"Mensual\"},{\"idtiposuscripcion\":\"2\",\"descripcion\":\"Anual\"}]"),
                JSONValue.parse(procedure.getArrayJson()));
    }
}
