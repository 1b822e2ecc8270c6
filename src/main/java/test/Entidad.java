/*
 * Plain bean with five fields and their getters and setters, used by the web example and the tests
 * as the object that request parameters are bound to and that is turned into JSON. The tests
 * expect its values to come out in the order these fields are declared.
 */
package test;

import java.util.Date;

/**
 * Bean de los ejemplos.
 */
public class Entidad {

    /**
     * Every field is a wrapper type, so each can be null; the tests expect a null to be written as
     * an empty string.
     */
    private Integer id;
    private String nombre;
    private String mascota;
    private Date fecha;
    private Double monto;

    /**
     * PruebaWeb passes a fresh instance made with this constructor to be filled from the request.
     */
    public Entidad() {
    }

    public Entidad(Integer id, String nombre, String mascota, Date fecha, Double monto) {
        this.id = id;
        this.nombre = nombre;
        this.mascota = mascota;
        this.fecha = fecha;
        this.monto = monto;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getMascota() {
        return mascota;
    }

    public void setMascota(String mascota) {
        this.mascota = mascota;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public Double getMonto() {
        return monto;
    }

    public void setMonto(Double monto) {
        this.monto = monto;
    }
}
