package controller;

import java.util.List;

import model.Categoria;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

import util.HibernateUtil;

//Classem Abstracta amb metodes estatics que s'encarrega del CRUD d'una entitat Categoria
public abstract class CategoriaDAO {

    /**
     * Each static method creates its own instance, so these two fields belong to a single call and
     * are never shared between calls.
     */
    private Session sesion;
    private Transaction tx;

    //Obté un objete Session de la factoria i comença la transacció
    private void iniciaOperacion() throws HibernateException {
        // Every operation opens a new session. The caller's finally block closes it.
        sesion = HibernateUtil.getSessionFactory().openSession();
        tx = sesion.beginTransaction();
    }

    //Desfa la transacció en cas d'excepció i fa un llancament d'excepció propia
    private void manejaExcepcion(HibernateException he) throws HibernateException {
        // The rollback runs first so the failed work is undone before finally closes the session.
        if (tx != null) {
            tx.rollback();
        }
        // This method always throws. The caller gets this wrapper with the original exception as
        // its cause, so the throw that follows the call is never reached.
        throw new HibernateException("Ocurrió un error en la capa de acceso a datos", he);
    }

    //Guarda l'objecte enviat com a entitat Categoria i retorna el seu ID
    public static int guardaCategoria(Categoria categoria) {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        CategoriaDAO dummy = new CategoriaDAO() {
        };
        int id;
        try {
            dummy.iniciaOperacion();
            // save returns the generated key as Serializable. The cast needs an Integer id, and
            // any other id type fails with ClassCastException.
            id = (Integer) dummy.sesion.save(categoria);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            // This runs on success and on failure, so the session never outlives the call.
            dummy.sesion.close();
        }
        return id;
    }

    //Actualitza l'objecte enviat com a entitat Categoria
    public static void actualizaCategoria(Categoria categoria) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        CategoriaDAO dummy = new CategoriaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.update(categoria);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Elimina l'objecte enviat
    public static void eliminaCategoria(Categoria categoria) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        CategoriaDAO dummy = new CategoriaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.delete(categoria);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Retorna la Categoria que correspon a aquell ID
    public static Categoria obtenCategoria(int idCategoria) throws HibernateException {
        Categoria categoria = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        CategoriaDAO dummy = new CategoriaDAO() {
        };
        try {
            // Read methods have no catch block. A HibernateException reaches the caller unwrapped,
            // with no explicit rollback.
            dummy.iniciaOperacion();
            // This is null when no Categoria has that id.
            categoria = dummy.sesion.get(Categoria.class, idCategoria);
        } finally {
            dummy.sesion.close();
        }
        return categoria;
    }

    //Retorna una llista amb totes les categories
    public static List<Categoria> obtenListaCategories() throws HibernateException {
        List<Categoria> listaCategories = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        CategoriaDAO dummy = new CategoriaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // HQL names the mapped entity, not the table. No rows gives an empty list.
            listaCategories = dummy.sesion.createQuery("from Categoria").list();
        } finally {
            dummy.sesion.close();
        }
        return listaCategories;
    }
}
