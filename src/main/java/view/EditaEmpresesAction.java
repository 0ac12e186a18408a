/*
 * Looks up the carrier company chosen in the request and keeps it in the session under
 * "empresaGestionada"; execute returns "success".
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.EmpresaTransportistaDAO;

import java.util.Map;

import model.EmpresaTransportista;

public class EditaEmpresesAction extends ActionSupport{
	private int empresaSeleccionada;
	public String execute() throws Exception {
		Map<String,Object> session = ActionContext.getContext().getSession();
		EmpresaTransportista empresa = EmpresaTransportistaDAO.obtenEmpresa(empresaSeleccionada);
		// Storing under this key replaces whatever company an earlier request left there.
		session.put("empresaGestionada", empresa);
		return "success";
	}
	
	public void setEmpresaSeleccionada(int empresaSeleccionada) {
		this.empresaSeleccionada = empresaSeleccionada;
	}
}
