/*
 * Provides static persistence operations for users and other mapped entities through Hibernate,
 * each running in its own session and transaction. Every static method builds a throwaway
 * anonymous subclass, so it gets a fresh instance whose sesion field holds that call's session.
 * Each method then follows the same order: iniciaOperacion, the work, manejaExcepcion on a
 * HibernateException, and terminaOperacion in finally. Lookups by login, email, or login plus
 * password use parameterized HQL on Usuari, while save, update, get and list accept any entity
 * class. No state is shared between calls, since each one uses its own instance.
 */
package controller;

import java.io.Serializable;
import java.util.List;

import model.Usuari;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

import util.HibernateUtil;

public abstract class UsuariDAO {

    /**
     * Session of the current operation. It is set by iniciaOperacion and stays valid only until
     * terminaOperacion closes it, so the helpers below must be called in that order.
     */
    private Session sesion;

    /**
     * Opens a new session from the shared factory and begins its transaction; this must run before
     * getSession is used.
     */
    protected void iniciaOperacion() {
        sesion = HibernateUtil.getSessionFactory().openSession();
        sesion.getTransaction().begin();
    }

    /**
     * After a rollback the transaction is no longer active, so the commit is skipped and only the
     * session is closed; otherwise the pending work is committed first.
     */
    protected void terminaOperacion() {
        if (sesion.getTransaction().isActive()) {
            sesion.getTransaction().commit();
        }
        sesion.close();
    }

    /**
     * Rolls back the open transaction and rethrows the same exception, so callers never return
     * their default result after a failure; terminaOperacion still runs afterwards from the
     * caller's finally block.
     */
    protected void manejaExcepcion(HibernateException he)
            throws HibernateException {
        sesion.getTransaction().rollback();
        throw he;
    }

    protected Session getSession() {
        return sesion;
    }

    /**
     * Método para guardar é retornar o id que se ha guardado.
     * 
     * @param entidad
     *            Objeto a guardar.
     * 
     * @return id del objeto guardado.
     * @throws HibernateException
     */
    public static int guardarUsuari(Object entidad)
            throws HibernateException {
        // The anonymous subclass gives a private instance, and so a private session, for this call
        // only.
        UsuariDAO dummy = new UsuariDAO() {
        };

        // -1 is only the starting value: when saving fails the exception is rethrown, so the
        // caller never receives it.
        int id = -1;
        try {
            dummy.iniciaOperacion();
            // save returns the generated identifier, which is cast to Integer, so the entity's id
            // must be an int or Integer for this to succeed.
            id =
                    ((Integer) dummy.getSession().save(entidad))
                            .intValue();
            // Flushing inside the try makes insert errors surface here, where they are rolled
            // back, rather than during the commit in terminaOperacion.
            dummy.getSession().flush();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
        } finally {
            dummy.terminaOperacion();
        }
        return id;
    }

    /**
     * Metodo para actualizar básico.
     * 
     * @param entidad
     *            Objeto a actualizar.
     * @throws HibernateException
     */
    public static void actualitzaUsuari(Object entidad)
            throws HibernateException {
        UsuariDAO dummy = new UsuariDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // update attaches the given object to this session as an existing row, and the flush
            // below sends the change while errors can still be rolled back.
            dummy.getSession().update(entidad);
            dummy.getSession().flush();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
        } finally {
            dummy.terminaOperacion();
        }
    }

    /**
     * Metodo para recuperar un objeto de BD.
     * 
     * @param id
     *            El id del objeto.
     * @param claseEntidad
     *            La clase del objeto.
     * @return Devuelve el objeto.
     * @throws HibernateException
     */
    public static <T> T getUsuari(Serializable id, Class<T> claseEntidad)
            throws HibernateException {
        UsuariDAO dummy = new UsuariDAO() {
        };
        T objetoRecuperado = null;
        try {
            dummy.iniciaOperacion();
            // get returns null when no row has this id, and that null is passed back to the
            // caller.
            objetoRecuperado = dummy.getSession().get(claseEntidad, id);
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
        } finally {
            dummy.terminaOperacion();
        }
        return objetoRecuperado;
    }

    public static <T> List<T> getLlistaUsuaris(Class<T> claseEntidad)
            throws HibernateException {
        UsuariDAO dummy = new UsuariDAO() {
        };
        List<T> listaResultado = null;
        try {
            dummy.iniciaOperacion();
            // The HQL entity name is the class's simple name, so Categoria.class gives "FROM
            // Categoria". This works only for entities mapped under their default name, and an
            // empty table gives an empty list.
            listaResultado =
                    dummy.getSession()
                            .createQuery("FROM " + claseEntidad.getSimpleName())
                            .list();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
        } finally {
            dummy.terminaOperacion();
        }
        return listaResultado;
    }

    /**
     * Returns true when some user has exactly this login.
     */
    public static boolean existeixUsuari(String login)
            throws HibernateException {
        Usuari usuari = null;
        UsuariDAO dummy = new UsuariDAO() {
        };
        boolean existeix = false;
        try {

            dummy.iniciaOperacion();
            Query query =
                    dummy.getSession().createQuery(
                            "FROM Usuari u WHERE u. login = :login ");
            query.setParameter("login", login);
            // uniqueResult gives null when nothing matches and throws when more than one row does;
            // that exception is a HibernateException, so it is rolled back and rethrown.
            usuari = (Usuari) query.uniqueResult();
            if (usuari != null) {

                existeix = true;
            }

        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);

        } finally {
            dummy.terminaOperacion();
        }
        return existeix;
    }

    /**
     * Same check as existeixUsuari, but on the email column; true means the address already
     * belongs to a user.
     */
    public static boolean emailOcupat(String email)
            throws HibernateException {
        Usuari usuari = null;
        UsuariDAO dummy = new UsuariDAO() {
        };
        boolean existeix = false;
        try {

            dummy.iniciaOperacion();
            Query query =
                    dummy.getSession().createQuery(
                            "FROM Usuari u WHERE u. email = :email ");
            query.setParameter("email", email);
            usuari = (Usuari) query.uniqueResult();
            if (usuari != null) {

                existeix = true;
            }

        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);

        } finally {
            dummy.terminaOperacion();
        }
        return existeix;
    }

    /**
     * Reports whether a user row matches both login and password exactly as given; the comparison
     * is done by the query, and no user object leaves this method.
     */
    public static boolean comprovarContrasenya(String login, String password)
            throws HibernateException {
        Usuari usuari = null;
        UsuariDAO dummy = new UsuariDAO() {
        };
        boolean correcta = false;
        try {

            dummy.iniciaOperacion();
            Query query =
                    dummy.getSession().createQuery(
                            "FROM Usuari u WHERE u. login = :login AND u. password= :password");
            query.setParameter("login", login);
            query.setParameter("password", password);
            usuari = (Usuari) query.uniqueResult();
            if (usuari != null) {

                correcta = true;
            }

        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);

        } finally {
            dummy.terminaOperacion();
        }
        return correcta;
    }

    /**
     * Runs the same query as comprovarContrasenya but returns the matching user, or null when
     * login and password do not match together.
     */
    public static Usuari getUsuari(String login, String password)
            throws HibernateException {
        Usuari usuari = null;
        UsuariDAO dummy = new UsuariDAO() {
        };
        try {

            dummy.iniciaOperacion();
            Query query =
                    dummy.getSession().createQuery(
                            "FROM Usuari u WHERE u. login = :login AND u. password= :password");
            query.setParameter("login", login);
            query.setParameter("password", password);
            usuari = (Usuari) query.uniqueResult();

        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);

        } finally {
            dummy.terminaOperacion();
        }
        return usuari;
    }

    /**
     * Looks a user up by email; returns null when no user has it and throws when several do.
     */
    public static Usuari getUsuari(String email)
            throws HibernateException {
        Usuari usuari = null;
        UsuariDAO dummy = new UsuariDAO() {
        };
        try {

            dummy.iniciaOperacion();
            Query query =
                    dummy.getSession().createQuery(
                            "FROM Usuari u WHERE u. email = :email");
            query.setParameter("email", email);
            usuari = (Usuari) query.uniqueResult();

        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
        } finally {
            dummy.terminaOperacion();
        }
        return usuari;
    }

}
