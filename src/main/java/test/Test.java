/*
 * Builds one Entidad through its setters, fills every property, and prints the JSON that
 * UtilWeb.objectToJson gives when the attribute list is null.
 */
package test;

import commons.web.UtilWeb;

import java.util.Date;

public class Test 
{

	public static void main(String[] args) 
	{
		Entidad entidad = new Entidad();
		entidad.setFecha(new Date());
		entidad.setNombre("Pepe");
		entidad.setId(new Integer(10000));
		entidad.setMascota("Ninguna");
		entidad.setMonto(new Double(15000));
		
		System.out.println(UtilWeb.objectToJson(entidad,null,Entidad.class.getName()));
	}

}
