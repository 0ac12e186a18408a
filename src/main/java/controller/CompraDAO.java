package controller;

import java.util.List;

import model.Compra;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

import util.HibernateUtil;

//Class abstra amb mètodes estàtics per el control de les comandes
public abstract class CompraDAO {

    /**
     * These are set only on the fresh instance made inside each static method, so one call's
     * session and transaction never reach another call.
     */
    private Session sesion;
    private Transaction tx;

    //Obte un objecte sessió i inicialitza la transacció
    private void iniciaOperacion() throws HibernateException {
        sesion = HibernateUtil.getSessionFactory().openSession();
        // Starting the transaction here means every method runs inside one, reads included.
        tx = sesion.beginTransaction();
    }

    //Desfem la transacció i llencem una excepció
    private void manejaExcepcion(HibernateException he)
            throws HibernateException {
        // Undo the open transaction before the finally block closes the session.
        if (tx != null) {
            tx.rollback();
        }
        // This always throws. The wrapped exception, carrying the original as its cause, is what
        // reaches the caller.
        throw new HibernateException("Ocurrió un error en la capa de acceso a datos", he);
    }

    //Guarda l'objecte com un objet compra, i retorna el seu ID
    public static int guardaCompra(Compra compra) {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        CompraDAO dummy = new CompraDAO() {
        };
        int id;
        try {
            dummy.iniciaOperacion();
            // The cast assumes the generated key of Compra is an Integer. It is unboxed into the
            // returned int.
            id = (Integer) dummy.sesion.save(compra);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
        return id;
    }

    //Actualitza l'objecte enviat com a compra
    public static void actualizaCompra(Compra compra) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        CompraDAO dummy = new CompraDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // update works on an object that already has an id, so the id must identify an
            // existing Compra.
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
    public static void eliminaCompra(Compra compra) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        CompraDAO dummy = new CompraDAO() {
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

    //Retorna la comanda que correspon a l'ID
    public static Compra obtenCompra(int idCompra) throws HibernateException {
        Compra compra = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        CompraDAO dummy = new CompraDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // This is null when no Compra has this id.
            compra = dummy.sesion.get(Compra.class, idCompra);
        } finally {
            dummy.sesion.close();
        }
        return compra;
    }

    //Retorna una llista de totes les comandes
    public static List<Compra> obtenLlistaCompres() throws HibernateException {
        List<Compra> listaCompres = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        CompraDAO dummy = new CompraDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // The raw list is converted unchecked. Every element is a Compra because the query
            // selects only that entity.
            listaCompres = dummy.sesion.createQuery("from Compra").list();
        } finally {
            dummy.sesion.close();
        }
        return listaCompres;
    }
}
