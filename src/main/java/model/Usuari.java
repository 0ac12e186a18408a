/*
 * Abstract root of the user hierarchy: holds the login, password, personal data and postal address
 * common to every user kind, in table usuaris. With JOINED inheritance, each subclass such as
 * Transportista or Venedor has its own table joined to usuaris by the id, so loading a subclass
 * reads both rows. The id has only a private setter, so outside code sets it only through the
 * twelve-argument constructor.
 */
package model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

@Entity
@Table(name = "usuaris")
@Inheritance(strategy = InheritanceType.JOINED)

public abstract class Usuari implements Serializable {
    /**
     * GenerationType.TABLE draws ids from a generator table managed by the persistence provider
     * rather than from an auto-increment column; the one id is shared by the usuaris row and the
     * subclass row.
     */
    @Id @GeneratedValue(strategy = GenerationType.TABLE) private int idUsuari;
    private String login;
    private String password;
    private String nom;
    private String cognoms;
    private String nif;
    private String telefon;
    private String email;
    private String direccio;
    private String localitat;
    /**
     * Held as an int, so a postal code with a leading zero such as 08001 is kept as 8001.
     */
    private int codiPostal;
    private String pais;

    /**
     * No-argument constructor for JPA; the subclasses' empty constructors call it implicitly.
     */
    public Usuari(){

    }

    /**
     * Called through super(...) by the subclass constructors, which pass all twelve shared values
     * straight through.
     */
    public Usuari(int idUsuari, String login, String password, String nom, String cognoms, String nif, String telefon, String email, String direccio,
                  String localitat, int codiPostal, String pais){
        this.idUsuari = idUsuari;
        this.login = login;
        this.password = password;
        this.nom = nom;
        this.cognoms = cognoms;
        this.nif = nif;
        this.telefon = telefon;
        this.email = email;
        this.direccio = direccio;
        this.localitat = localitat;
        this.codiPostal = codiPostal;
        this.pais = pais;
    }

    private void setIdUsuari(int idUsuari){
        this.idUsuari = idUsuari;
    }

    public int getIdUsuari(){
        return idUsuari;
    }

    public void setLogin(String login){
        this.login = login;
    }

    public String getLogin(){
        return login;
    }

    public void setPassword(String password){
        this.password = password;
    }

    public String getPassword(){
        return password;
    }

    public void setNom(String nom){
        this.nom = nom;
    }

    public String getNom(){
        return nom;
    }

    public void setCognoms(String cognoms){
        this.cognoms = cognoms;
    }

    public String getCognoms(){
        return cognoms;
    }

    public void setNif(String nif){
        this.nif = nif;
    }

    public String getNif(){
        return nif;
    }

    public void setTelefon(String telefon){
        this.telefon = telefon;
    }

    public String getTelefon(){
        return telefon;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public String getEmail(){
        return email;
    }

    public void setDireccio(String direccio){
        this.direccio = direccio;
    }

    public String getDireccio(){
        return direccio;
    }

    public void setLocalitat(String localitat){
        this.localitat = localitat;
    }

    /**
     * Returns localitat; annotations sit on the fields, so JPA uses field access and getter names
     * do not affect the column mapping.
     */
    public String getLocalitt(){
        return localitat;
    }

    public void setCodiPostal(int codiPostal){
        this.codiPostal = codiPostal;
    }

    public int getCodiPostal(){
        return codiPostal;
    }

    public void setPais(String pais){
        this.pais = pais;
    }

    public String getPais(){
        return pais;
    }
}
