package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.EmpresaTransportistaDAO;

import java.util.ArrayList;
import java.util.Map;

import model.EmpresaTransportista;

import util.SelteLorLanguageUtils;

@SuppressWarnings("serial")
public class ModEmpresaAction extends ActionSupport {

	/** Instance variables. */
	private String nomEmpresa;
	private float cost;
	private int termini;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {

		// get sesion
		Map<String, Object> session = ActionContext.getContext().getSession();

		// get empresa de la sessió
		EmpresaTransportista empresa = (EmpresaTransportista) session
				.get("empresaGestionada");
		empresa.setNomEmpresa(nomEmpresa);
		empresa.setCost(cost);
		empresa.setTerminiEntrega(termini);
		empresa.setTransportistes(new ArrayList<>());

		// update
		EmpresaTransportistaDAO.actualizaEmpresa(empresa);

		// put company in session
		session.put("empresaGestionada", empresa);

		return SUCCESS;
	}

	/**
	 * Validar formulari.
	 */
	public void validate() {

		if (nomEmpresa == null || nomEmpresa.isEmpty()) {
			addActionError(tlu.getProperty("error.nomEmpresa"));
		}
		if (cost == 0) {
			addActionError(tlu.getProperty("error.cost"));
		}
		if (termini == 0) {
			addActionError(tlu.getProperty("error.termini"));
		}
		if (cost < 0) {
			addActionError(tlu.getProperty("error.costNeg"));
		}

		if (termini <= 0) {
			addActionError(tlu.getProperty("error.terminiNegatiu"));
		}
	}

	/**
	 * @param nomEmpresa
	 *            the nomEmpresa to set
	 */
	public void setNomEmpresa(String nomEmpresa) {
		this.nomEmpresa = nomEmpresa;
	}

	/**
	 * @param cost
	 *            the cost to set
	 */
	public void setCost(float cost) {
		this.cost = cost;
	}

	/**
	 * @param termini
	 *            the termini to set
	 */
	public void setTermini(int termini) {
		this.termini = termini;
	}

	/**
	 * @return the nomEmpresa
	 */
	public String getNomEmpresa() {
		return nomEmpresa;
	}

	/**
	 * @return the cost
	 */
	public float getCost() {
		return cost;
	}

	/**
	 * @return the termini
	 */
	public int getTermini() {
		return termini;
	}
}
