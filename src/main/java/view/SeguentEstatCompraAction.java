/*
 * Advances the purchase stored under "compraGestionada" to its next state, saves it and puts the
 * reloaded copy back in the session. validate runs first and, for the step that also updates the
 * shipment, blocks it when any line lacks stock.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CompraDAO;
import controller.EnviamentDAO;

import java.util.List;
import java.util.Map;

import model.Compra;
import model.Compra_Producte;
import model.Enviament;
import model.Producte;

import util.SelteLorLanguageUtils;

public class SeguentEstatCompraAction extends ActionSupport {
	
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();
	/**
	 * Holds stock minus requested units from the latest comprovarEstoc call; validate reads it
	 * right after each call to report the shortfall.
	 */
	private int resultat=0;
	
	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
        Compra compra = (Compra) session.get("compraGestionada");
        // State 0 jumps to state 2; states 1 and 2 go to state 3 and set the shipment to its state
        // 1; any other state is saved unchanged.
        String[] estats = Compra.ESTAT;
        
        // Si la compra és al primer estat
        if (compra.getEstatCompra().equals(estats[0])){
			// La passem al tercer estat
			compra.setEstatCompra(estats[2]);
        }
        
        // Si la compra és al segon o al tercer estat
        else if (compra.getEstatCompra().equals(Compra.ESTAT[1]) || compra.getEstatCompra().equals(Compra.ESTAT[2])){
			// La passem al quart estat i actualitzem l'enviament
			compra.setEstatCompra(estats[3]);
			
			Enviament enviament = compra.getEnviament();
			enviament.setEstatEnviament(Enviament.ESTAT[1]);
			
			EnviamentDAO.actualizaEnviament(enviament);
			compra.setEnviament(enviament);
        }
		
		// Saved in every branch, then reloaded so the session holds the stored version.
		CompraDAO.actualizaCompra(compra);
		compra = CompraDAO.obtenCompra(compra.getIdCompra());	
		session.put("compraGestionada", compra);
		return SUCCESS;
	}
	
	public void validate(){
		Map<String, Object> session = ActionContext.getContext().getSession();
		Compra compra = (Compra) session.get("compraGestionada");
		List<Compra_Producte> llistaProd = compra.getLlistaCompra();
		// Stock is checked only for the states execute moves to state 3; the check reads stock but
		// never lowers it.
		if (compra.getEstatCompra().equals(Compra.ESTAT[1]) || compra.getEstatCompra().equals(Compra.ESTAT[2])){
			int i=0;
			while(i<llistaProd.size()){
				Compra_Producte cp = llistaProd.get(i);
				if(!comprovarEstoc(cp.getProducte(), cp.getQuantitat())){
					// resultat is negative here, so multiplying by -1 gives the missing units:
					// stock 3 and quantity 5 give -2, reported as 2.
					addActionError(tlu.getProperty("error.noEstocSuficient") + " " + resultat*-1 + " " + tlu.getProperty("error.unitats") + " " +
							cp.getProducte().getNomProducte() + ".");
				}
				
				i++;
			}
		}
	}
	
	public boolean comprovarEstoc(Producte prod, int unitats){
		boolean bool=false;
		resultat = prod.getEstoc() - unitats;
		if (resultat>=0){
			bool = true;
		}
		return bool;
	}

}
