/*
 * Reads the full list of purchases and places it in the session as "compres", overwriting the
 * previous list, then returns "success".
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CompraDAO;

import java.util.List;
import java.util.Map;

import model.Compra;

public class GestioCompresAction extends ActionSupport{
	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
		List<Compra> compres = CompraDAO.obtenLlistaCompres();
		session.put("compres", compres);
		return "success";
	}
}
