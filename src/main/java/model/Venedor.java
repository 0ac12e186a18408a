/*
 * Maps a seller user; its row in venedors holds only the id joined to usuaris, and all its data
 * comes from Usuari.
 */
package model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "venedors")
public class Venedor extends Usuari implements Serializable {

    public Venedor(){

    }

    public Venedor(int idUsuari, String login, String password, String nom, String cognoms, String nif, String telefon, String email, String direccio,
                   String localitat, int codiPostal, String pais){

        // Every value is passed to Usuari's constructor, since sellers add no fields of their own.
        super(idUsuari, login, password, nom, cognoms, nif, telefon, email, direccio, localitat, codiPostal, pais);
    }
}
