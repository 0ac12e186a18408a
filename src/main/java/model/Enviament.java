/*
 * JPA entity for the shipment of one purchase: its carrier, status, notes, and pickup and delivery
 * dates and times kept in separate columns, plus the delivery attempts made. Its id is not
 * generated; the full constructor copies it from the purchase, so the two records share one
 * number. Delivery attempts are IntentEntrega entities whose composite key points back here, and
 * they are loaded eagerly.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

//Contiene dos fechas y dos horas, una de recogida y otra de entrega.

@Entity
@Table(name = "enviaments")
public class Enviament implements Serializable {

	/**
	 * No generator: the id must be set before saving, normally through the full constructor.
	 */
	@Id
	private int idEnviament;
	/**
	 * This side keeps its own compra column, and Compra also has an enviament column for the same
	 * link.
	 */
	@OneToOne
	@JoinColumn(name = "compra")
	private Compra compra;
	private String observacions;
	/**
	 * Shipment status texts; estatEnviament starts at the first one, but the setter and
	 * constructor accept any string.
	 */
	public static final String ESTAT[] = { "Tramitándose", "Preparado", "Recogido", "Entregado" };
	private String estatEnviament = ESTAT[0];
	/**
	 * Date and time are stored apart: TemporalType.DATE keeps only the day and TIME keeps only the
	 * time of day, so both fields are needed for a full moment.
	 */
	@Temporal(TemporalType.DATE)
	private Date dataRecollida;
	@Temporal(TemporalType.TIME)
	private Date horaRecollida;
	@Temporal(TemporalType.DATE)
	private Date dataEntrega;
	@Temporal(TemporalType.TIME)
	private Date horaEntrega;
	/**
	 * mappedBy targets the enviament field inside each attempt's embedded key, and cascade ALL
	 * saves and deletes the attempts with the shipment.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "intentEntregaPK.enviament")
	@LazyCollection(LazyCollectionOption.FALSE)
	private List<IntentEntrega> intentsEntrega = new ArrayList<>();
	/**
	 * Many shipments can share one carrier, referenced through the transportista column.
	 */
	@ManyToOne
	@JoinColumn(name = "transportista")
	private Transportista transportista;

	public Enviament() {
	}

	/**
	 * compra must not be null and should already be saved, since its id becomes this shipment's
	 * id: a purchase with id 12 gives shipment 12, and an unsaved one gives 0. The attempts list
	 * is stored as given.
	 */
	public Enviament(Compra compra, String observacions, String estatEnviament, Date dataRecollida, Date horaRecollida,
			Date dataEntrega, Date horaEntrega, List<IntentEntrega> intentsEntrega, Transportista transportista) {
		this.idEnviament = compra.getIdCompra();
		this.compra = compra;
		this.observacions = observacions;
		this.estatEnviament = estatEnviament;
		this.dataRecollida = dataRecollida;
		this.horaRecollida = horaRecollida;
		this.dataEntrega = dataEntrega;
		this.horaEntrega = horaEntrega;
		this.intentsEntrega = intentsEntrega;
		this.transportista = transportista;
	}

	private void setIdEnviament(int idEnviament) {
		this.idEnviament = idEnviament;
	}

	public int getIdEnviament() {
		return idEnviament;
	}

	public void setCompra(Compra compra) {
		this.compra = compra;
	}

	public Compra getCompra() {
		return compra;
	}

	public void setObservacions(String observacions) {
		this.observacions = observacions;
	}

	public String getObservacions() {
		return observacions;
	}

	public void setEstatEnviament(String estatEnviament) {
		this.estatEnviament = estatEnviament;
	}

	public String getEstatEnviament() {
		return estatEnviament;
	}

	public void setDataRecollida(Date dataRecollida) {
		this.dataRecollida = dataRecollida;
	}

	public Date getDataRecollida() {
		return dataRecollida;
	}

	public void setHoraRecollida(Date horaRecollida) {
		this.horaRecollida = horaRecollida;
	}

	public Date getHoraRecollida() {
		return horaRecollida;
	}

	public void setDataEntrega(Date dataEntrega) {
		this.dataEntrega = dataEntrega;
	}

	public Date getDataEntrega() {
		return dataEntrega;
	}

	public void setHoraEntrega(Date horaEntrega) {
		this.horaEntrega = horaEntrega;
	}

	public Date getHoraEntrega() {
		return horaEntrega;
	}

	public void setIntentsEntrega(List<IntentEntrega> intentsEntrega) {
		this.intentsEntrega = intentsEntrega;
	}

	public List<IntentEntrega> getIntentsEntrega() {
		return intentsEntrega;
	}

	public void addIntent(IntentEntrega intentEntrega) {
		intentsEntrega.add(intentEntrega);
	}

	public void setTransportista(Transportista transportista) {
		this.transportista = transportista;
	}

	public Transportista getTransportista() {
		return transportista;
	}

}
