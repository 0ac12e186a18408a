/*
 * Advances the shipment kept in the session under "enviamentGestionat" one step through
 * Enviament.ESTAT and moves its purchase to a matching Compra.ESTAT entry. From shipment index 1
 * it goes to 2 and the purchase to index 4. From 2 it goes to 3 and the purchase to 5. Any other
 * state is left as it is.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CompraDAO;
import controller.EnviamentDAO;

import java.util.Map;

import model.Compra;
import model.Enviament;

public class SeguentEstatEnviamentAction extends ActionSupport{
	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
		Enviament enviament = (Enviament)session.get("enviamentGestionat");
		String[] estats = Enviament.ESTAT;
		if(enviament.getEstatEnviament().equals(estats[1])){
			enviament.setEstatEnviament(estats[2]);
			Compra compra = enviament.getCompra();
			compra.setEstatCompra(Compra.ESTAT[4]);
			// The purchase is stored before the shipment, so both records are written for the same
			// step.
			CompraDAO.actualizaCompra(compra);
			enviament.setCompra(compra);
		}else{
			if(enviament.getEstatEnviament().equals(estats[2])){
				enviament.setEstatEnviament(estats[3]);
				Compra compra = enviament.getCompra();
				compra.setEstatCompra(Compra.ESTAT[5]);
				CompraDAO.actualizaCompra(compra);
				enviament.setCompra(compra);
			}
		}//Si esta arribat no es fa res.
		EnviamentDAO.actualizaEnviament(enviament);
		// Reloading by id puts the stored copy into the session, not the object that was edited.
		enviament = EnviamentDAO.obtenEnviament(enviament.getIdEnviament());
		session.put("enviamentGestionat", enviament);
		return this.SUCCESS;
	}
}
