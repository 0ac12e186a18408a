/*
 * Adds one unit of a product to the session cart. It loads the product by id and looks for a cart
 * line with the same id. It then either raises that line's quantity or appends a new line with
 * quantity 1.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.ProducteDAO;

import java.util.List;
import java.util.Map;

import model.Compra;
import model.Compra_Producte;
import model.Producte;

public class AfegirCarroAction extends ActionSupport{

	private Producte producte;
	private int idProducte;

	public String execute() throws Exception {
		Map<String,Object> session = ActionContext.getContext().getSession();
		//Obté el producte a afegir
		producte = ProducteDAO.obtenProducte(idProducte);
		//Obté el carro actual i la seva llista de compra
		Compra carro = (Compra) session.get("carro");
		List<Compra_Producte> llistaProductes = carro.getLlistaCompra();
		//Comprova si ja existeix el producte
		Compra_Producte cpRec = null;
		int posicio = -1;
		// The scan does not stop early, so if there are duplicate lines, the last matching one is
		// the one incremented.
		for(Compra_Producte cp : llistaProductes){
			if(cp.getProducte().getIdProducte() == producte.getIdProducte()){
				cpRec = cp;
				posicio = llistaProductes.indexOf(cp);
			}
		}
		if(cpRec == null){
			carro.addProducte(new Compra_Producte(carro, producte, 1));
		}else{
			cpRec.setQuantitat(cpRec.getQuantitat()+1);
			llistaProductes.set(posicio, cpRec);
			carro.setLlistaCompra(llistaProductes);
		}
		//Actualitza la compra
		session.put("carro",carro);
		return SUCCESS;
	}

	public void setIdProducte(int idProducte){ this.idProducte = idProducte; }
	public int getIdProducte(){ return idProducte; }

}
