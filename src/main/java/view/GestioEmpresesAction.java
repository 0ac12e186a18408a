/*
 * Loads every carrier company from the DAO and stores the list in the session under "empreses",
 * replacing any earlier one, then returns "success".
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.EmpresaTransportistaDAO;

import java.util.List;
import java.util.Map;

import model.EmpresaTransportista;

public class GestioEmpresesAction extends ActionSupport{

	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
		List<EmpresaTransportista> empreses = EmpresaTransportistaDAO.obtenListaEmpreses();
		session.put("empreses", empreses);
		return "success";
	}
}
