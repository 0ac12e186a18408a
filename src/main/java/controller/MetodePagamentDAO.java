package controller;

import java.util.List;

import model.MetodePagament;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

import util.HibernateUtil;

//Classe abstracta amb mètodes estàtics per el control de la taula MetodesPagament
public abstract class MetodePagamentDAO {

    /**
     * Each static method owns its own instance, so these never carry state from one call to the
     * next.
     */
    private Session sesion;
    private Transaction tx;

    //Obte un objecte sessió i inicialitza la transacció
    private void iniciaOperacion() throws HibernateException {
        sesion = HibernateUtil.getSessionFactory().openSession();
        // A transaction is opened even for reads, so every method follows the same path.
        tx = sesion.beginTransaction();
    }

    //Desfem la transacció i llencem una excepció
    private void manejaExcepcion(HibernateException he)
            throws HibernateException {
        // The rollback precedes the close done in the caller's finally block.
        if (tx != null) {
            tx.rollback();
        }
        // This always throws, wrapping the original exception as its cause.
        throw new HibernateException("Ocurrió un error en la capa de acceso a datos", he);
    }

    //Guarda l'objecte com un objet MetodePagament, i retorna el seu ID
    public static int guardaMetodePagament(MetodePagament metodePagament) {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        MetodePagamentDAO dummy = new MetodePagamentDAO() {
        };
        int id;
        try {
            dummy.iniciaOperacion();
            // The generated key is cast to Integer and unboxed. A different id type would fail
            // here.
            id = (Integer) dummy.sesion.save(metodePagament);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            // This closes the session whether the commit succeeded or the exception is
            // propagating.
            dummy.sesion.close();
        }
        return id;
    }

    //Actualitza l'objecte enviat com a MetodePagament
    public static void actualizaMetodePagament(MetodePagament metodePagament) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        MetodePagamentDAO dummy = new MetodePagamentDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // metodePagament must already have the id of an existing row.
            dummy.sesion.update(metodePagament);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Elimina l'objecte enviat
    public static void eliminaMetodePagament(MetodePagament metodePagament) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        MetodePagamentDAO dummy = new MetodePagamentDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.delete(metodePagament);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Retorna el mètode de pagament que correspon a l'ID
    public static MetodePagament obtenMetodePagament(int idMetodePagament) throws HibernateException {
        MetodePagament metodePagament = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        MetodePagamentDAO dummy = new MetodePagamentDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // This is null when no MetodePagament has that id.
            metodePagament = dummy.sesion.get(MetodePagament.class, idMetodePagament);
        } finally {
            dummy.sesion.close();
        }
        return metodePagament;
    }

    //Retorna una llista de tots els mètodes de pagament
    public static List<MetodePagament> obtenLlistaMetodesPagament() throws HibernateException {
        List<MetodePagament> listaMetodesPagament = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        MetodePagamentDAO dummy = new MetodePagamentDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // HQL uses the entity name. An empty table gives an empty list.
            listaMetodesPagament = dummy.sesion.createQuery("from MetodePagament").list();
        } finally {
            dummy.sesion.close();
        }
        return listaMetodesPagament;
    }
}
