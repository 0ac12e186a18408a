package selteLor;

import model.Categoria;
import model.Producte;

import org.hibernate.Session;

import util.HibernateUtil;

public class test3 {

	public static void main(String[] args) {
		
		//************************************************************************************************
		//			Provem de persistir cat1 juntament amb el seu producte p1
		//************************************************************************************************
		
		Producte p1 = new Producte(-1, "p", "pd", 1.00f, "pi", 334, 5.00f, null);
		Categoria cat1 = new Categoria(1, "nom1", "imatge1");
		Producte p2 = new Producte(-1, "p2", "pd2", 1.00f, "pi2", 334, 5.00f, null);
		Categoria cat2 = new Categoria(1, "nom1", "imatge1");

		// Both sides of the link are set so the in-memory graph agrees before saving.
		cat1.addProducte(p1);
		p1.setCategoria(cat1);
		
		//OBRIM LA SESSIÓ I GUARDEM I TANQUEM LA SESSIÓ
		Session sesion;
		
		sesion = HibernateUtil.getSessionFactory().openSession();
		sesion.beginTransaction();
		
		// Only cat1 is passed; p1 is stored too only if the Categoria mapping cascades persist.
		sesion.persist(cat1);
		sesion.getTransaction().commit();
		sesion.close();
		
		//******************************** FI *******************************

	}

}
