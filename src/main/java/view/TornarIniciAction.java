/*
 * Reloads every category from CategoriaDAO and puts the list and its size into the session. It
 * also resets "desti" to an empty string and "recordar" to false.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CategoriaDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Categoria;

public class TornarIniciAction extends ActionSupport{
	/**
	 * The empty list is replaced on each execute, so it only matters before the first call.
	 */
	private List<Categoria> categories = new ArrayList<Categoria>();
	
	public String execute() throws Exception{
		 categories = CategoriaDAO.obtenListaCategories();
		 
		// put them in the session
		 Map<String, Object> session = ActionContext.getContext().getSession();
		 session.put("size", categories.size());
		 session.put("categories", categories);
		 session.put("desti", "");
		 session.put("recordar", false);
		 
		return this.SUCCESS;
	}
	
}
