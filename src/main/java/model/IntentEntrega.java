/*
 * Maps one delivery attempt in table intentsEntrega. Its key joins the Enviament and an attempt
 * number, so one shipment can hold several attempts. The date and time of the attempt go in
 * separate columns. The shipment and number getters read through the key object, so it must first
 * be set, either by the four-argument constructor or by setIntentEntregaPK.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "intentsEntrega")
public class IntentEntrega implements Serializable {

    @EmbeddedId protected IntentEntregaPK intentEntregaPK;  // Utilitzarem una clau primària composta perquè un enviament pot tindre múltiples intents d'entrega.
    /**
     * Only the calendar date is persisted (TemporalType.DATE); the time of day lives in
     * horaIntent.
     */
    @Temporal(TemporalType.DATE) private Date dataIntent;
    /**
     * Only the time of day is persisted (TemporalType.TIME), so the date part of this value is not
     * kept.
     */
    @Temporal(TemporalType.TIME) private Date horaIntent;


    /**
     * No-argument constructor that JPA uses when loading; the key stays null here, so getEnviament
     * and getIntentEntregat throw NullPointerException until a key is set.
     */
    public IntentEntrega(){}

    public IntentEntrega(Enviament enviament, int intentEntrega, Date dataIntent, Date horaIntent){
        // Both halves of the composite id are fixed here, at construction.
        intentEntregaPK = new IntentEntregaPK(enviament, intentEntrega);
        this.dataIntent = dataIntent;
        this.horaIntent = horaIntent;
    }

    public IntentEntregaPK getIntentEntregaPK() {
        return intentEntregaPK;
    }

    public void setIntentEntregaPK(IntentEntregaPK intentEntregaPK) {
        this.intentEntregaPK = intentEntregaPK;
    }

    public Enviament getEnviament(){
        return intentEntregaPK.getEnviament();
    }

    public int getIntentEntregat(){
        return intentEntregaPK.getIntentEntrega();
    }

    public void setDataIntent(Date dataIntent){
        this.dataIntent = dataIntent;
    }

    public Date getDataIntent(){
        return dataIntent;
    }

    public void setHoraIntent(Date horaIntent){
        this.horaIntent = horaIntent;
    }

    public Date getHoraIntent(){
        return horaIntent;
    }
}
