/*
 * Saves, updates, deletes and reads ratings through Hibernate, opening a separate session and
 * transaction per call via a throwaway anonymous subclass whose fields hold them. Write methods
 * commit on success. On a HibernateException, manejaExcepcion rolls back and throws a new
 * exception wrapping the original, and every method closes its session in finally.
 * comprovarSiVotat checks whether a client has already rated a product by querying the composite
 * key.
 */
package controller;

import java.util.List;

import model.Client;
import model.Producte;
import model.Valoracio;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import util.HibernateUtil;

public abstract class ValoracioDAO {

    private Session sesion;
    /**
     * Transaction begun by iniciaOperacion; manejaExcepcion checks it for null before rolling
     * back.
     */
    private Transaction tx;

    private void iniciaOperacion() throws HibernateException {
        sesion = HibernateUtil.getSessionFactory().openSession();
        tx = sesion.beginTransaction();
    }

    /**
     * Rolls back and always throws, so the caller sees a new HibernateException whose cause is the
     * original one.
     */
    private void manejaExcepcion(HibernateException he)
            throws HibernateException {
        if (tx != null) {
            tx.rollback();
        }
        throw new HibernateException("Ocurrió un error en la capa de acceso a datos", he);
    }
    
    public static void guardaValoracio(Valoracio valoracio) {
        ValoracioDAO dummy = new ValoracioDAO() {};
        
        try {
            dummy.iniciaOperacion();
            dummy.sesion.save(valoracio);
            // Committing inside the try means a failing insert is caught and rolled back here,
            // before the session is closed.
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        }finally{
            dummy.sesion.close();
        }
    }

    public static void actualizaValoracio(Valoracio valoracio) throws HibernateException {
        ValoracioDAO dummy = new ValoracioDAO() {};
        try {
            dummy.iniciaOperacion();
            dummy.sesion.update(valoracio);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        }finally{
            dummy.sesion.close();
        }
    }

    public static void eliminaValoracio(Valoracio valoracio) throws HibernateException {
        ValoracioDAO dummy = new ValoracioDAO() {};
        try {
            dummy.iniciaOperacion();
            dummy.sesion.delete(valoracio);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        }finally{
            dummy.sesion.close();
        }
    }
    
    /**
     * Returns true when a rating exists whose key pairs this client with this product; both
     * parameters are bound as entities, that is, by their identifiers.
     */
    public static boolean comprovarSiVotat(Client client, Producte producte)
            throws HibernateException {
        Valoracio valoracio = null;
        ValoracioDAO dummy = new ValoracioDAO() {
        };
        boolean existeix = false;
        try {

            dummy.iniciaOperacion();
            Query query =
                    dummy.sesion.createQuery(
                            "FROM Valoracio v WHERE v.valoracioPK.client = :client AND  v.valoracioPK.producte= :producte");
            query.setParameter("client", client);
            query.setParameter("producte", producte);
            // uniqueResult returns null when there is no rating for the pair and throws if more
            // than one row matches.
            valoracio = (Valoracio) query.uniqueResult();
            if (valoracio != null) {

                existeix = true;
            }

        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);

        } finally {
        	dummy.sesion.close();
        }
        return existeix;
    }
    
    /**
     * With no catch block, exceptions from this read propagate unchanged, and the session is still
     * closed in finally.
     */
    public static Valoracio obtenValoracio(int idValoracio) throws HibernateException {
        Valoracio valoracio = null;
        ValoracioDAO dummy = new ValoracioDAO() {};
        try {
            dummy.iniciaOperacion();
            valoracio = dummy.sesion.get(Valoracio.class, idValoracio);
        } finally {
            dummy.sesion.close();
        }
        return valoracio;
    }


    /**
     * Loads every rating; the raw list returned by the HQL query is why the unchecked warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    public static List<Valoracio> obtenListaValoracions() throws HibernateException {
        List<Valoracio> listaValoracions = null;
        ValoracioDAO dummy = new ValoracioDAO() {};
        try {
            dummy.iniciaOperacion();
            listaValoracions = dummy.sesion.createQuery("from Valoracio").list();
        } finally {
            dummy.sesion.close();
        }
        return listaValoracions;
    }
    
}
