/*
 * JPA entity for a transport company, holding its name, cost, delivery term and the carriers that
 * work for it.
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
@Table(name = "empresaTransportista")
public class EmpresaTransportista implements Serializable {

	/**
	 * Generated by the database on insert; the private setter stops other code from changing it
	 * afterwards.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int idEmpresa;
	private String nomEmpresa;
	private float cost;
	private int terminiEntrega;
	/**
	 * Eagerly loaded carriers; each Transportista's empresa field holds the foreign key, and
	 * cascade ALL carries saves and deletes on to them.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "empresa")
	@LazyCollection(LazyCollectionOption.FALSE)
	List<Transportista> transportistes = new ArrayList<>();

	public EmpresaTransportista() {
	}

	/**
	 * Leaves transportistes as the empty default list, so addTransportista works straight after
	 * construction.
	 */
	public EmpresaTransportista(int idEmpresa, String nomEmpresa, float cost, int terminiEntrega) {
		this.idEmpresa = idEmpresa;
		this.nomEmpresa = nomEmpresa;
		this.cost = cost;
		this.terminiEntrega = terminiEntrega;
	}

	private void setIdEmpresa(int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setNomEmpresa(String nomEmpresa) {
		this.nomEmpresa = nomEmpresa;
	}

	public String getNomEmpresa() {
		return nomEmpresa;
	}

	public void setCost(float cost) {
		this.cost = cost;
	}

	public float getCost() {
		return cost;
	}

	public void setTerminiEntrega(int terminiEntrega) {
		this.terminiEntrega = terminiEntrega;
	}

	public int getTerminiEntrega() {
		return terminiEntrega;
	}

	public void setTransportistes(List<Transportista> transportistes) {
		this.transportistes = transportistes;
	}

	public List<Transportista> getTransportistes() {
		return transportistes;
	}

	public void addTransportista(Transportista transportista) {
		transportistes.add(transportista);
	}

}
