package controller;

import java.util.List;

import model.Enviament;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

import util.HibernateUtil;

//Classe abstracta amb mètodes estàtics per el control de l'entitat Enviament
public abstract class EnviamentDAO {

    /**
     * These are filled only on the anonymous instance each static method creates, so concurrent
     * calls each have their own session.
     */
    private Session sesion;
    private Transaction tx;

    //Obte un objecte sessió i inicialitza la transacció
    private void iniciaOperacion() throws HibernateException {
        sesion = HibernateUtil.getSessionFactory().openSession();
        // Every operation gets a new session and transaction, and nothing is reused across calls.
        tx = sesion.beginTransaction();
    }

    //Desfem la transacció i llencem una excepció
    private void manejaExcepcion(HibernateException he)
            throws HibernateException {
        // The rollback undoes anything flushed before the failure. The session is closed
        // afterwards by finally.
        if (tx != null) {
            tx.rollback();
        }
        // This always throws, so callers propagate this wrapper and their own throw is never
        // reached.
        throw new HibernateException("Ocurrió un error en la capa de acceso a datos", he);
    }

    //Guarda l'objecte com un objet enviament, i retorna el seu ID
    public static int guardaEnviament(Enviament enviament) {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        EnviamentDAO dummy = new EnviamentDAO() {
        };
        int id;
        try {
            dummy.iniciaOperacion();
            // This cast assumes the Enviament id is generated as an Integer.
            id = (Integer) dummy.sesion.save(enviament);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
        return id;
    }

    //Actualitza l'objecte enviat com a Enviament
    public static void actualizaEnviament(Enviament enviament) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        EnviamentDAO dummy = new EnviamentDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // The object passed in must carry the id of an existing Enviament.
            dummy.sesion.update(enviament);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Elimina l'objecte enviat
    public static void eliminaEnviament(Enviament enviament) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        EnviamentDAO dummy = new EnviamentDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.delete(enviament);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Retorna l'enviament que correspon a l'ID
    public static Enviament obtenEnviament(int idEnviament) throws HibernateException {
        Enviament enviament = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        EnviamentDAO dummy = new EnviamentDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // If no Enviament has the id, this is null.
            enviament = dummy.sesion.get(Enviament.class, idEnviament);
        } finally {
            // Reads have no catch, so the exception reaches the caller as thrown, but the session
            // is still closed.
            dummy.sesion.close();
        }
        return enviament;
    }

    //Retorna una llista de tots els enviaments
    public static List<Enviament> obtenLlistaEnviaments() throws HibernateException {
        List<Enviament> listaEnviaments = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        EnviamentDAO dummy = new EnviamentDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // This returns an empty list when there are no rows.
            listaEnviaments = dummy.sesion.createQuery("from  Enviament").list();
        } finally {
            dummy.sesion.close();
        }
        return listaEnviaments;
    }
}
