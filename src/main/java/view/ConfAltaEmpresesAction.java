/*
 * Registers a new carrier company from the posted name, cost and delivery term, with an empty
 * carrier list. It keeps the company in the session as "empresaGestionada". Validation requires a
 * name and a strictly positive cost and term.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.EmpresaTransportistaDAO;

import java.util.ArrayList;
import java.util.Map;

import model.EmpresaTransportista;

import util.SelteLorLanguageUtils;

public class ConfAltaEmpresesAction extends ActionSupport{
	
	private String nomEmpresa;
	private float cost;
	/**
	 * Delivery term; the company labels print it followed by "h".
	 */
	private int termini;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {
		Map<String,Object> session = ActionContext.getContext().getSession();
		EmpresaTransportista empresa = new EmpresaTransportista();
		empresa.setNomEmpresa(nomEmpresa);
		empresa.setCost(cost);
		empresa.setTerminiEntrega(termini);
		empresa.setTransportistes(new ArrayList<>());
		// The save's return value is passed to obtenEmpresa; the session keeps the locally built
		// object.
		EmpresaTransportistaDAO.obtenEmpresa(EmpresaTransportistaDAO.guardaEmpresa(empresa));
		
		session.put("empresaGestionada", empresa);

		return SUCCESS;
	}
	
	public void validate(){
		if(nomEmpresa == null || nomEmpresa.isEmpty()){
			addActionError(tlu.getProperty("error.nomEmpresa"));
		}
		// The checks overlap: cost 0 adds only "error.cost" and cost -1 only "error.costNeg",
		// while termini 0 adds both "error.termini" and "error.terminiNegatiu".
		if(cost == 0){
			addActionError(tlu.getProperty("error.cost"));
		}
		if(termini == 0){
			addActionError(tlu.getProperty("error.termini"));
		}
		if(cost < 0){
			addActionError(tlu.getProperty("error.costNeg"));
		}
		if(termini <= 0){
			addActionError(tlu.getProperty("error.terminiNegatiu"));
		}
	}

	public void setNomEmpresa(String nomEmpresa){ this.nomEmpresa = nomEmpresa; }
	public void setCost(float cost){ this.cost = cost; }
	public void setTermini(int termini){ this.termini = termini; }
	public String getNomEmpresa(){ return nomEmpresa; }
	public float getCost(){ return cost; }
	public int getTermini(){ return termini; }

}
