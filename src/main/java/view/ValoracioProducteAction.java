/*
 * Saves a client's rating of a product and recomputes the product's average. Under the default
 * interceptor stack Struts runs validate first. Any action error it adds sends the request to
 * INPUT and skips execute. execute saves a new Valoracio, reloads the product and averages its
 * stored ratings.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.ProducteDAO;
import controller.ValoracioDAO;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.Client;
import model.Producte;
import model.Valoracio;

import util.SelteLorLanguageUtils;

public class ValoracioProducteAction extends ActionSupport{
	private int valoracioClient;
	private int idProducte;
	/**
	 * A single helper, shared by every instance, that looks up error messages by key.
	 */
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	
	public String execute() throws Exception{
		
		Map<String, Object> session = ActionContext.getContext().getSession();
		Client client = (Client)session.get("client");
		Producte producte = ProducteDAO.obtenProducte(idProducte);
		Valoracio valoracio = new Valoracio(client,producte,valoracioClient);
		producte.addValoracio(valoracio);
		ValoracioDAO.guardaValoracio(valoracio);
		//Guardar nova valoracio i luego recuperar el producte, recalcular la valoracion mitjana i actualitzar el producte

		producte = ProducteDAO.obtenProducte(idProducte);
		List<Valoracio> valoracions = producte.getValoracions();
		float ValoracioMitjana = 0;
		Iterator<Valoracio> i = valoracions.iterator();
		while(i.hasNext()){
			ValoracioMitjana += i.next().getValoracio();
		}
		// Example: ratings 4 and 5 sum to 9, and the float division gives 4.5, not 4.
		ValoracioMitjana /= valoracions.size();
		producte.setValoracioMitjana(ValoracioMitjana);
		ProducteDAO.actualizaProducte(producte);
		
		return this.SUCCESS;
	
	}
	
	public void validate(){
		Map<String, Object> session = ActionContext.getContext().getSession();
		Client client = (Client)session.get("client");
		// The product is loaded before the client check, so the lookup also happens for anonymous
		// requests.
		Producte producte = ProducteDAO.obtenProducte(idProducte);
		if(client == null){
			addActionError(tlu.getProperty("error.noIdentificat"));
		}else{
			// Reached only with a client in the session; the DAO decides whether this client
			// already rated this product.
			if(ValoracioDAO.comprovarSiVotat(client,producte)){
				addActionError(tlu.getProperty("error.jaHaVotat"));
			}
		}
	}
	
	public void setValoracioClient(int valoracioClient) {
		this.valoracioClient = valoracioClient;
	}
	public int getValoracioClient() {
		return valoracioClient;
	}
	public void setIdProducte(int idProducte) {
		this.idProducte = idProducte;
	}
	public int getIdProducte() {
		return idProducte;
	}

}
