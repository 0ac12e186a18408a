/*
 * JPA entity for a customer, stored in the clients table, that adds a list of purchases to the
 * user data inherited from Usuari.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

@Entity
@Table(name = "clients")
public class Client extends Usuari implements Serializable {

	/**
	 * Eagerly loaded purchases of this client; each Compra's client field holds the foreign key,
	 * and cascade ALL carries saves and deletes down to them.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "client")
	@LazyCollection(LazyCollectionOption.FALSE)
	List<Compra> compres = new ArrayList<>();

	public Client() {
	}

	/**
	 * The compres list is stored as given and replaces the empty default, so later addCompra calls
	 * append to the caller's list.
	 */
	public Client(int idUsuari, String login, String password, String nom, String cognoms, String nif, String telefon,
			String email, String direccio, String localitat, int codiPostal, String pais, List<Compra> compres,
			List<Valoracio> valoracions) {
		super(idUsuari, login, password, nom, cognoms, nif, telefon, email, direccio, localitat, codiPostal, pais);
		this.compres = compres;
		
	}

	public void setCompres(List<Compra> compres) {
		this.compres = compres;
	}

	public List<Compra> getCompres() {
		return compres;
	}

	public void addCompra(Compra compra) {
		compres.add(compra);
	}

}
