/*
 * Turns a category position chosen on the page into the matching category and its products, and
 * leaves both in the session for the view.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CategoriaDAO;
import controller.ProducteDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Categoria;
import model.Producte;

public class MostrarProductesAction extends ActionSupport {
	
	private List<Producte> productes = new ArrayList<Producte>();
	private Categoria categoria;
	
	/**
	 * A zero-based position in the session list "categories", not a database id; 2 selects the
	 * third entry, and a position past the end throws from List.get.
	 */
	private int idCategoria;
	
	public String execute() throws Exception
	{
		Map<String, Object> session = ActionContext.getContext().getSession();
		List<Categoria> categories = (List<Categoria>) session.get("categories");
		
		int idDB = categories.get(idCategoria).getIdCategoria();
		categoria = CategoriaDAO.obtenCategoria(idDB);
		productes = ProducteDAO.ListaProductesOrdPreu(categoria);
		session.put("categoria", categoria);
		session.put("productes", productes);
		
		return SUCCESS;
	}
	
	public void setIdCategoria(int idCategoria)
	{
		this.idCategoria = idCategoria;
	}
	
	public int getIdCategoria()
	{
		return idCategoria;
	}

}
