package test;

import commons.web.UtilWeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Prueba 
{
	public static void main(String[] args) 
	{
		// Test data mixes edge cases: a name containing a single quote, a null date, the literal
		// string "null" as a pet name, and a null name, to exercise escaping and null handling in
		// the converters.
		Entidad e1 = new Entidad(new Integer(1000000),"Diego'","Gato", null,new Double(10.25));
		Entidad e2 = new Entidad(new Integer(10),"Pedro","null", new Date(),new Double(105.25));
		Entidad e3 = new Entidad(new Integer(100),null,"Conejo", new Date(),new Double(1200.25));
		
		List lista = new ArrayList();
		lista.add(e1);
		lista.add(e2);
		lista.add(e3);
		
		String[] atributos = {"id","nombre","fecha"};
		
		System.out.println("----------------ARRAY----------------");
		// The attribute list is ignored: every declared field is emitted, monto and mascota included.
		String array = UtilWeb.listaToArrayJavaScript(lista,atributos,Entidad.class.getName());
		System.out.println(array);
		
		System.out.println("----------------ARRAY 2----------------");
		// Passing null instead of an attribute list gives the same output as above.
		array = UtilWeb.listaToArrayJavaScript(lista,null,Entidad.class.getName());
		System.out.println(array);
		
		System.out.println("----------------ARRAY JSON----------------");
		array = UtilWeb.listaToArrayJson(lista,atributos,Entidad.class.getName());
		System.out.println(array);
		
		System.out.println("----------------ARRAY JSON 2----------------");
		array = UtilWeb.listaToArrayJson(lista,null,Entidad.class.getName());
		System.out.println(array);
	}

}
