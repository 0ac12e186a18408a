package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.UsuariDAO;

import java.util.Map;

import model.Client;

@SuppressWarnings("serial")
public class HistorialCompres extends ActionSupport {
	/**
	 * Check compres.
	 * 
	 */
	public String execute() throws Exception {

		// get session
		Map<String, Object> session = ActionContext.getContext().getSession();

		// get current user
		Client client = (Client) session.get("client");

		// get user from db
		client = UsuariDAO.getUsuari(client.getIdUsuari(), Client.class);

		// put in session
		session.put("usuari", client);
		session.put("client", client);
		session.put("compres", client.getCompres());

		return SUCCESS;
	}
}
