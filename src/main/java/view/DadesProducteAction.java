/*
 * Fetches the product for the requested id and stores it in the session under "producte", so it
 * outlives this request; execute always returns "success".
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.ProducteDAO;

import java.util.Map;

import model.Producte;

public class DadesProducteAction extends ActionSupport{
	private Producte producte;
	/**
	 * Set from the request before execute; it defaults to 0 when no id is sent.
	 */
	private int idProducte;

	public String execute() throws Exception{
		Map<String,Object> session = ActionContext.getContext().getSession();
		producte = ProducteDAO.obtenProducte(idProducte);
		session.put("producte",producte);
		return "success";
	}


	public void setIdProducte(int idProducte) {
		this.idProducte = idProducte;
	}
	public int getIdProducte() {
		return idProducte;
	}
	
}
