/*
 * Opens a connection from BaseService, runs a named-parameter SQL join through Query and a stored
 * procedure through Procedure, and prints each result both as a JSON array and as a nested array.
 */
package test;

import commons.framework.BaseService;
import commons.query.Procedure;
import commons.query.Query;
import commons.util.JdbcHelper;

import java.sql.Connection;

public class TestQueryProcedure 
{
	public static void main(String[] args) 
	{
		Connection con = BaseService.getConnection();
		
		// Each :name placeholder is bound by name through setParameter before execute is called,
		// and the two tables are joined on ideacuerdo.
		String sql = " select * from acu_acuerdo a, acu_acuerdoseguro b " +
					 " where a.ideacuerdo = b.ideacuerdo " +
					 " and a.ideacuerdo = :ideacuerdo " +
					 " and a.idpmoneda = :idpmoneda " +
					 " and a.tipoacuerdo = :tipoacuerdo " +
					 " and a.idemaestro = :idemaestro";

		
		// The single ? is the procedure's output parameter, registered below as position 1.
		String sqlpro = "PR_IAA_PRODUCTO.sp_listar_tiposuscripcion(?)";
		
		try
		{
			//Test con Query
			System.out.println("---------------Query--------------");
			
			Query query = new Query(con,sql);
			query.setParameter("ideacuerdo", new Integer(1594));
			query.setParameter("idpmoneda", "USD");
			query.setParameter("tipoacuerdo", new Integer(1));
			query.setParameter("idemaestro", new Integer(1593));
			query.execute();
			
			System.out.println(query.getArrayJson());
			System.out.println(query.getArrayArray());
			
			
			//Test con procedure
			System.out.println("---------------Procedure--------------");
			
			Procedure procedure = new Procedure(con,sqlpro);
			// -10: codigo de tipo cursor de Oracle
			procedure.setParameterOut(1,-10);
			procedure.execute(1);
			
			System.out.println(procedure.getArrayJson());
			System.out.println(procedure.getArrayArray());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// On failure the stack trace is printed and the connection is released through
			// JdbcHelper.
			JdbcHelper.close(con);
		}
 
	}
}
