package controller;

import java.util.List;

import model.Categoria;
import model.Producte;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

import util.HibernateUtil;

//Classe abstracta amb mètodes estàtics per el control de la taula Productes
public abstract class ProducteDAO {

    /**
     * These are set per call on the instance created by each static method and never shared.
     */
    private Session sesion;
    private Transaction tx;

    //Obte un objecte sessió i inicialitza la transacció
    private void iniciaOperacion() throws HibernateException {
        sesion = HibernateUtil.getSessionFactory().openSession();
        // Every operation gets its own new session and transaction.
        tx = sesion.beginTransaction();
    }

    //Desfem la transacció i llencem una excepció
    private void manejaExcepcion(HibernateException he)
            throws HibernateException {
        // Undo the transaction before the session is closed by finally.
        if (tx != null) {
            tx.rollback();
        }
        // This always throws. The original exception travels as the cause.
        throw new HibernateException("Ocurrió un error en la capa de acceso a datos", he);
    }

    //Guarda l'objecte com un objet producte, i retorna el seu ID
    public static int guardaProducte(Producte producte) {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        ProducteDAO dummy = new ProducteDAO() {
        };
        int id;
        try {
            dummy.iniciaOperacion();
            // The generated id must be an Integer for this cast and the unboxing to succeed.
            id = (Integer) dummy.sesion.save(producte);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
        return id;
    }

    //Actualitza l'objecte enviat com a productes
    public static void actualizaProducte(Producte producte) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        ProducteDAO dummy = new ProducteDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.update(producte);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Elimina l'objecte enviat
    public static void eliminaProducte(Producte producte) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        ProducteDAO dummy = new ProducteDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.delete(producte);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Retorna el producte que correspon a l'ID
    public static Producte obtenProducte(int idProducte) throws HibernateException {
        Producte producte = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        ProducteDAO dummy = new ProducteDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // This is null when no Producte has that id.
            producte = dummy.sesion.get(Producte.class, idProducte);
        } finally {
            dummy.sesion.close();
        }
        return producte;
    }

    //Retorna un llistat de tots els productes
    public static List<Producte> obtenListaProductes() throws HibernateException {
        List<Producte> listaProductes = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        ProducteDAO dummy = new ProducteDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // If there are no products, the result is an empty list.
            listaProductes = dummy.sesion.createQuery("from Producte").list();
        } finally {
            dummy.sesion.close();
        }
        return listaProductes;
    }
    
    //Retorna els productes de la categoria enviada ordenats per preu
    public static List<Producte> ListaProductesOrdPreu(Categoria cat) throws HibernateException{
        List<Producte> listaProductes = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        ProducteDAO dummy = new ProducteDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // The category id is an int appended straight into the HQL, so cat must be non-null.
            // For example, category 3 gives "from Producte p Where p.categoria=3 ORDER BY preu".
            // The order is ascending by price, and equal prices have no fixed order.
            listaProductes = dummy.sesion.createQuery("from Producte p Where p.categoria="+cat.getIdCategoria()+" ORDER BY preu").list();
        } finally {
            // The session is closed even when the query fails. The exception propagates unwrapped.
            dummy.sesion.close();
        }
        return listaProductes;
    }
}
