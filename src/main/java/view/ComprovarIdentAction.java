/*
 * Gates checkout. validate blocks an empty cart; execute then returns SUCCESS if a client is in
 * the session, or "noIdent" otherwise.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import model.Client;
import model.Compra;

import util.SelteLorLanguageUtils;

public class ComprovarIdentAction extends ActionSupport{
	
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {
		Map<String,Object> session = ActionContext.getContext().getSession();
		Client client= (Client)session.get("client");
		if(client != null){
			return SUCCESS;
		}else{
			return "noIdent";
		}
	}
	
	public void validate(){
		//Obte la sessio i el carro
		Map<String,Object> session = ActionContext.getContext().getSession();
		Compra compra = (Compra) session.get("carro");
		// Struts runs this before execute, and an action error sends the request to the input
		// result instead.
		if(compra.getLlistaCompra().isEmpty()){
			addActionError(tlu.getProperty("error.carro.noHiHaProductes"));
		}
	}

}
