/*
 * JPA entity for a product category stored in the categories table, holding its name, its image
 * and the products that belong to it.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

@Entity
@Table(name = "categories")
public class Categoria implements Serializable{

	/**
	 * Generated by the database on insert, so it stays 0 until the category is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int idCategoria;
	private String nomCategoria;
	private String imatge;
	/**
	 * Loaded eagerly, so the list can be read after the DAO closes its session, and cascade ALL
	 * carries every save, update and delete on to the products. Because of mappedBy, each
	 * Producte's categoria field holds the link, so addProducte alone changes only this list.
	 */
	@OneToMany(cascade=CascadeType.ALL, mappedBy="categoria")
	@LazyCollection(LazyCollectionOption.FALSE)
	private List<Producte> productes = new ArrayList<>();
	
	public Categoria() {}
	
	public Categoria(int idCategoria, String nomCategoria, String imatge) {
		this.idCategoria = idCategoria;
		this.nomCategoria = nomCategoria;
		this.imatge = imatge;
		this.productes = new ArrayList<>();
	}
	
	//Un id de categoria no pot canviar des de fora
	private void setIdCategoria(int idCategoria) {
		this.idCategoria = idCategoria;
	}
	
	public int getIdCategoria() {
		return idCategoria;
	}
	
	public void setNomCategoria(String nomCategoria) {
		this.nomCategoria = nomCategoria;
	}
	
	public String  getNomCategoria() {
		return nomCategoria;
	}
	
	public void setImatge(String imatge) {
		this.imatge = imatge;
	}
	
	public String getImatge() {
		return imatge;
	}
	
	public void setProductes(List<Producte> productes) {
		this.productes = productes;
	}
	
	public List<Producte> getProductes() {
		return productes;
	}
	
	public void addProducte(Producte producte) {
		productes.add(producte);
	}
	
}
