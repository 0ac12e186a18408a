/*
 * Takes one unit off the cart line at index posicioTraure of the session purchase "carro". A line
 * that reaches quantity 0 is removed. Otherwise it keeps its place with the lower count.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Compra;
import model.Compra_Producte;

public class TraureUnitatProducteCarroAction extends ActionSupport{
	int posicioTraure;

	public String execute() throws Exception{
		Map<String,Object> session = ActionContext.getContext().getSession();
		Compra compra = (Compra) session.get("carro");
		List<Compra_Producte> carro = compra.getLlistaCompra();
		// Una posició que ja no és al carro (pàgina antiga) el deixa com està
		if(posicioTraure >= carro.size()){
			return this.SUCCESS;
		}
		Compra_Producte cp = carro.get(posicioTraure);
		cp.setQuantitat(cp.getQuantitat() - 1);
		if(cp.getQuantitat() == 0){
			//aqui cas especial: treiem en carro l'element.
			List<Compra_Producte> carroNou = new ArrayList<Compra_Producte>();
			for(int i = 0; i < carro.size();i++){
				if(posicioTraure != i){
					carroNou.add(carro.get(i));
				}
			}
			compra.setLlistaCompra(carroNou);
		}else{
			// cp is the same object the list already holds, so these calls change nothing beyond
			// the decrement above.
			carro.set(posicioTraure, cp);
			compra.setLlistaCompra(carro);
		}
		session.put("carro", compra);
		return this.SUCCESS;
	}
	
	public void setPosicioTraure(int posicioTraure) {
		this.posicioTraure = posicioTraure;
	}

	public int getPosicioTraure() {
		return posicioTraure;
	}
	
}
