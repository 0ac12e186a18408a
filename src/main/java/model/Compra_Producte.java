/*
 * JPA entity for one line of a purchase: how many units of a product a purchase contains,
 * identified by the pair of purchase and product.
 */
package model;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "compra_productes")
public class Compra_Producte implements Serializable {

	@EmbeddedId
	protected Compra_ProductePK compra_ProductePK;

	private int quantitat;

	public Compra_Producte() {
	}

	/**
	 * Builds the composite key from both entities, so one purchase cannot hold the same product on
	 * two lines.
	 */
	public Compra_Producte(Compra compra, Producte producte, int quantitat) {
		this.compra_ProductePK = new Compra_ProductePK(compra, producte);
		this.quantitat = quantitat;
	}

	public Compra_ProductePK getCompra_ProductePK() {
		return compra_ProductePK;
	}

	public void setCompra_ProductePK(Compra_ProductePK compra_ProductePK) {
		this.compra_ProductePK = compra_ProductePK;
	}

	/**
	 * Both getters read through the key, so they throw NullPointerException while it is unset, as
	 * after the no-argument constructor.
	 */
	public Compra getCompra() {
		return compra_ProductePK.getCompra();
	}

	public Producte getProducte() {
		return compra_ProductePK.getProducte();
	}

	public void setQuantitat(int quantitat) {
		this.quantitat = quantitat;
	}

	public int getQuantitat() {
		return quantitat;
	}

}
