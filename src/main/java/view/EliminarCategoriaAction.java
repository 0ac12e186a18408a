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

public class EliminarCategoriaAction extends ActionSupport{

	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
		//Hem de borrar la cat necessitem obtenir la llista de productes per tindre un "pont" al seu valor
		Categoria categoria = (Categoria) session.get("categoriaGestionada");
		List<Producte> productes = categoria.getProductes();
		for (int i = 0; i < productes.size(); i++){
			Producte prod = productes.get(i);
			prod.setCategoria(null);
			ProducteDAO.actualizaProducte(prod);
		}
		categoria.setProductes(new ArrayList<Producte>());
		CategoriaDAO.actualizaCategoria(categoria);
		CategoriaDAO.eliminaCategoria(categoria);
		//Carreguem la llista actualitzada a la sessio
		session.put("categories", CategoriaDAO.obtenListaCategories());
		return SUCCESS;
	}
}
