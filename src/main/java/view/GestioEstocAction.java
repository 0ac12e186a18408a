package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.ProducteDAO;

import java.util.List;
import java.util.Map;

import model.Producte;

@SuppressWarnings("serial")
public class GestioEstocAction extends ActionSupport {
	/**
	 * Load the product list for stock management.
	 * 
	 */
	public String execute() throws Exception {

		// get session
		Map<String, Object> session = ActionContext.getContext().getSession();

		// get list of products
		@SuppressWarnings("static-access")
		List<Producte> productes = ProducteDAO.obtenListaProductes();

		// put products in session
		session.put("productes", productes);

		return SUCCESS;
	}
}
