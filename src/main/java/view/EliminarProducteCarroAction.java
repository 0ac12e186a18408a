package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Compra;
import model.Compra_Producte;

public class EliminarProducteCarroAction extends ActionSupport {
	int posicioEliminar;
	
	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
		//Primer obtenim el carro de la sessio.
		Compra compra = (Compra) session.get("carro");
		List<Compra_Producte> carro = compra.getLlistaCompra();
		//Fem un carro nou, amb tots els productes menys el que te index posicioEliminar
		List<Compra_Producte> carroNou = new ArrayList<Compra_Producte>();
		for (int i = 0; i < carro.size(); i++) {
			if(posicioEliminar != i)
				carroNou.add(carro.get(i));
		}
		//Actualitzem els atributs de la compra - Part llògica
		compra.setLlistaCompra(carroNou);
		//Actualitzem la sessión
		session.put("carro", compra);
		return "success";
	}
	
	public void setPosicioEliminar(int posicioEliminar) {
		this.posicioEliminar = posicioEliminar;
	}

	public int getPosicioEliminar() {
		return posicioEliminar;
	}
}
