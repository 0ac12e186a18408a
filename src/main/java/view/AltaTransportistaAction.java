/*
 * Loads all carrier companies and stores them in the session as "empreses". It also builds one
 * display label per company for the form's choice list.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.EmpresaTransportistaDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.EmpresaTransportista;

public class AltaTransportistaAction extends ActionSupport{

	private List<String> llistaEmpreses;

	public String execute() throws Exception {
		Map<String,Object> session = ActionContext.getContext().getSession();
		List<EmpresaTransportista> empresesTransportistes = EmpresaTransportistaDAO.obtenListaEmpreses();
		session.put("empreses", empresesTransportistes);
		llistaEmpreses = new ArrayList<String>();
		for(int i = 0; i < empresesTransportistes.size(); i++){
			EmpresaTransportista e = empresesTransportistes.get(i);
			// The label joins name, term and cost, e.g. "Nom 24h (5.0 €)".
			// ConfAltaTransportistaAction matches the posted choice against this exact text.
			llistaEmpreses.add(e.getNomEmpresa()+" "+e.getTerminiEntrega()+"h ("+e.getCost()+" €)");
		}
		return SUCCESS;
	}

	public List<String> getLlistaEmpreses(){ return llistaEmpreses; }

}
