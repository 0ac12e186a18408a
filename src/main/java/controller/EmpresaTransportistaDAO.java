package controller;

import java.util.List;

import model.EmpresaTransportista;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

import util.HibernateUtil;

//Class amb metodes estatics per el control de les empreses de transport
public class EmpresaTransportistaDAO {

    /**
     * This class is not abstract, unlike the others. The static methods still create a throwaway
     * instance per call to hold the session and transaction.
     */
    private Session sesion;
    private Transaction tx;

    //Obte un objecte sessió i inicialitza la transacció
    private void iniciaOperacion() throws HibernateException {
        sesion = HibernateUtil.getSessionFactory().openSession();
        // The transaction is begun right after opening, so every method below works inside one.
        tx = sesion.beginTransaction();
    }

    //Desfem la transacció i llencem una excepció
    private void manejaExcepcion(HibernateException he)
            throws HibernateException {
        // The rollback must happen while the session is still open, which is before the caller's
        // finally block.
        if (tx != null) {
            tx.rollback();
        }
        // This always throws. The original exception is kept as the cause.
        throw new HibernateException("Ocurrió un error en la capa de acceso a datos", he);
    }

    //Guarda l'objecte com un objet Empresa, i retorna el seu ID
    public static int guardaEmpresa(EmpresaTransportista empresa) {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        EmpresaTransportistaDAO dummy = new EmpresaTransportistaDAO() {
        };
        int id;
        try {
            dummy.iniciaOperacion();
            // The generated key must be an Integer for this cast and the unboxing to int to
            // succeed.
            id = (Integer) dummy.sesion.save(empresa);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            // This closes the session on every path, including after the rethrown exception.
            dummy.sesion.close();
        }
        return id;
    }

    //Actualitza l'objecte enviat com a empresas
    public static void actualizaEmpresa(EmpresaTransportista empresa) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        EmpresaTransportistaDAO dummy = new EmpresaTransportistaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.update(empresa);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Elimina l'objecte enviat
    public static void eliminaEmpresa(EmpresaTransportista empresa) throws HibernateException {
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        EmpresaTransportistaDAO dummy = new EmpresaTransportistaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            dummy.sesion.delete(empresa);
            dummy.tx.commit();
        } catch (HibernateException he) {
            dummy.manejaExcepcion(he);
            throw he;
        } finally {
            dummy.sesion.close();
        }
    }

    //Retorna l'empresa que correspon a l'ID
    public static EmpresaTransportista obtenEmpresa(int idEmpresa) throws HibernateException {
        EmpresaTransportista empresa = null;
        //Instancia un objecte de si mateix per poder crear les variables d'instancia necessaries
        EmpresaTransportistaDAO dummy = new EmpresaTransportistaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // This is null when no EmpresaTransportista has that id.
            empresa = dummy.sesion.get(EmpresaTransportista.class, idEmpresa);
        } finally {
            dummy.sesion.close();
        }
        return empresa;
    }

    //Retorna una llistat de totes les empreses
    public static List<EmpresaTransportista> obtenListaEmpreses() throws HibernateException {
        List<EmpresaTransportista> listaEmpreses = null;
       
        EmpresaTransportistaDAO dummy = new EmpresaTransportistaDAO() {
        };
        try {
            dummy.iniciaOperacion();
            // This queries the mapped entity name. An empty table gives an empty list, not null.
            listaEmpreses = dummy.sesion.createQuery("from EmpresaTransportista").list();
        } finally {
            dummy.sesion.close();
        }
        return listaEmpreses;
    }
}
