/*
 * Loads the purchase whose id arrived with the request and stores it in the session under "compra"
 * for later views, then returns "success".
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CompraDAO;

import java.util.Map;

import model.Compra;

public class DadesCompraAction extends ActionSupport{
	private Compra compra;
	/**
	 * Filled by Struts from the request before execute runs; it stays 0 if the parameter is
	 * absent.
	 */
	private int idCompra;

	public String execute() throws Exception{
		Map<String,Object> session = ActionContext.getContext().getSession();
		compra = CompraDAO.obtenCompra(idCompra);
		session.put("compra",compra);
		return "success";
	}

	public void setIdCompra(int idCompra) {
		this.idCompra = idCompra;
	}
	public int getIdCompra() {
		return idCompra;
	}
	
}
