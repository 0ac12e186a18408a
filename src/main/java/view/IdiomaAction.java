/*
 * Switches the session language by storing a Locale under WW_TRANS_I18N_LOCALE, chosen from the
 * idioma request parameter, then picks the result name according to which role object the session
 * holds.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Locale;
import java.util.Map;

@SuppressWarnings("serial")
public class IdiomaAction extends ActionSupport {

	/** Instance variables. */
	private String idioma;
	private Locale catala = new Locale("ca", "");
	private Locale castellano = new Locale("es", "");

	public String execute() throws Exception {

		// get context
		Map<String, Object> session = ActionContext.getContext().getSession();

		// get translation
		if ("es".equals(idioma)) {
			session.put("WW_TRANS_I18N_LOCALE", castellano);
		} else if ("ca".equals(idioma)) {
			session.put("WW_TRANS_I18N_LOCALE", catala);
		} else {
			// Any value other than "es" or "ca", including a missing parameter, falls back to
			// Spanish, so the session locale is always set after this action.
			session.put("WW_TRANS_I18N_LOCALE", castellano);
		}

		// check returning page
		if (session.get("venedor") != null) {

			// Checked before the carrier key, so a session holding both "venedor" and "transp"
			// goes to the seller result.
			return "venedor";

		} else if (session.get("transp") != null) {
			return "transportista";
		}

		return SUCCESS;
	}

	/**
	 * @param idioma
	 *            the idioma to set
	 */
	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	/**
	 * @return the idioma
	 */
	public String getIdioma() {
		return idioma;
	}

}
