/*
 * Loads the purchase whose id Struts passes through setCompraSeleccionada and stores it in the
 * session as "compraGestionada". Without a parameter the id stays 0.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CompraDAO;

import java.util.Map;

import model.Compra;

public class SeleccionaCompraAction extends ActionSupport{
	private int compraSeleccionada;
	
	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
		Compra compra = CompraDAO.obtenCompra(compraSeleccionada);
		session.put("compraGestionada", compra);
		return this.SUCCESS;
	}
	
	public void setCompraSeleccionada(int compraSeleccionada) {
		this.compraSeleccionada = compraSeleccionada;
	}
}
