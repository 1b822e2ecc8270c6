package commons.framework;

/**
 * Interfaz de los servicios de la aplicación. Su nombre es la categoría del logger de las utilidades web.
 */
public interface Service {
}
