/*
 * Takes the carrier kept in the session under "transp", reloads it by id, and publishes its
 * shipments under "enviaments".
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.UsuariDAO;

import java.util.List;
import java.util.Map;

import model.Enviament;
import model.Transportista;

public class GestioEnviamentsAction extends ActionSupport {
	public String execute() throws Exception {
		Map<String, Object> session = ActionContext.getContext().getSession();
		Transportista transp = (Transportista) session.get("transp");
		// Actualitzam les dades del transportista que tenim a la db
		transp = UsuariDAO.getUsuari(transp.getIdUsuari(), Transportista.class);
		List<Enviament> enviaments = transp.getEnviaments();
		session.put("enviaments", enviaments);
		return "success";
	}
}
