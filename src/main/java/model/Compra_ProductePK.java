package model;

import java.io.Serializable;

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
    
    
}
