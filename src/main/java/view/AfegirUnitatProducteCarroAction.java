/*
 * Increments by one the quantity of the cart line at the posted list position and stores the cart
 * back in the session.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.List;
import java.util.Map;

import model.Compra;
import model.Compra_Producte;

public class AfegirUnitatProducteCarroAction extends ActionSupport{
	
	/**
	 * Zero-based index into the cart's line list, bound from the request parameter.
	 */
	int posicioAfegir;

	public String execute() throws Exception {
		Map<String,Object> session = ActionContext.getContext().getSession();
		Compra compra = (Compra) session.get("carro");
		List<Compra_Producte> carro = compra.getLlistaCompra();
		// Una posició que ja no és al carro (pàgina antiga) el deixa com està
		if(posicioAfegir >= carro.size()){
			return SUCCESS;
		}
		Compra_Producte cp = carro.get(posicioAfegir);
		// A quantity of 3 at position 1 becomes 4; other lines are left alone.
		cp.setQuantitat(cp.getQuantitat()+1);
		carro.set(posicioAfegir, cp);
		compra.setLlistaCompra(carro);
		session.put("carro", compra);
		return SUCCESS;
	}
	
	public void setPosicioAfegir(int posicioAfegir){ this.posicioAfegir = posicioAfegir; }
	public int getPosicioAfegir(){ return posicioAfegir; }

}
