/*
 * Covers the entry actions: Inici loading categories, Login choosing its result by user type,
 * login validation, logout clearing the session, and a language switch whose result depends on who
 * is logged in. One test calls a DAO directly to see which exception reaches the caller. Each test
 * starts from the session set up by sessioNova.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import controller.UsuariDAO;

import java.util.List;
import java.util.Locale;

import model.Categoria;
import model.Client;
import model.Compra;

import org.hibernate.HibernateException;
import org.junit.Test;

/** Inici, entrada, sortida i idioma. */
public class IniciTest extends ProvaAccions {

	@Test
	public void iniciPosaLesCategoriesALaSessio() throws Exception {
		Categoria categoria = novaCategoria();
		assertEquals("success", executa("Inici"));
		List<Categoria> categories = (List<Categoria>) sessio.get("categories");
		assertTrue(categories.stream().anyMatch(c -> c.getNomCategoria().equals(categoria.getNomCategoria())));
		// Inici also stores the list's size under "size".
		assertEquals(categories.size(), sessio.get("size"));
		assertEquals("success", executa("TornarInici"));
	}

	@Test
	public void entradaSegonsElTipusDUsuari() throws Exception {
		Client client = nouClient();
		assertEquals("success", entra(client.getLogin()));
		assertEquals(client.getIdUsuari(), ((Client) sessio.get("client")).getIdUsuari());
		// Each user subtype gets its own Login result: client, seller or carrier.
		assertEquals("successVenedor", entra(nouVenedor().getLogin()));
		assertEquals("successTransp", entra(nouTransportista(novaEmpresa(5)).getLogin()));
	}

	@Test
	public void entradaAmbErrors() throws Exception {
		assertEquals("input", executa("Login", "login", "", "password", ""));
		// An empty login and an empty password each add one error.
		assertEquals(2, errors().size());
		assertEquals("input", executa("Login", "login", "ningu", "password", "pswd"));
		assertTrue(errors().contains("Este usuario no existe."));
		assertEquals("input", executa("Login", "login", nouClient().getLogin(), "password", "dolenta"));
		assertTrue(errors().contains("La contraseña es incorrecta."));
		// "recordar" is left in the session as true even after a failed login.
		assertEquals(true, sessio.get("recordar"));
	}

	@Test
	public void unErrorDeLaBaseDeDadesNoQuedaAmagat() {
		// String no és cap entitat: l'error que arriba és el de Hibernate, no el del commit posterior
		assertThrows(HibernateException.class, () -> UsuariDAO.getUsuari(1, String.class));
	}

	@Test
	public void sortidaBuidaLaSessio() throws Exception {
		entra(nouClient().getLogin());
		((Compra) sessio.get("carro")).addProducte(null);
		assertEquals("success", executa("TancaSessio"));
		assertNull(sessio.get("client"));
		assertNull(sessio.get("user"));
		assertTrue(((Compra) sessio.get("carro")).getLlistaCompra().isEmpty());
	}

	@Test
	public void idiomaSegonsElTipusDUsuari() throws Exception {
		assertEquals("success", executa("Idioma", "idioma", "ca"));
		// The locale goes under the session key that Struts reads, so the action that follows uses
		// the Catalan messages.
		assertEquals(new Locale("ca", ""), sessio.get("WW_TRANS_I18N_LOCALE"));
		// La pàgina següent ja surt en català
		assertEquals("input", executa("Login", "login", "ningu", "password", "pswd"));
		assertTrue(errors().contains("Aquest usuari no existeix."));
		entra(nouVenedor().getLogin());
		// With a seller logged in, Idioma returns "venedor" instead of "success".
		assertEquals("venedor", executa("Idioma", "idioma", "es"));
		assertEquals(new Locale("es", ""), sessio.get("WW_TRANS_I18N_LOCALE"));
		// The seller entry is removed so that the carrier's login, not the earlier seller's,
		// decides the next result.
		sessio.remove("venedor");
		entra(nouTransportista(novaEmpresa(5)).getLogin());
		assertEquals("transportista", executa("Idioma", "idioma", "ca"));
	}
}
