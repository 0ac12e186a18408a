package selteLor;

import controller.CategoriaDAO;
import controller.ProducteDAO;

import java.util.List;

import model.Categoria;
import model.Producte;

import org.hibernate.Session;

import util.HibernateUtil;

public class testBaseDades {
	
/**
 * Comprova que Categoria i Producte tenen tots els seus atributs i que la info de la BBDD està creuada
 * @param args
 */
	public static void main(String[] args) {
		//**************************************** PROVA CATEGORIA DAO **********************************************
		Categoria cRecu = null;
		//Creem variables per obtenir els valors retornats pel mètodes que envien info a la BD i poder saber si s'ha inserit correctament o no
		int idAEliminar=0, id=0;
		
		Producte p0 = new Producte(-1, "p", "pd", 1.00f, "pi", 334, 5.00f, null);
		
		/*
		 * 	Provem si les associacions es carreguen correctament
		 */
		Categoria cat1 = new Categoria(1, "nom1", "imatge1");
		Categoria cat2 = new Categoria(2, "nom2", "imatge2");
		Categoria cat3 = new Categoria(3, "nom3", "imatge3");
		Categoria cat4 = new Categoria(-1, "nom4", "imatge4");
		Session sesion;
		
		//Alimentem la BD amb les dades necessàries a partir de les categories que tenim
		sesion = HibernateUtil.getSessionFactory().openSession();
		sesion.beginTransaction();
		// The product and category are linked both ways before saving, so navigation from either
		// side agrees in memory.
		p0.setCategoria(cat1);
		cat1.addProducte(p0);
		// Only cat1 goes to save; p0 is written too only if the mapping cascades from Categoria.
		sesion.save(cat1);
		
		// Nothing from this session is written until this commit, which must come before close.
		sesion.getTransaction().commit();
		sesion.close();
		
		//Alta ok
		System.out.println("Id: "+ id);
		id = CategoriaDAO.guardaCategoria(cat2);
		System.out.println("Id: "+ id);
		id = CategoriaDAO.guardaCategoria(cat3);
		System.out.println("Id: "+ id);
		id = CategoriaDAO.guardaCategoria(cat4);
		//Actualitzaci´ =ok
		cat2.setNomCategoria("Nuevo nombre2");
		cat2.setImatge("nova imatge2");
		CategoriaDAO.actualizaCategoria(cat2);
		//Recuper
		cRecu = CategoriaDAO.obtenCategoria(1);
		System.out.println("Recuperamos a con Id: "+ cRecu.getIdCategoria()+ " Nom: "+ cRecu.getNomCategoria()+ " y Imatge: "+cRecu.getImatge());
		//Llista
		List<Categoria> listaCategories = CategoriaDAO.obtenListaCategories();
		System.out.println("Hay " + listaCategories.size() + " categories en la base de datos");
		for(Categoria c:listaCategories){
			System.out.println("Id: "+ c.getIdCategoria());
			System.out.println("Nom: "+ c.getNomCategoria());
			System.out.println("Imatge: "+ c.getImatge());
		}
		
		
		
		// tema productes!
		Producte producteRecuperat = null;
		
		// The counters are reused from the category section and reset before the product tests.
		idAEliminar=0;
		id=0;
		
		Producte prod1 = new Producte(1, "nomP1", "desc1", 6.0f, "imatge1", 30, 5f, null);
		Producte prod2 = new Producte(2, "nomP2", "desc2", 5.67f, "imatge2", 45, 5.5f, null);
		Producte prod3 = new Producte(3, "nomP3", "desc3", 4.95f, "imatge3", 23,0f, null);
		Producte prod4 = new Producte(-1, "nomP4", "desc4", 7.95f, "imatge4", 13, 4f, null);
		
		//Alta
		idAEliminar = ProducteDAO.guardaProducte(prod1);
		System.out.println("Id: "+ idAEliminar);
		id = ProducteDAO.guardaProducte(prod2);
		System.out.println("Id: "+ id);
		id = ProducteDAO.guardaProducte(prod3);
		System.out.println("Id: "+ id);
		id = ProducteDAO.guardaProducte(prod4);
		System.out.println("Id: "+ id);
		//Actualitzaci´
		prod2.setNomProducte("Nou nom2");
		prod2.setDescripcio("nova Desc2");
		prod2.setPreu(99.99f);
		prod2.setEstoc(99);
		prod2.setValoracioMitjana(10f);
		prod2.setImatge("nova imatge2");
		ProducteDAO.actualizaProducte(prod2);
		//Recuperaci´
		producteRecuperat = ProducteDAO.obtenProducte(idAEliminar);
		System.out.println("Recuperamos a con Id: "+ producteRecuperat.getIdProducte()+ " Nom: "+ producteRecuperat.getNomProducte()+ " Preu: "+producteRecuperat.getPreu()+ " Imatge: "+producteRecuperat.getImatge()+ " Estoc:"+producteRecuperat.getEstoc()+ " Valoracio Mitjana: "+producteRecuperat.getValoracioMitjana());
		
		//Llista
		List<Producte> listaProductes = ProducteDAO.obtenListaProductes();
		System.out.println("Hay " + listaProductes.size() + " productes en la base de datos");
		for(Producte p:listaProductes){
			System.out.println("Id: "+ p.getIdProducte());
			System.out.println("Nom: "+ p.getNomProducte());
			System.out.println("Preu: "+ p.getPreu());
			System.out.println("Imatge: "+ p.getImatge());
			System.out.println("Estoc: "+ p.getEstoc());
			System.out.println("Valoracio: "+ p.getValoracioMitjana());
		}



	}

}
