/*
 * Fetches the categories with ids 1 and 2 through CategoriaDAO, gives each a new image name, and
 * passes both to actualizaCategoria.
 */
package selteLor;

import controller.CategoriaDAO;

import model.Categoria;

public class actualitzarCompres {
		public static void main(String[] args) {
			
			Categoria c1 = CategoriaDAO.obtenCategoria(1);
			c1.setImatge("cat1.jpg");
			Categoria c2 = CategoriaDAO.obtenCategoria(2);
			c2.setImatge("cat2.jpg");
			//actualitzem les Categories a la BD
			CategoriaDAO.actualizaCategoria(c1);
			CategoriaDAO.actualizaCategoria(c2);
		}
}
