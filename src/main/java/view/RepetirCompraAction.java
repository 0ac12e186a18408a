package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Compra;
import model.Compra_Producte;

/**
 * Replaces session "carro" with a new cart built from the lines of session "compra".
 */
public class RepetirCompraAction extends ActionSupport {
	
	public String execute() throws Exception 
	{
		Map<String, Object> session = ActionContext.getContext().getSession();
		Compra compra = (Compra) session.get("compra");
		Compra carro = new Compra();
		
		List<Compra_Producte> novaLlista = new ArrayList<Compra_Producte>();					
			
			for (int i = 0; i < compra.getLlistaCompra().size(); i++) 
			{
				Compra_Producte cp = compra.getLlistaCompra().get(i);
				// Hem de verificar si encara existeixen els productes i les categories
				// corresponents
				if (cp.getProducte().getCategoria() == null) {
					continue;
				}
				// Each line is copied into the new cart, so the lines of "compra" stay as they are.
				novaLlista.add(new Compra_Producte(carro, cp.getProducte(), cp.getQuantitat()));
				
			}
			carro.setLlistaCompra(novaLlista);
			session.put("carro", carro);
		
		return SUCCESS;

	}
}
