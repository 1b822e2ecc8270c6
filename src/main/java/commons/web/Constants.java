package commons.web;

/**
 * Clase que contiene los identificadores de objetos session y request utilizados en la aplicación web.
 */
public interface Constants {

    // obtienen el listado de los objetos para llenar la grilla
    public final static String LISTA = "listado";

    // son los objetos que contienen los datos para llenar la grilla
    public final static String GRILLA = "grilla";

    // se coloca en session el objeto menu del usuario
    public final static String MENU = "menu";

    // elementos a eliminar
    public final static String ELIMINAR = "eliminar";

    // titulo del popup
    public final static String TITULOPOPUP = "titulo";

    /**
     * Valor del parametro obtenido de una respuesta Ajax
     */
    public static final String RPTA_AJAX_REQUEXT = "responseText";
}
