package model;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Both fields are foreign keys and together form the primary key. Producte maps its rating list
 * through the producte field here.
 */
@Embeddable
public class ValoracioPK implements Serializable {
    @ManyToOne @JoinColumn(name = "client") private Client client;
    @ManyToOne @JoinColumn(name = "producte") private Producte producte;

    public ValoracioPK(){

    }

    public ValoracioPK(Client client, Producte producte){
        this.client = client;
        this.producte = producte;
    }

    private void setClient(Client client){
        this.client = client;
    }

    public Client getClient(){
        return client;
    }

    private void setProducte(Producte producte){
        this.producte = producte;
    }

    public Producte getProducte() {
        return producte;
    }
}
