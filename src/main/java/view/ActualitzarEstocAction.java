/*
 * Updates the stock of the product kept in the session under "producteGestionat", after validate
 * has rejected negative counts.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.ProducteDAO;

import java.util.Map;

import model.Producte;

import util.SelteLorLanguageUtils;

public class ActualitzarEstocAction extends ActionSupport{

	private int estoc;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {
		Map<String,Object> session = ActionContext.getContext().getSession();
		Producte producte = (Producte) session.get("producteGestionat");
		producte.setEstoc(estoc);
		// Persist, then reload by id, so the session holds the stored copy rather than the edited
		// one.
		ProducteDAO.actualizaProducte(producte);
		producte = ProducteDAO.obtenProducte(producte.getIdProducte());
		session.put("producteGestionat", producte);

		return SUCCESS;
	}

	/**
	 * Zero passes; only a value below zero adds an error.
	 */
	public void validate(){
		if(estoc < 0){
			addActionError(tlu.getProperty("error.estocNeg"));
		}
	}

	public void setEstoc(int estoc){ this.estoc = estoc; }
	public int getEstoc(){ return estoc; }

}
