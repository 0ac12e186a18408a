/*
 * Logs out by resetting session keys. The cart becomes a new empty Compra, and "Id" and "Type"
 * become null. "user" is nulled together with the role key that matches its class.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import model.Compra;
import model.Transportista;
import model.Usuari;
import model.Venedor;

public class TancaSessioAction extends ActionSupport{
	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
		
		Compra carro = new Compra();
		session.put("carro", carro);
		Usuari user = (Usuari)session.get("user");
		session.put("Id", null);
		session.put("Type", null);
		//if transportista->transp
		//if venedor->venedor
		//else client
		if(user instanceof Transportista){
			session.put("transp", null);
			session.put("user", null);
		}else{
			if(user instanceof Venedor){
				session.put("venedor", null);
				session.put("user", null);
			}else{
				session.put("client", null);
				session.put("user", null);
			}
		}
		return this.SUCCESS;
	}
}
