/*
 * Logs a user in during checkout and accepts clients only. validate checks the form, the user's
 * existence and the password through UsuariDAO, and rejects accounts that are not Client. execute
 * then fetches the user again and stores it in the session under several keys.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.UsuariDAO;

import java.util.Map;

import model.Client;
import model.Usuari;

import util.SelteLorLanguageUtils;

@SuppressWarnings("serial")
public class LoginConfCompAction extends ActionSupport {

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

		// execute relies on validate having rejected non-Client accounts; a Transportista or
		// Venedor reaching this line would make the cast throw ClassCastException.
		Client cUser = (Client) user;
		session.put("client", cUser);

		// Clears the stored destination, which IniciAction initialises to an empty string.
		session.put("desti", null);

		return SUCCESS;
	}

	/**
	 * Validate login.
	 */
	public void validate() {

		// An empty login adds an error but does not stop the password checks below, so an empty
		// login with a filled password also reports that the user does not exist.
		if (login.equals("")) {
			addActionError(tlu.getProperty("error.loginBuit"));
		}
		// These checks are chained: only the first failure among empty password, unknown user and
		// wrong password adds a message.
		if (password.equals("")) {
			addActionError(tlu.getProperty("error.passwordBuit"));
		} else if (!UsuariDAO.existeixUsuari(login)) {
			addActionError(tlu.getProperty("error.noExisteix"));
		} else if (!UsuariDAO.comprovarContrasenya(login, password)) {
			addActionError(tlu.getProperty("error.passwordIncorrecta"));
		} else {
			// The user is fetched here only to test its concrete class; execute fetches it again.
			user = UsuariDAO.getUsuari(login, password);
			if (user.getClass() != Client.class) {
				Map<String, Object> session = ActionContext.getContext()
						.getSession();
				// Clears any user left in the session before reporting that only clients may log
				// in here.
				session.put("user", null);
				addActionError(tlu.getProperty("error.solamentClient"));
			}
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
