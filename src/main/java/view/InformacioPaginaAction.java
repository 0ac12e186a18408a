package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.EmpresaTransportistaDAO;
import controller.MetodePagamentDAO;

import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import model.EmpresaTransportista;
import model.MetodePagament;

@SuppressWarnings("serial")
public class InformacioPaginaAction extends ActionSupport {

	private String email;
	private String direccio;
	private String telefon;
	private EmpresaTransportista empresa;

	public String execute() throws Exception {

		// get sesion
		Map<String, Object> session = ActionContext.getContext().getSession();

		// get values
		@SuppressWarnings("static-access")
		List<MetodePagament> metodes = MetodePagamentDAO
				.obtenLlistaMetodesPagament();
		@SuppressWarnings("static-access")
		List<EmpresaTransportista> empreses = EmpresaTransportistaDAO
				.obtenListaEmpreses();

		// set session
		session.put("metodes", metodes);
		session.put("empreses", empreses);

		// take one for default showing
		empresa = empreses.get(0);

		// take info
		this.email = getInformacio("email");
		this.direccio = getInformacio("direccio");
		this.telefon = getInformacio("telefon");

		return SUCCESS;
	}

	/**
	 * Get the value from the bundle.
	 * 
	 * @param keyString
	 *            the key value.
	 * @return the value for the key.
	 */
	public static String getInformacio(String keyString) {
		// ResourceBundle for the default locale
		ResourceBundle currentBundle = ResourceBundle
				.getBundle("informacioPagina");

		return currentBundle.getString(keyString);
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @return the direccio
	 */
	public String getDireccio() {
		return direccio;
	}

	/**
	 * @return the telefon
	 */
	public String getTelefon() {
		return telefon;
	}

	/**
	 * @return the companyies
	 */
	public EmpresaTransportista getEmpresa() {
		return empresa;
	}

}
