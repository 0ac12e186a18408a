/*
 * Prepares a fresh storefront session: loads all categories, creates an empty Compra basket, and
 * resets language, destination and login-modal state before returning SUCCESS.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CategoriaDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import model.Categoria;
import model.Compra;

@SuppressWarnings("serial")
public class IniciAction extends ActionSupport {

	private List<Categoria> categories = new ArrayList<Categoria>();
	private Locale castellano = new Locale("es", "");

	public String execute() throws Exception {

		// get categories
		categories = CategoriaDAO.obtenListaCategories();

		// get session information
		Map<String, Object> session = ActionContext.getContext().getSession();

		// make carro
		Compra carro = new Compra();

		// put basket in session
		session.put("carro", carro);
		// Stored alongside the list so pages can read the category count directly.
		session.put("size", categories.size());
		session.put("categories", categories);
		// Resets the language to Spanish each time this action runs, overriding any earlier choice
		// made through IdiomaAction.
		session.put("WW_TRANS_I18N_LOCALE", castellano);
		session.put("desti", "");
		// false keeps the login modal closed until a failed login sets it again.
		session.put("recordar", false);

		return SUCCESS;
	}
}
