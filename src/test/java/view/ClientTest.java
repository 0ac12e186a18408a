/*
 * Drives the customer-facing Struts actions by name through executa and checks each result string,
 * the shared session map and the rows reloaded through the DAOs. Products, categories, clients,
 * carriers and payment methods are created with the ProvaAccions helpers. Within one test the
 * session map carries the cart, the logged-in client and the navigation target from call to call,
 * so the order of calls matters. Products must be in the cart before ComprovarIdent or a purchase.
 * A login through entra must come before rating or buying. The private compra helper builds a
 * confirmed purchase that two tests reuse.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import controller.CompraDAO;
import controller.EnviamentDAO;
import controller.ProducteDAO;

import java.util.Arrays;
import java.util.List;

import model.Categoria;
import model.Client;
import model.Compra;
import model.Compra_Producte;
import model.EmpresaTransportista;
import model.Enviament;
import model.Producte;
import model.Transportista;

import org.junit.Test;

/** Les feines del client: productes, valoracions, carro, registre, compra i historial. */
public class ClientTest extends ProvaAccions {

	/**
	 * Reads the cart from the session on every call, so each assertion sees the line list as the
	 * latest action left it.
	 */
	private List<Compra_Producte> carro() {
		return ((Compra) sessio.get("carro")).getLlistaCompra();
	}

	/**
	 * The products are inserted at prices 30, 10 and 20, so getting 10, 20, 30 back shows that
	 * MostrarProductes sorts by price rather than keeping insertion order.
	 */
	@Test
	public void productesDUnaCategoriaPerPreu() throws Exception {
		Categoria categoria = novaCategoria();
		nouProducte(categoria, 30, 1);
		nouProducte(categoria, 10, 1);
		nouProducte(categoria, 20, 1);
		executa("Inici");
		List<Categoria> categories = (List<Categoria>) sessio.get("categories");
		// MostrarProductes takes the category's position in the session list "categories" that
		// Inici filled, not its id, so the test looks up that index first.
		int posicio = categories.indexOf(categories.stream().filter(c -> c.getIdCategoria() == categoria.getIdCategoria()).findFirst().get());
		assertEquals("success", executa("MostrarProductes", "idCategoria", "" + posicio));
		assertEquals(categoria.getIdCategoria(), ((Categoria) sessio.get("categoria")).getIdCategoria());
		List<Producte> productes = (List<Producte>) sessio.get("productes");
		assertEquals(List.of(10f, 20f, 30f), productes.stream().map(Producte::getPreu).toList());
	}

	@Test
	public void dadesDelProducte() throws Exception {
		Producte producte = nouProducte(novaCategoria(), 12, 3);
		assertEquals("success", executa("DadesProducte", "idProducte", "" + producte.getIdProducte()));
		assertEquals(producte.getNomProducte(), ((Producte) sessio.get("producte")).getNomProducte());
	}

	@Test
	public void valoracioCanviaLaMitjana() throws Exception {
		String id = "" + nouProducte(novaCategoria(), 12, 3).getIdProducte();
		// With no client logged in the rating is refused with "input" before anything is stored.
		assertEquals("input", executa("ValoracioProducte", "idProducte", id, "valoracioClient", "9"));
		assertTrue(errors().contains("Tienes que iniciar la sesión."));
		entra(nouClient().getLogin());
		assertEquals("success", executa("ValoracioProducte", "idProducte", id, "valoracioClient", "7"));
		assertEquals(7f, ProducteDAO.obtenProducte(Integer.parseInt(id)).getValoracioMitjana(), 0.001);
		// The same client rating a second time is rejected, and the average stays at 7.
		assertEquals("input", executa("ValoracioProducte", "idProducte", id, "valoracioClient", "2"));
		assertTrue(errors().contains("Ya has valorado este producto."));
		entra(nouClient().getLogin());
		executa("ValoracioProducte", "idProducte", id, "valoracioClient", "2");
		// A second client's 2 joins the first client's 7, giving (7 + 2) / 2 = 4.5, so the average
		// covers every stored rating.
		assertEquals(4.5f, ProducteDAO.obtenProducte(Integer.parseInt(id)).getValoracioMitjana(), 0.001);
	}

	@Test
	public void carroAfegirTreureIEliminar() throws Exception {
		Categoria categoria = novaCategoria();
		Producte a = nouProducte(categoria, 10, 5), b = nouProducte(categoria, 20, 5);
		assertEquals("success", executa("AfegirCarro", "idProducte", "" + a.getIdProducte()));
		// Adding product a again raises its line to quantity 2 instead of adding a second line, so
		// the cart holds a×2 and b×1.
		executa("AfegirCarro", "idProducte", "" + a.getIdProducte());
		executa("AfegirCarro", "idProducte", "" + b.getIdProducte());
		assertEquals(2, carro().size());
		assertEquals(2, carro().get(0).getQuantitat());
		// AfegirUnitatProducteCarro addresses a line by its position in the cart list; position 1
		// is b, which goes from 1 to 2.
		assertEquals("success", executa("AfegirUnitatProducteCarro", "posicioAfegir", "1"));
		assertEquals(2, carro().get(1).getQuantitat());
		assertEquals("success", executa("TraureUnitatProducteCarro", "posicioTraure", "0"));
		assertEquals(1, carro().get(0).getQuantitat());
		executa("TraureUnitatProducteCarro", "posicioTraure", "0");
		assertEquals(1, carro().size());
		assertEquals(b.getIdProducte(), carro().get(0).getProducte().getIdProducte());
		// EliminarProducteCarro drops the whole line even though b still has 2 units.
		assertEquals("success", executa("EliminarProducteCarro", "posicioEliminar", "0"));
		assertTrue(carro().isEmpty());
		assertEquals("success", executa("MostrarCarro"));
	}

	@Test
	public void comprovarIdentificacio() throws Exception {
		// The empty cart is reported even with nobody logged in.
		assertEquals("input", executa("ComprovarIdent"));
		assertTrue(errors().contains("No hay productos en el carro."));
		executa("AfegirCarro", "idProducte", "" + nouProducte(novaCategoria(), 10, 5).getIdProducte());
		// With a non-empty cart and no login the result is "noIdent", which sends the user to
		// identify before buying.
		assertEquals("noIdent", executa("ComprovarIdent"));
		entra(nouClient().getLogin());
		assertEquals("success", executa("ComprovarIdent"));
	}

	@Test
	public void entrarPerComprarNomesClients() throws Exception {
		// Correct seller credentials still fail here, because only clients may log in on the way
		// to a purchase.
		assertEquals("input", executa("LoginConfComp", "login", nouVenedor().getLogin(), "password", "pswd"));
		assertTrue(errors().contains("Solo los clientes pueden comprar."));
		Client client = nouClient();
		assertEquals("success", executa("LoginConfComp", "login", client.getLogin(), "password", "pswd"));
		assertEquals(client.getIdUsuari(), ((Client) sessio.get("client")).getIdUsuari());
	}

	/** Registra amb els camps d'un client vàlid; mes (nom, valor, ...) en canvia alguns. */
	private String registra(String login, String password, String repPassword, String... mes) throws Exception {
		// These pairs form a complete, valid registration, and mes is appended after them. Because
		// prepara uses setParameter, which replaces an earlier value of the same name, a later
		// pair such as codiPostal overrides the default.
		String[] camps = { "loginReg", login, "passwordReg", password, "repPassword", repPassword,
				"email", login + "@correu.example", "nom", "Anna", "cognoms", "Vila", "nif", "12345678Z", "direccio", "Major 2",
				"localitat", "Tortosa", "codiPostal", "43500", "pais", "Catalunya", "telefon", "600222333" };
		// copyOf pads the array with nulls, and arraycopy then fills that tail with mes.
		String[] tots = Arrays.copyOf(camps, camps.length + mes.length);
		System.arraycopy(mes, 0, tots, camps.length, mes.length);
		return executa("Registre", tots);
	}

	@Test
	public void registre() throws Exception {
		assertEquals("success", executa("FormulariRegistre"));
		String login = unic("nou");
		// A successful registration also puts the new client in the session, and the new
		// credentials then work with Login.
		assertEquals("success", registra(login, "secret1", "secret1"));
		assertEquals(login, ((Client) sessio.get("client")).getLogin());
		assertEquals("success", executa("Login", "login", login, "password", "secret1"));

		// Every field is missing; pinning the count at 13 means adding or removing a field check
		// changes this assertion.
		assertEquals("input", executa("Registre"));
		assertEquals(13, errors().size());
		assertEquals("input", registra(login, "secret1", "secret1"));
		assertTrue(errors().contains("Este nombre de usuario ya existe."));
		assertEquals("input", registra(unic("nou"), "secret1", "secret2"));
		assertTrue(errors().contains("Las contraseñas no coinciden."));
		assertEquals("input", registra(unic("nou"), "secret1", "secret1", "codiPostal", "43a00"));
		// Comparing the whole list shows that a bad postal code alone triggers no other validation
		// message.
		assertEquals(List.of("El código postal debe ser un número."), List.copyOf(errors()));

		// Des de la pàgina d'identificar-se per comprar el registre continua cap a la compra
		sessio.put("desti", "confirmarCompra");
		// When "desti" is "confirmarCompra", Registre returns "confirmaCompra" and resets "desti"
		// to "", so a later registration does not jump to the purchase again.
		assertEquals("confirmaCompra", registra(unic("nou"), "secret1", "secret1"));
		assertEquals("", sessio.get("desti"));
		// A null target is handled like the default "" and gives "success".
		sessio.put("desti", null);
		assertEquals("success", registra(unic("nou"), "secret1", "secret1"));
	}

	/** Omple el carro amb 2 unitats de 10 i una de 5, prepara la compra i la confirma. */
	private Compra compra(EmpresaTransportista empresa, String metode) throws Exception {
		Categoria categoria = novaCategoria();
		Producte a = nouProducte(categoria, 10, 5), b = nouProducte(categoria, 5, 5);
		// The cart becomes a×2 at 10 and b×1 at 5, so the goods come to 25.
		executa("AfegirCarro", "idProducte", "" + a.getIdProducte());
		executa("AfegirCarro", "idProducte", "" + a.getIdProducte());
		executa("AfegirCarro", "idProducte", "" + b.getIdProducte());
		assertEquals("success", executa("PrepararConfirmarCompra"));
		List<String> empreses = ((PrepararConfirmarCompraAction) proxy.getAction()).getLlistaEmpreses();
		// The label repeats the entry built by PrepararConfirmarCompra: name, the 24h term that
		// novaEmpresa always sets, and the cost. It is checked against the list and then sent back
		// as the empresa parameter.
		String etiqueta = empresa.getNomEmpresa() + " 24h (" + empresa.getCost() + " €)";
		assertTrue(empreses.contains(etiqueta));
		assertEquals("success", executa("ConfirmarCompraCarro", "metodePagament", metode, "empresa", etiqueta, "observacions", "porta 2"));
		// Confirming empties the cart, and the saved purchase is left under "compra".
		assertTrue(carro().isEmpty());
		return (Compra) sessio.get("compra");
	}

	@Test
	public void confirmarCompra() throws Exception {
		EmpresaTransportista empresa = novaEmpresa(4);
		Transportista t1 = nouTransportista(empresa), t2 = nouTransportista(empresa);
		String contrareembolso = "Contrareembolso", paypal = unic("PayPal");
		// The cash-on-delivery method keeps a fixed name with a surcharge of 0.5; the other method
		// gets a unique name and no surcharge.
		nouMetode(contrareembolso, 0.5f);
		nouMetode(paypal, 0);
		entra(nouClient().getLogin());

		Compra primera = CompraDAO.obtenCompra(compra(empresa, contrareembolso).getIdCompra());
		// The cash-on-delivery purchase starts in ESTAT[1]; the zero-surcharge purchase below
		// starts in ESTAT[0].
		assertEquals(Compra.ESTAT[1], primera.getEstatCompra());
		// (goods 25 + shipping 4) × (1 + 0.5) = 43.5, so the surcharge is a fraction applied to
		// goods plus shipping.
		assertEquals((25 + 4) * 1.5f, primera.getPreuTotal(), 0.01);
		assertEquals(2, primera.getLlistaCompra().size());
		Enviament enviament = EnviamentDAO.obtenEnviament(primera.getIdCompra());
		assertEquals(Enviament.ESTAT[0], enviament.getEstatEnviament());
		assertEquals("porta 2", enviament.getObservacions());
		// The shipment shares its id with its purchase.
		assertEquals(primera.getIdCompra(), primera.getEnviament().getIdEnviament());

		// La segona va al transportista que no en té cap
		Compra segona = CompraDAO.obtenCompra(compra(empresa, paypal).getIdCompra());
		assertEquals(Compra.ESTAT[0], segona.getEstatCompra());
		// 25 + 4 = 29, because this method adds no surcharge.
		assertEquals(29f, segona.getPreuTotal(), 0.01);
		int primer = enviament.getTransportista().getIdUsuari();
		// The company has two carriers and the first already holds a shipment, so the second
		// shipment must go to the other one.
		assertNotEquals(primer, segona.getEnviament().getTransportista().getIdUsuari());
		assertTrue(List.of(t1.getIdUsuari(), t2.getIdUsuari()).contains(primer));

		assertEquals("success", executa("HistorialCompres"));
		List<Compra> compres = (List<Compra>) sessio.get("compres");
		// The client is new, so the history holds exactly these two purchases, in creation order.
		assertEquals(List.of(primera.getIdCompra(), segona.getIdCompra()), compres.stream().map(Compra::getIdCompra).toList());
	}

	@Test
	public void dadesIRepeticioDUnaCompra() throws Exception {
		EmpresaTransportista empresa = novaEmpresa(4);
		nouTransportista(empresa);
		String metode = unic("Targeta");
		nouMetode(metode, 0);
		entra(nouClient().getLogin());
		int id = compra(empresa, metode).getIdCompra();
		// Removing "compra" makes DadesCompra load the purchase itself instead of finding the one
		// the confirmation left.
		sessio.remove("compra");
		assertEquals("success", executa("DadesCompra", "idCompra", "" + id));
		Compra compra = (Compra) sessio.get("compra");
		assertEquals(id, compra.getIdCompra());
		// The cart was emptied by the purchase, so the two lines here come only from
		// RepetirCompra, which keeps the quantities and the line order.
		assertEquals("success", executa("RepetirCompra"));
		assertEquals(2, carro().size());
		assertEquals(2, carro().get(0).getQuantitat());
		assertEquals(compra.getLlistaCompra().get(1).getProducte().getIdProducte(), carro().get(1).getProducte().getIdProducte());
	}

	@Test
	public void informacioDeLaBotiga() throws Exception {
		// Creating a company ensures that "empreses" cannot be empty.
		novaEmpresa(3);
		assertEquals("success", executa("InformacioPagina"));
		InformacioPaginaAction accio = (InformacioPaginaAction) proxy.getAction();
		assertEquals("info@selteLor.example", accio.getEmail());
		assertTrue(!((List<?>) sessio.get("empreses")).isEmpty());
		// The payment methods are stored as a list, which may be empty.
		assertTrue(sessio.get("metodes") instanceof List);
	}
}
