/*
 * Loads the shipment whose id Struts passes through setEnviamentSeleccionat and stores it as
 * "enviamentGestionat". SeguentEstatEnviamentAction reads that key, so this action must run first.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.EnviamentDAO;

import java.util.Map;

import model.Enviament;

public class SeleccionaEnviamentAction extends ActionSupport{
	private int enviamentSeleccionat;
	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
		Enviament enviament = EnviamentDAO.obtenEnviament(enviamentSeleccionat);
		session.put("enviamentGestionat", enviament);
		return this.SUCCESS;
	}
	public void setEnviamentSeleccionat(int enviamentSeleccionat) {
		this.enviamentSeleccionat = enviamentSeleccionat;
	}
}
