/*
 * Loads every category through the DAO and stores the list in the session under "categories",
 * replacing any earlier list, then returns "success".
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CategoriaDAO;

import java.util.List;
import java.util.Map;

import model.Categoria;

public class GestioCategoriesAction extends ActionSupport {
	public String execute() throws Exception {
		Map<String, Object> session = ActionContext.getContext().getSession();
		List<Categoria> categories = CategoriaDAO.obtenListaCategories();
		session.put("categories", categories);
		return "success";
	}
}
