/*
 * Starts an embedded Jetty server on localhost:8080 with sessions enabled and sends every GET to
 * one servlet. Each request is bound to an Entidad, which is appended to a list kept in the
 * session's SessionContainer across requests. The response echoes, as plain text, the bean as
 * JSON, the whole list as a combo array, the raw parameters, each parameter read as a typed value,
 * and an HTML control offering every name posted so far.
 */
package test;

import commons.web.Constants;
import commons.web.GeneradorControlesHtml;
import commons.web.RequestHelper;
import commons.web.SessionContainer;
import commons.web.UtilWeb;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Ejemplo web: un servlet en Jetty (localhost:8080) que en cada peticion usa las utilidades de commons.web.
 */
public class PruebaWeb extends HttpServlet {

    public static void main(String[] args) throws Exception {
        Server servidor = new Server(new InetSocketAddress("localhost", 8080));
        // SESSIONS turns on the HttpSession that doGet stores its container in.
        ServletContextHandler contexto = new ServletContextHandler(ServletContextHandler.SESSIONS);
        // Mapping to "/" makes this servlet answer every path in the context.
        contexto.addServlet(new ServletHolder(new PruebaWeb()), "/");
        servidor.setHandler(contexto);
        servidor.start();
        // join blocks the main thread until the server stops, which keeps the process alive.
        servidor.join();
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Entidad entidad = (Entidad) UtilWeb.getParametersAsFormBean(request, Entidad.class.getName(), new Entidad());

        HttpSession sesion = request.getSession();
        SessionContainer contenedor = (SessionContainer) sesion.getAttribute(SessionContainer.SESSION_CONTAINER);
        // The container is built only on a session's first request, so the list under LISTA is
        // registered once and then grows with every later request.
        if (contenedor == null) {
            contenedor = new SessionContainer();
            contenedor.addSessionElement(Constants.LISTA, new ArrayList());
            sesion.setAttribute(SessionContainer.SESSION_CONTAINER, contenedor);
        }
        // The previous request's temporaries are dropped before this bean is added, while session
        // elements such as the list are kept, as SessionContainerTest checks.
        contenedor.removeTemporales();
        contenedor.addTemporal(Constants.GRILLA, entidad);
        List lista = (List) contenedor.getSessionElement(Constants.LISTA);
        lista.add(entidad);
        List nombres = new ArrayList();
        for (int i = 0; i < lista.size(); i++) {
            // String.valueOf turns a missing name into the text "null", so a bean posted without
            // nombre still gets an entry.
            nombres.add(String.valueOf(((Entidad) lista.get(i)).getNombre()));
        }

        response.setContentType("text/plain;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(UtilWeb.objectToJson(entidad, null, Entidad.class.getName()));
        out.println(UtilWeb.listaToComboExt(lista, null, Entidad.class.getName(), new String[] { "", "Seleccione" }));
        out.println(RequestHelper.getInstance().getParameters(request));
        out.println(UtilWeb.toJSFormat(RequestHelper.getParameterString(request, "nombre"), "java.lang.String") + ","
                + UtilWeb.toJSFormat(RequestHelper.getParameterLong(request, "id"), "java.lang.Long") + ","
                + UtilWeb.toJSFormat(RequestHelper.getParameterInteger(request, "id"), "java.lang.Integer") + ","
                + UtilWeb.toJSFormat(RequestHelper.getParameterDouble(request, "monto"), "java.lang.Double") + ","
                + UtilWeb.toJSFormat(RequestHelper.getParameterDate(request, "fecha"), "java.util.Date"));
        String tipo = request.getParameter("tipo");
        // With no tipo parameter a text input is generated, and the current bean's name is the
        // selected value.
        out.print(GeneradorControlesHtml.generar(tipo == null ? GeneradorControlesHtml.TIPO_TEXT : tipo, "nombre", "nombre", "campo", "", null, null,
                nombres, String.valueOf(entidad.getNombre())));
    }
}
