/*
 * JPA entity for one purchase: its client, timestamp, status, total price, payment method,
 * shipment and the product lines bought. The lines are Compra_Producte rows whose composite key
 * points back to this purchase. They are loaded eagerly, so they stay readable after the session
 * closes. The status is kept as plain text and starts at the first entry of ESTAT.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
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

@Entity
@Table(name = "compres")
public class Compra implements Serializable {

    /**
     * Assigned by the database on insert; until then it is 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int idCompra;
    @ManyToOne
    @JoinColumn(name = "clientId")
    private Client client;
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataCompra;
	//Lista de estados posibles 
	public static final String ESTAT[] = { "Esperando Pago", "Tramitándose (Pago Pendiente - Contrareembolso)",
			" Tramitándose (Pagado)", "Preparado", "Enviado ", "Entregado" };
	/**
	 * Nothing checks that the status stays one of the ESTAT texts: the constructor and
	 * setEstatCompra store any string, null included.
	 */
	private String estatCompra = ESTAT[0]; //Estado inicial por defecto
	/**
	 * mappedBy names the compra field inside each line's embedded key, so the line table holds the
	 * foreign key, and cascade ALL saves and deletes the lines with the purchase.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "compra_ProductePK.compra")
	@LazyCollection(LazyCollectionOption.FALSE)
	private List<Compra_Producte> llistaCompra = new ArrayList<>();
	/**
	 * Stored as given; nothing here recomputes it from the lines.
	 */
	private float preuTotal;                                                                                          
    @ManyToOne
    @JoinColumn(name = "metodePagament")
	private MetodePagament metodePagament; 
    /**
     * Keeps a foreign key column named enviament in this table, while Enviament keeps its own
     * compra column for the reverse direction.
     */
    @OneToOne
    @JoinColumn(name = "enviament") //One to one implica que la Foreign Key se ponga en esta tabla
	private Enviament enviament;                                                                                     

    public Compra() {
    }
    
    /**
     * The list passed in replaces the empty default, so a null list makes addProducte throw
     * NullPointerException.
     */
    public Compra(int idCompra, Client client, Date dataCompra, List<Compra_Producte> llistaCompra, String estatCompra,
    		float preuTotal, MetodePagament metodePagament, Enviament enviament) {
		this.idCompra = idCompra;
		this.client = client;
		this.dataCompra = dataCompra;
		this.llistaCompra = llistaCompra;
		this.estatCompra = estatCompra;
		this.preuTotal = preuTotal;
		this.metodePagament = metodePagament;
		this.enviament = enviament;
		
	}
    
    private void setIdCompra(int idCompra) {
    	this.idCompra = idCompra;
    }
    
    public int getIdCompra() {
		return idCompra;
	}
    
    public void setClient(Client client) {
    	this.client = client;
    }
    
    public Client getClient() {
		return client;
	}
    
    public void setDataCompra(Date dataCompra) {
    	this.dataCompra = dataCompra;
    }
    
    public Date getDataCompra() {
		return dataCompra;
	}
    
    public void setLlistaCompra(List<Compra_Producte> llistaCompra) {
    	this.llistaCompra = llistaCompra;
    }
    
    public List<Compra_Producte> getLlistaCompra() {
		return llistaCompra;
	}
    
    /**
     * Only appends to the in-memory list; the line's key must already reference this purchase for
     * the row to be linked.
     */
    public void addProducte(Compra_Producte producte) {
    	llistaCompra.add(producte);
    }
    
    public void setEstatCompra(String estatCompra) {
    	this.estatCompra = estatCompra;
    }
    
    public String getEstatCompra() {
		return estatCompra;
	}
    
    public void setPreuTotal(float preuTotal) {
    	this.preuTotal = preuTotal;
    }
    
    public float getPreuTotal() {
		return preuTotal;
	}
	

	public void setMetodePagament(MetodePagament metodePagament) {
		this.metodePagament = metodePagament;
	}

	public MetodePagament getMetodePagament() {
		return metodePagament;
	}

	public void setEnviament(Enviament enviament) {
		this.enviament = enviament;
	}

	public Enviament getEnviament() {
		return enviament;
	}
    
    
}
