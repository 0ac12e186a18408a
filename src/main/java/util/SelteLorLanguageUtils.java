/*
 * Translates message keys for the web layer. getLocalizedString reads the locale stored in the
 * Struts2 ActionContext session under WW_TRANS_I18N_LOCALE, loads the message bundle for it and
 * returns the key's text. When a bundle or key is missing, it logs a warning and retries with the
 * message_es bundle. The last locale and bundle loaded stay in static fields. getCurrentLocale
 * reads that locale and falls back to the JVM default before any lookup has stored one.
 */
package util;

import com.opensymphony.xwork2.ActionContext;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

//Clase utilizada para traducir

public class SelteLorLanguageUtils {
	Properties properties = null;
	public final static Logger logger = Logger.getLogger("common");

	public static Locale currentLocale; //Clases para la traduccion
	public static ResourceBundle currentBundle;

	public SelteLorLanguageUtils() {
		properties = new Properties();
	}
	
	public static synchronized Locale getCurrentLocale() { //Bloquear hilos
		if (currentLocale == null) {
			return Locale.getDefault();
		}
		return currentLocale;
	}

	public static String getLocalizedString(String keyString) {
		try{
			Map<String, Object> session =ActionContext.getContext().getSession();
			currentLocale=(Locale)session.get("WW_TRANS_I18N_LOCALE");
			currentBundle = ResourceBundle.getBundle("message",currentLocale);
			return currentBundle.getString(keyString);
				
		}catch (MissingResourceException ex){
			logger.log(Level.WARNING,"Using default language, because no language resource detected"); //Logger para ver que no salga errores
			currentBundle = ResourceBundle.getBundle("message_es"); //Esto si no encuentra el idioma
			return currentBundle.getString(keyString);
		}
	}

	public static String getMessage(String key) { //Devuelve siempre una cadena vacía
		return new String();
	}

	/**
	 * Instance entry point that delegates to the same static lookup.
	 */
	public String getProperty(String key) {
		return getLocalizedString(key);
	}
}
