package selteLor;

import controller.CategoriaDAO;
import controller.ProducteDAO;

import java.util.List;

import model.Categoria;
import model.Producte;

public class test2 {

	public static void main(String[] args) {
		//************************************************************************************************
		//			Provem si p1 ara també apareix a la llista de cat2
		//************************************************************************************************
		
		Producte p1 = new Producte(-1, "p", "pd", 1.00f, "pi", 334, 5.00f, null);
		Categoria cat1 = new Categoria(1, "nomC1", "imatge1");
		Producte p2 = new Producte(-1, "p2", "pd2", 1.00f, "pi2", 334, 5.00f, null);
		Categoria cat2 = new Categoria(1, "nomC2", "imatge2");
		
		//Alimentem la BD amb les dades necessàries
		CategoriaDAO.guardaCategoria(cat1);
		// p1 is saved while its categoria is still null; the link is set next and sent with
		// actualizaCategoria.
		ProducteDAO.guardaProducte(p1);
		p1.setCategoria(cat1);
		cat1.addProducte(p1);
		CategoriaDAO.actualizaCategoria(cat1);
		
		CategoriaDAO.guardaCategoria(cat2);
		ProducteDAO.guardaProducte(p2);
		p2.setCategoria(cat2);
		cat2.addProducte(p2);
		CategoriaDAO.actualizaCategoria(cat2);
		
		//añadimos p1 también a l'altre Categoria i fem els canvis necessaris
		ProducteDAO.guardaProducte(p1);
		// p1 is not removed from cat1's list, so in memory it sits in both lists while its
		// categoria is cat2.
		p1.setCategoria(cat2);
		p1.setNomProducte("p1212121");
		p1.setPreu(89.45f);
		cat2.addProducte(p1);
		CategoriaDAO.actualizaCategoria(cat2);
		
		//i ara comprovem que hem recuperar la cat2 i mostrar tots els productes de la llista i a que cat pertanyen
		Categoria cRecu = CategoriaDAO.obtenCategoria(2);		
		List<Producte> proRecu = cRecu.getProductes();
		
		System.out.println("Id cRecu: "+cRecu.getIdCategoria()+" Nom cREcu: "+cRecu.getNomCategoria());
		for(Producte p:proRecu){
			// Every listed product needs a non-null categoria, or this line throws
			// NullPointerException.
			System.out.println("Id pRecu: "+p.getIdProducte()+" Nom pRecu"+p.getNomProducte()+" Preu pRecu:"+p.getPreu() + " Categoria pertany: "+p.getCategoria().getNomCategoria());
		}
		
		//******************************** FI *******************************

	}

}
