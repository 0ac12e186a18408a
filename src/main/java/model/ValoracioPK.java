/*
 * Composite key of Valoracio: many-to-one references to the Client (column client) and the
 * Producte (column producte). Equality and hashing compare only the two ids. So two key objects
 * holding different instances of the same client and product count as the same key, as JPA
 * requires to match a key to a row.
 */
package model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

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

    // Dues claus són iguals quan tenen el mateix client i el mateix producte (pels seus ids)
    @Override
    public boolean equals(Object obj) {
        // instanceof is also false for null, so equals(null) returns false without touching
        // fields.
        if (!(obj instanceof ValoracioPK)) {
            return false;
        }
        ValoracioPK altra = (ValoracioPK) obj;
        // Compares by id: keys (client 3, product 7) and (client 3, product 7) are equal even when
        // the entities are separate copies. A key with a null client or product throws
        // NullPointerException here.
        return client.getIdUsuari() == altra.client.getIdUsuari()
                && producte.getIdProducte() == altra.producte.getIdProducte();
    }

    @Override
    public int hashCode() {
        // Hashes the same two ids that equals compares, so equal keys always give the same hash.
        return Objects.hash(client.getIdUsuari(), producte.getIdProducte());
    }
}
