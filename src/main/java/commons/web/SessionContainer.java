package commons.web;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Contenedor de datos de sesión y temporales de una petición.
 */
public class SessionContainer implements Serializable {

    private static final long serialVersionUID = -3877572301759254206L;

    /**
     * This is the key under which the container itself is expected to be stored.
     */
    public static final String SESSION_CONTAINER = "container";

    /**
     * Both maps start empty and are never null unless a setter is given null. The getters return
     * the live maps, so changes made by callers affect the container.
     */
    private HashMap session;
    private HashMap temporal;

    /**
     * Constructor.
     */
    public SessionContainer() {
        session = new HashMap();
        temporal = new HashMap();
    }

    /**
     * Obtiene los datos de los objetos almacenados en el contenedor.
     * 
     * @return HashMap
     */
    public HashMap getSession() {
        return session;
    }

    /**
     * Establece los datos de los objetos que se almacenarán en el contenedor.
     * 
     * @param aSession
     *            objetos que se van a guardar
     */
    public void setSession(HashMap aSession) {
        // The given map replaces the current one and is used by reference, not copied.
        this.session = aSession;
    }

    /**
     * Obtiene los valores temporales que contiene el objeto.
     * 
     * @return HashMap
     */
    public HashMap getTemporal() {
        return temporal;
    }

    /**
     * Establece los valores temporales que contiene el objeto.
     * 
     * @param aTemporal
     *            objetos temporales a guardar
     */
    public void setTemporal(HashMap aTemporal) {
        this.temporal = aTemporal;
    }

    /**
     * Agrega un valor con una clave específica al contenedor de objetos.
     * 
     * @param aKey
     *            clave de acceso al objeto
     * @param aObjeto
     *            objeto a almacenar
     */
    public void addSessionElement(String aKey, Object aObjeto) {
        session.put(aKey, aObjeto);
    }

    /**
     * Agrega un valor con una clave específica a los valores temporales.
     * 
     * @param aKey
     *            clave de acceso al objeto
     * @param aTemporal
     *            objeto temporal a almacenar para una clave
     */
    public void addTemporal(String aKey, Object aTemporal) {
        // A repeated key overwrites the earlier value.
        temporal.put(aKey, aTemporal);
    }

    /**
     * Limpia el contenedor de valores temporales.
     */
    public void removeTemporales() {
        // Only the temporal map is cleared; entries in the session map are kept.
        temporal.clear();
    }

    /**
     * Obtiene un objeto contenido en la sesión.
     * 
     * @param aKey
     *            clave del objeto a recuperar
     * @return Object
     */
    public Object getSessionElement(String aKey) {
        return session.get(aKey);
    }

    /**
     * Obtiene un objeto temporal contenido en la sesión.
     * 
     * @param aKey
     *            clave del objeto a recuperar
     * @return Object
     */
    public Object getTemporalElement(String aKey) {
        return temporal.get(aKey);
    }

}
