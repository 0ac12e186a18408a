package controller;

import java.util.List;

import model.Compra;
import model.Compra_Producte;
import model.Producte;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import util.HibernateUtil;

//Class abstra amb mètodes estàtics per el control de les comandes dels productes
public abstract class Compra_ProducteDAO {

    /**
     * These are per-call state, held by the throwaway instance each static method creates.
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
        if (tx != null) {
            tx.rollback();
        }
        // This always throws, so the rethrow in the callers is never reached.
        throw new HibernateException("Ocurrió un error en la capa de acceso a datos", he);
    }

    //Guarda l'objecte com un objet compra_producte 
    public static void guardaCompra_Producte(Compra_Producte compra) {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        Compra_ProducteDAO dummy = new Compra_ProducteDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // The identifier returned by save is not used. These rows are found by the pair of
            // compra and producte, not by a single id.
            dummy.sesion.save(compra);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Actualitza l'objecte enviat com a compra_producte
    public static void actualizaCompra_Producte(Compra_Producte compra) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        Compra_ProducteDAO dummy = new Compra_ProducteDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.update(compra);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Elimina l'objecte enviat
    public static void eliminaCompra_Producte(Compra_Producte compra) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        Compra_ProducteDAO dummy = new Compra_ProducteDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.delete(compra);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Retorna l'entitat Compra_Producte que correspon a la compra i el producte enviats
    public static Compra_Producte obtenCompra_Producte(Compra compra, Producte producte) throws HibernateException {
        Compra_Producte compra_Producte = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        Compra_ProducteDAO dummy = new Compra_ProducteDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // The key is composite. A row is identified by the compra and producte stored together
            // in compra_ProductePK.
            Query query = dummy.sesion.createQuery("FROM Compra_Producte c WHERE c.compra_ProductePK.compra = :compra AND c.compra_ProductePK.producte= :producte");
            // Only the ids are bound, so both arguments must be non-null or the getters throw
            // NullPointerException. For example, compra 7 and producte 12 match the row whose key
            // holds 7 and 12.
            query.setInteger("compra", compra.getIdCompra());
            query.setInteger("producte", producte.getIdProducte());
            // This is null when no row has that pair. More than one match makes uniqueResult
            // throw.
            compra_Producte = (Compra_Producte) query.uniqueResult();
        } finally {
            // The session is closed even when the query fails. There is no rollback here, and the
            // exception propagates unchanged.
            dummy.sesion.close();
        }
        return compra_Producte;
    }

    //Retorna una llista amb tots els objectes compra_producte
    public static List<Compra_Producte> obtenLlistaCompra_Productes() throws HibernateException {
        List<Compra_Producte> listaCompres = null;
        
        Compra_ProducteDAO dummy = new Compra_ProducteDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // If there are no rows, the result is an empty list.
            listaCompres = dummy.sesion.createQuery("from Compra_Producte").list();
        } finally {
            dummy.sesion.close();
        }
        return listaCompres;
    }
}
