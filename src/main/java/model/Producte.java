/*
 * Maps a product in table productes, with price, stock, image reference and a stored average
 * rating. It links many-to-one to its Categoria through column categoriaId. Its ratings are the
 * Valoracio rows whose composite key points back at this product; they load with the product and
 * are cascaded with every operation on it. valoracioMitjana is a plain column set only through the
 * constructor or setValoracioMitjana, and addValoracio does not recompute it.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

@Entity
@Table(name = "productes")
public class Producte implements Serializable {

    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int idProducte;
    private String nomProducte;
    private String descripcio;
    private float preu;
    private String imatge;
    private int estoc;
    private float valoracioMitjana;
    /**
     * This side owns the category link; the foreign key column categoriaId lives in productes.
     */
    @ManyToOne @JoinColumn(name = "categoriaId") private Categoria categoria;
    /**
     * mappedBy names the producte field inside Valoracio's embedded key, so the foreign key lives
     * in valoracions and this list is the inverse side. LazyCollectionOption.FALSE loads it
     * together with the product, and CascadeType.ALL carries persist, merge and remove on to the
     * ratings. It starts as an empty list so addValoracio works on a new product.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "valoracioPK.producte") @LazyCollection(LazyCollectionOption.FALSE) private List<Valoracio> valoracions = new ArrayList<>();

    public Producte(){

    }

    /**
     * Ratings are not taken here; the list keeps its empty default.
     */
    public Producte(int idProducte, String nomProducte, String descripcio, float preu, String imatge, int estoc, float valoracioMitjana, Categoria categoria){
        this.idProducte = idProducte;
        this.nomProducte = nomProducte;
        this.descripcio = descripcio;
        this.preu = preu;
        this.imatge = imatge;
        this.estoc = estoc;
        this.valoracioMitjana = valoracioMitjana;
        this.categoria = categoria;
    }

    private void setIdProducte(int idProducte){
        this.idProducte = idProducte;
    }

    public int getIdProducte(){
        return idProducte;
    }

    public void setNomProducte(String nomProducte){
        this.nomProducte = nomProducte;
    }

    public String getNomProducte(){
        return nomProducte;
    }

    public void setDescripcio(String descripcio){
        this.descripcio = descripcio;
    }

    public String getDescripcio(){
        return descripcio;
    }

    public void setPreu(float preu){
        this.preu = preu;
    }

    public float getPreu(){
        return preu;
    }

    public void setImatge(String imatge){
        this.imatge = imatge;
    }

    public String getImatge(){
        return imatge;
    }

    public void setEstoc(int estoc){
        this.estoc = estoc;
    }

    public int getEstoc(){
        return estoc;
    }

    public void setValoracioMitjana(float valoracioMitjana){
        this.valoracioMitjana = valoracioMitjana;
    }

    public float getValoracioMitjana(){
        return valoracioMitjana;
    }

    public void setCategoria(Categoria categoria){
        this.categoria = categoria;
    }

    public Categoria getCategoria(){
        return categoria;
    }

    /**
     * Replaces the list reference; a null list makes addValoracio and getValoracions callers fail.
     */
    public void setValoracions(List<Valoracio> valoracions){
        this.valoracions = valoracions;
    }

    public List<Valoracio> getValoracions(){
        return valoracions;
    }

    /**
     * Only this side changes: the stored link comes from the product inside the rating's key, so
     * the Valoracio must be built with this same product.
     */
    public void addValoracio(Valoracio valoracio){
        valoracions.add(valoracio);
    }

}
