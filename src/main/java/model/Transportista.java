/*
 * Maps a carrier user. Under Usuari's joined inheritance, its row in transportistes holds only its
 * id plus its own columns. It belongs to one EmpresaTransportista via column empresa. It also
 * holds the Enviament rows whose transportista field points to it; these are loaded with the
 * carrier and cascade every operation.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

@Entity
@Table(name = "transportistes")

public class Transportista extends Usuari implements Serializable {

    @ManyToOne @JoinColumn(name = "empresa") private EmpresaTransportista empresa;
    /**
     * Because of mappedBy, Enviament's transportista field owns the foreign key, so adding to this
     * list does not link a shipment unless that field is also set.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "transportista") @LazyCollection(LazyCollectionOption.FALSE) List<Enviament> enviaments = new ArrayList<>();

    public Transportista(){

    }

    /**
     * The list passed in replaces the empty default; a null list makes addEnviament throw
     * NullPointerException.
     */
    public Transportista(int idUsuari, String login, String password, String nom, String cognoms, String nif, String telefon, String email, String direccio,
                         String localitat, int codiPostal, String pais, EmpresaTransportista empresa, List<Enviament> enviaments){

        // The shared user columns are filled through Usuari's constructor before the carrier's own
        // fields.
        super(idUsuari, login, password, nom, cognoms, nif, telefon, email, direccio, localitat, codiPostal, pais);

        this.empresa = empresa;
        this.enviaments = enviaments;
    }

    public void setEmpresa(EmpresaTransportista empresa){
        this.empresa = empresa;
    }

    public EmpresaTransportista getEmpresa() {
        return empresa;
    }

    public void setEnviaments(List<Enviament> enviaments){
        this.enviaments = enviaments;
    }

    public List<Enviament> getEnviaments(){
        return enviaments;
    }

    public void addEnviament(Enviament enviament){
        enviaments.add(enviament);
    }
}
