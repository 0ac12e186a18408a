package util;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

//Factoria de sessions de Hibernate, una per a tota l'aplicació, creada a partir de hibernate.cfg.xml
public class HibernateUtil {

	private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();

	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}
}
