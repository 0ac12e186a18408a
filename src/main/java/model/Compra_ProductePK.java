/*
 * Embeddable composite key that joins a purchase and a product through two foreign key columns and
 * compares them by their ids.
 */
package model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Embeddable
public class Compra_ProductePK implements Serializable{

    @ManyToOne
    @JoinColumn(name = "compra")
    private Compra compra;
    
    @ManyToOne
    @JoinColumn(name = "producte")
    private Producte producte;
    
    public Compra_ProductePK()  {
        
    }
    
    public Compra_ProductePK(Compra compra, Producte producte) {
        this.compra = compra;
        this.producte = producte;
    }
    
    /**
     * The private setters keep the key fixed after construction; the mapping annotations sit on
     * the fields, so JPA reads and writes those directly.
     */
    @SuppressWarnings("unused")
    private void setCompra(Compra compra) {
        this.compra = compra;
    }
    
    public Compra getCompra() {
        return compra;
    }
    
    @SuppressWarnings("unused")
    private void setProducte(Producte producte) {
        this.producte = producte;
    }
    
    public Producte getProducte() {
        return producte;
    }
    
    // Dues claus són iguals quan tenen la mateixa compra i el mateix producte (pels seus ids)
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Compra_ProductePK)) {
            return false;
        }
        Compra_ProductePK altra = (Compra_ProductePK) obj;
        // For example, keys for purchase 5 with product 7 are equal even when built from different
        // instances. hashCode hashes the same two ids, so equal keys share a hash. A purchase not
        // yet saved has id 0.
        return compra.getIdCompra() == altra.compra.getIdCompra()
                && producte.getIdProducte() == altra.producte.getIdProducte();
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(compra.getIdCompra(), producte.getIdProducte());
    }
}
