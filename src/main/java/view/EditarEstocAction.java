/*
 * Loads the product picked in the request, keeps it in the session as "producteGestionat", and
 * copies its current stock into a field the view can read.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.ProducteDAO;

import java.util.Map;

import model.Producte;

public class EditarEstocAction extends ActionSupport{
	private int producteSeleccionat;
	private int estoc;

	public String execute() throws Exception{
		Map<String,Object> session = ActionContext.getContext().getSession();
		Producte producte = ProducteDAO.obtenProducte(producteSeleccionat);
		//El atribut li permet a estoc anar fent servir el valor 
		estoc = producte.getEstoc();
		session.put("producteGestionat", producte);
		return "success";
	}

	public void setProducteSeleccionat(int producteSeleccionat) {
		this.producteSeleccionat = producteSeleccionat;
	}

	/**
	 * Holds the stock read in execute; it is 0 before execute runs.
	 */
	public int getEstoc() {
		return estoc;
	}
}
