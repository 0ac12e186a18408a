/*
 * Runs a fixed script of edits on stored records. Each block fetches a record by id through its
 * DAO, changes fields with setters, and passes that same object to the DAO's update method.
 * Categories 1 and 2 are edited first because the product blocks then attach those same objects as
 * product categories. Later blocks print whether client 1 has rated product 2 and record two
 * delivery attempts for shipment 10. They then update shipment 1, payment methods 2 and 3, and one
 * purchase line.
 */
package selteLor;

import controller.CategoriaDAO;
import controller.CompraDAO;
import controller.Compra_ProducteDAO;
import controller.EnviamentDAO;
import controller.IntentEntregaDAO;
import controller.MetodePagamentDAO;
import controller.ProducteDAO;
import controller.UsuariDAO;
import controller.ValoracioDAO;

import java.util.Date;

import model.Categoria;
import model.Client;
import model.Compra_Producte;
import model.Enviament;
import model.IntentEntrega;
import model.MetodePagament;
import model.Producte;

public class actualitzarDades {

	public actualitzarDades() {
	}

	public static void main(String[] args) {
		/*
		 * Modifica la informació d'una  Categoria existent
		 * 	Passos a seguir:
		 * 	1. Recuperar la categoria des de la BD amb l'ajuda del CategoriaDAO
		 * 	2. Modificar el/s camp/s necessari/s amb el mètode set de la Cat que volem tractar
		 * 	3. Actualitzem la Categoria a la BD
		 * */
		Categoria cat = CategoriaDAO.obtenCategoria(1);
		cat.setImatge("cat3.jpg");
		cat.setNomCategoria("Processadors");
		// The setters above only change the fetched object; actualizaCategoria is the call that
		// hands the new name and image on.
		CategoriaDAO.actualizaCategoria(cat);
		
		Categoria cat2 = CategoriaDAO.obtenCategoria(2);
		cat2.setImatge("cat5.jpg");
		cat2.setNomCategoria("Targetes Gràfiques");
		CategoriaDAO.actualizaCategoria(cat2);
		
		//prod1
		Producte prod1 = ProducteDAO.obtenProducte(1);
		prod1.setImatge("prod5.jpg");
		prod1.setNomProducte("Intel i7 2600k");
		prod1.setDescripcio("Specifications:Family Intel Core i7Model number I7-2600KFrequency (MHz) 3400Turbo frequency (MHz) 3800Package 1155-land Flip-Chip Land Grid ArraySocket Socket H2 (LGA1155)Manufacturing process 0.032 micron High-K metal gate processData wid");
		prod1.setPreu(276.90f);
		// Reuses cat, the category object edited above, rather than fetching category 1 again.
		prod1.setCategoria(cat);
		ProducteDAO.actualizaProducte(prod1);
		
		//prod2
		Producte prod2 = ProducteDAO.obtenProducte(2);
		prod2.setImatge("prod2.jpg");
		prod2.setNomProducte("Asus GeForce GTX 550 Ti DirectCU 1GB DDR5");
		prod2.setDescripcio("Características:NVIDIA GeForce GTX 550 Ti GPUIntegrated with industry´s best 1 GB GDDR5 memory 192-bit memory interfaceSupport NVIDIA® CUDA™ TechnologySupport NVIDIA® SLI™ TechnologySupport NVIDIA® ");
		prod2.setPreu(105);
		prod2.setCategoria(cat2);
		ProducteDAO.actualizaProducte(prod2);
		
		//prod3
		Producte prod3 = ProducteDAO.obtenProducte(3);
		prod3.setImatge("prod3.jpg");
		prod3.setNomProducte("ZOTAC GeForce GTX 570 1280MB DDR5");
		prod3.setPreu(179.99f);
		prod3.setCategoria(cat2);
		prod3.setDescripcio("Excepcional relación rendimiento/precio, precio especial hasta fin de stock!!Maximiza tu experiencia DirectX® 11 con la ZOTAC® GeForce® GTX 570 y su arquitectura NVIDIA® Fermi. La tarjeta gráfica ZOTAC® GeForce® GTX 570 ofrece un gaming D");
		ProducteDAO.actualizaProducte(prod3);
		
		//prod4
		Producte prod4 = new Producte(4, "Gigabyte GeForce GT 210 1GB GDDR3", "Características:GIGABYTE HD Experience SeriesPowered by NVIDIA GeForce 210 GPUIntegrated with industry´s best 1GB DDR3 memory and 64-bit memory interfaceSupport NVIDIA® CUDA™ TechnologySupport NVIDIA® PhysX™ TechnologyFeatures Dual link DVI-I ", 29.00f, "prod1.jpg", 56, 5.00f, CategoriaDAO.obtenCategoria(2));
		ProducteDAO.actualizaProducte(prod4);
		
		/********************************************************************************************************************************************/
		
		//comprobar cliente voto un producto
		boolean votat = ValoracioDAO.comprovarSiVotat(UsuariDAO.getUsuari(1, Client.class),ProducteDAO.obtenProducte(2));
		// Prints the boolean returned by comprovarSiVotat for the user with id 1, fetched as a
		// Client, and product 2.
		System.out.println(votat);
		
		/********************************************************************************************************************************************/
		
		MetodePagament metode_pagament1= new MetodePagament(-1, "Transferència Bancaria", 0.0f);
		
		/********************************************************************************************************************************************/
		//Actualitzar Enviament
		
		IntentEntrega i11 = new IntentEntrega(EnviamentDAO.obtenEnviament(10), 1,new Date(),new Date());
		// Each attempt fetches shipment 10 on its own; the second argument numbers the attempts 1
		// and 2, and both use the current date for their two date fields.
		IntentEntrega i12= new IntentEntrega(EnviamentDAO.obtenEnviament(10),2,new Date(),new Date());
		IntentEntregaDAO.guardaIntentEntrega(i11);
		IntentEntregaDAO.guardaIntentEntrega(i12);
		
		Enviament e1 = EnviamentDAO.obtenEnviament(1);
		e1.setDataEntrega(new Date());
		e1.setDataRecollida(new Date());
		// Uses the entry at index 3 of Enviament.ESTAT, so that array must hold at least four
		// entries or this line throws.
		e1.setEstatEnviament(Enviament.ESTAT[3]);
		EnviamentDAO.actualizaEnviament(e1);
		
		/********************************************************************************************************************************************/
		
		//actualitzem el camp concret al metode de pagament amb id=2 
		MetodePagament m2 = MetodePagamentDAO.obtenMetodePagament(2);
		// Only tipusPagament changes; the other fields of the fetched record are passed back as
		// they were loaded.
		m2.setTipusPagament( "Contrareembolso");
		MetodePagamentDAO.actualizaMetodePagament(m2);


		MetodePagament m3=MetodePagamentDAO.obtenMetodePagament(3);
		m3.setTipusPagament("Tarjeta de crédito");
		MetodePagamentDAO.actualizaMetodePagament(m3);
		
		
		MetodePagament m4=MetodePagamentDAO.obtenMetodePagament(3);
		m4.setTipusPagament("Transferencia bancaria");
		MetodePagamentDAO.actualizaMetodePagament(m4);
		
		/********************************************************************************************************************************************/
		//Actualitzar la quantitat d'un producte d'una compra
		Compra_Producte cp = Compra_ProducteDAO.obtenCompra_Producte(CompraDAO.obtenCompra(7), ProducteDAO.obtenProducte(1));
		// Replaces the stored quantity with 105 rather than adding to it, before the update call
		// writes the line back.
		cp.setQuantitat(105);
		Compra_ProducteDAO.actualizaCompra_Producte(cp);
	}

}
