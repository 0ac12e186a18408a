/*
 * Loads every payment method and carrier company, stores both full lists in the session, and
 * builds the label lists the confirmation form shows.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.EmpresaTransportistaDAO;
import controller.MetodePagamentDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.EmpresaTransportista;
import model.MetodePagament;

import util.SelteLorLanguageUtils;

	public class PrepararConfirmarCompraAction extends ActionSupport{
		
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();
	private List<String> llistaMetodes;
	private List<String> llistaEmpreses;
	public String execute() throws Exception {

		Map<String, Object> session = ActionContext.getContext().getSession();
		
		List<MetodePagament> metodesPagament = MetodePagamentDAO.obtenLlistaMetodesPagament();
		List<EmpresaTransportista> empresesTransportistes = EmpresaTransportistaDAO.obtenListaEmpreses();
		session.put("empreses", empresesTransportistes);
		session.put("metodesPagament", metodesPagament);
		llistaMetodes = new ArrayList<String>();
		llistaEmpreses = new ArrayList<String>();
		
		for(int i=0; i<empresesTransportistes.size(); i++)
		{
			EmpresaTransportista e = empresesTransportistes.get(i);
			// Companies with no transportistes are skipped, so a label's position may not match
			// that company's position in the session list "empreses".
			if(e.getTransportistes().size() > 0)
			{
				// A company named A with term 24 and cost 5.0 gives "A 24h (5.0 €)".
				llistaEmpreses.add(e.getNomEmpresa() + " " + e.getTerminiEntrega() +"h " + "(" + e.getCost() + " €)");
			}
		}
		for(int i=0; i<metodesPagament.size(); i++)
		{
			// One label per method, in the order the DAO returned them.
			llistaMetodes.add(metodesPagament.get(i).getTipusPagament());
		}
		return SUCCESS;		
	}
	
	public List<String> getLlistaMetodes()
	{
		return llistaMetodes;
	}
	public List<String> getLlistaEmpreses()
	{
		return llistaEmpreses;
	}

}
