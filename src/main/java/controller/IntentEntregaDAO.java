package controller;

import java.util.List;

import model.Enviament;
import model.IntentEntrega;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import util.HibernateUtil;

//Classe abstracta amb mètodes estàtics per el control dels intents d'entrega
public abstract class IntentEntregaDAO {

    /**
     * These are per-call fields, set on the fresh instance each static method creates.
     */
    private Session sesion;
    private Transaction tx;

    //Obte un objecte sessió i inicialitza la transacció
    private void iniciaOperacion() throws HibernateException {
        sesion = HibernateUtil.getSessionFactory().openSession();
        tx = sesion.beginTransaction();
    }

    //Desfem la transacció i llencem una excepció
    private void manejaExcepcion(HibernateException he)
            throws HibernateException {
        // Undo the transaction first, while the session is still open.
        if (tx != null) {
            tx.rollback();
        }
        // This always throws. The caller gets this wrapper with the original exception as its
        // cause.
        throw new HibernateException("Ocurrió un error en la capa de acceso a datos", he);
    }

    //Guarda l'objecte com un objet intentEntrega 
    public static void guardaIntentEntrega(IntentEntrega intentEntrega) {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        IntentEntregaDAO dummy = new IntentEntregaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // The returned identifier is ignored. An intent is found by its enviament and attempt
            // number.
            dummy.sesion.save(intentEntrega);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Actualitza l'objecte enviat com a intentEntrega
    public static void actualizaIntentEntrega(IntentEntrega intentEntrega) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        IntentEntregaDAO dummy = new IntentEntregaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.update(intentEntrega);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Elimina l'objecte enviat
    public static void eliminaIntentEntrega(IntentEntrega intentEntrega) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        IntentEntregaDAO dummy = new IntentEntregaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.delete(intentEntrega);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Retorna l'entitat IntentEntrega que correspon a l'enviament i al número d'intent enviats
    public static IntentEntrega obtenIntentEntrega(Enviament enviament, int intentEntrega) throws HibernateException {
        IntentEntrega intent = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        IntentEntregaDAO dummy = new IntentEntregaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // The key is composite: the enviament id together with the attempt number, both stored
            // in intentEntregaPK.
            Query query = dummy.sesion.createQuery("FROM IntentEntrega i WHERE i.intentEntregaPK.enviament =:enviament AND i.intentEntregaPK.intentEntrega=:intentEntrega ");
            // enviament must be non-null, because only its id is bound. For example, enviament 5
            // and intentEntrega 2 select the second attempt of shipment 5.
            query.setInteger("enviament", enviament.getIdEnviament());
            query.setInteger("intentEntrega", intentEntrega);
            // This is null when that attempt does not exist. More than one match makes
            // uniqueResult throw.
            intent = (IntentEntrega) query.uniqueResult();
        } finally {
            // The session is closed even if the query fails. No rollback is done here.
            dummy.sesion.close();
        }
        return intent;
    }

    //Retorna una llista amb tots els objectes intentEntrega
    public static List<IntentEntrega> obtenLlistaIntentsEntrega() throws HibernateException {
        List<IntentEntrega> intentsEntrega = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        IntentEntregaDAO dummy = new IntentEntregaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // If there are no rows, the result is an empty list.
            intentsEntrega = dummy.sesion.createQuery("from IntentEntrega").list();
        } finally {
            dummy.sesion.close();
        }
        return intentsEntrega;
    }
}
