package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.UsuariDAO;

import java.util.Map;

import model.Client;
import model.Transportista;
import model.Usuari;
import model.Venedor;

import util.SelteLorLanguageUtils;

@SuppressWarnings("serial")
public class LoginAction extends ActionSupport {

	/** Instance variables */
	private Usuari user;
	private String login = "";
	private String password = "";
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	/**
	 * Try to login a user.
	 * 
	 */
	@SuppressWarnings("unused")
	public String execute() throws Exception {

		// get user from database
		user = UsuariDAO.getUsuari(login, password);

		// correct input
		Map<String, Object> session = ActionContext.getContext().getSession();
		session.put("Id", user.getIdUsuari());
		session.put("Type", user.getClass());
		session.put("user", user);
		session.put("recordar", false);
		
		// check user
		if (user.getClass() == Transportista.class) {

			Transportista tUser = (Transportista) user;
			// if transportista
			session.put("transp", tUser);
			return "successTransp";

		} else if (user.getClass() == Venedor.class) {

			Venedor vUser = (Venedor) user;
			// if venedor
			session.put("venedor", vUser);
			return "successVenedor";

		}

		// puts on session
		Client cUser = (Client) user;
		session.put("client", cUser);

		return SUCCESS;
	}

	/**
	 * Validate login.
	 */
	public void validate() {

		boolean recordar = false;

		if (login.equals("")) {
			addActionError(tlu.getProperty("error.loginBuit"));
			recordar = true;
		}
		if (password.equals("")) {
			addActionError(tlu.getProperty("error.passwordBuit"));
			recordar = true;
		} else if (!UsuariDAO.existeixUsuari(login)) {
			addActionError(tlu.getProperty("error.noExisteix"));
			recordar = true;
		} else if (!UsuariDAO.comprovarContrasenya(login, password)) {
			addActionError(tlu.getProperty("error.passwordIncorrecta"));
			recordar = true;
		}

		// reload modal login
		if (recordar) {
			Map<String, Object> session = ActionContext.getContext()
					.getSession();
			session.put("recordar", recordar);
		}

	}

	/**
	 * Set login.
	 * 
	 * @param login
	 *            to be saved.
	 */
	public void setLogin(String login) {
		this.login = login;
	}

	/**
	 * Set password.
	 * 
	 * @param password
	 *            to be saved.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Get login.
	 * 
	 * @return login.
	 */
	public String getLogin() {
		return login;
	}

	/**
	 * Get password.
	 * 
	 * @return password.
	 */
	public String getPassword() {
		return password;
	}
}
