/*
 * Maps a payment method in table metodesPagament: a database-generated id, a type label and a
 * surcharge held as a float. The id has only a private setter, so outside code sets it only
 * through the three-argument constructor.
 */
package model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "metodesPagament")
public class MetodePagament implements Serializable {

    /**
     * IDENTITY makes the database's auto-increment column assign the id when the row is inserted.
     */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) private int idMetodePagament;
    private String tipusPagament;
    private float sobreCost;

    /**
     * No-argument constructor that JPA uses to instantiate loaded rows.
     */
    public MetodePagament(){

    }

    public MetodePagament(int idMetodePagament, String tipusPagament, float sobreCost){
        this.idMetodePagament = idMetodePagament;
        this.tipusPagament = tipusPagament;
        this.sobreCost = sobreCost;
    }

    private void setIdMetodePagament(int idMetodePagament){
        this.idMetodePagament = idMetodePagament;
    }

    public int getIdMetodePagament(){
        return idMetodePagament;
    }

    public void setTipusPagament(String tipusPagament){
        this.tipusPagament = tipusPagament;
    }

    public String getTipusPagament(){
        return tipusPagament;
    }

    public void setSobreCost(float sobreCost){
        this.sobreCost = sobreCost;
    }

    public float getSobreCost(){
        return sobreCost;
    }
}
