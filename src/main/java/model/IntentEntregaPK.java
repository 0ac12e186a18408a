/*
 * Composite key embedded in IntentEntrega: a many-to-one reference to the Enviament (column
 * enviament) plus the attempt number (column intentEntrega). The setters are private, so outside
 * code sets the parts only through the two-argument constructor.
 */
package model;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Embeddable
public class IntentEntregaPK implements Serializable {
    @ManyToOne @JoinColumn(name = "enviament") private Enviament enviament;
    @JoinColumn(name = "intentEntrega") private int intentEntrega;

    /**
     * Empty constructor that JPA needs to create the embeddable when loading.
     */
    public IntentEntregaPK(){

    }

    public IntentEntregaPK(Enviament enviament, int intentEntrega){
        this.enviament = enviament;
        this.intentEntrega = intentEntrega;
    }

    private void setEnviament(Enviament enviament){
        this.enviament = enviament;
    }

    public Enviament getEnviament(){
        return enviament;
    }

    private void setIntentEntrega(int intentEntrega){
        this.intentEntrega = intentEntrega;
    }

    public int getIntentEntrega(){
        return intentEntrega;
    }
}
