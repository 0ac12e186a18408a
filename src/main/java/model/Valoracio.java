/*
 * Maps a rating a client gives a product, in table valoracions. The key is the client and product
 * pair, so each client can rate a given product at most once. The client and product getters read
 * through the embedded ValoracioPK, which the three-argument constructor builds.
 */
package model;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "valoracions")
public class Valoracio implements Serializable {

    @EmbeddedId protected ValoracioPK valoracioPK;  // Un mateix producte per un client només es pot puntuar una vegada.
    /**
     * The score itself, as a float; no range is checked in this class.
     */
    private float valoracio;

    /**
     * Leaves the key null for JPA; getClient and getProducte need it set first.
     */
    public Valoracio(){}

    public Valoracio(Client client, Producte producte, float valoracio){
        valoracioPK = new ValoracioPK(client, producte);
        this.valoracio = valoracio;
    }

    public ValoracioPK getValoracioPK() {
        return valoracioPK;
    }

    public void setValoracioPK(ValoracioPK valoracioPK){
        this.valoracioPK = valoracioPK;
    }

    public Client getClient(){
        return valoracioPK.getClient();
    }

    public Producte getProducte(){
        return valoracioPK.getProducte();
    }

    public void setValoracio(float valoracio){
        this.valoracio = valoracio;
    }

    public float getValoracio(){
        return valoracio;
    }

}
