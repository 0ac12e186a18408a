/*
 * Base class for action tests. It starts Struts through StrutsJUnit4TestCase, binds one HashMap as
 * the HTTP session for every action in a test, and resolves getRealPath under a temporary
 * directory so that image uploads really write files. Subclasses call executa, or prepara followed
 * by execute; the last proxy stays in proxy, so errors() and getAction() inspect the action that
 * just ran. The static helpers save entities through the DAOs and reload them. unic gives each
 * record a unique name, so records left by other tests don't clash.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionSupport;

import controller.CategoriaDAO;
import controller.CompraDAO;
import controller.EnviamentDAO;
import controller.EmpresaTransportistaDAO;
import controller.MetodePagamentDAO;
import controller.ProducteDAO;
import controller.UsuariDAO;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import model.Categoria;
import model.Client;
import model.Compra;
import model.Compra_Producte;
import model.EmpresaTransportista;
import model.Enviament;
import model.MetodePagament;
import model.Producte;
import model.Transportista;
import model.Venedor;

import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.Before;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/**
 * Executa les accions tal com les mapeja struts.xml, amb una sessió que dura tot el test, contra
 * la base de dades selteLorTest. El context de servlet té l'arrel en ARREL/build/web/, com Tomcat
 * quan l'aplicació es desplega des de build/web.
 */
public abstract class ProvaAccions extends StrutsJUnit4TestCase<Object> {

	/**
	 * Created once, when the class loads, and shared by every test in the JVM.
	 */
	protected static final File ARREL;
	static {
		try {
			ARREL = Files.createTempDirectory("selteLor").toFile();
		} catch (IOException e) {
			// A static initializer cannot throw a checked exception, so the IOException is
			// wrapped.
			throw new UncheckedIOException(e);
		}
		// These are the folders the upload actions write into, under both build/web and web.
		new File(ARREL, "build/web/imatges/imatgesTemporals").mkdirs();
		new File(ARREL, "web/imatges").mkdirs();
	}

	/**
	 * Static, so it keeps counting across tests and helps keep unic results distinct.
	 */
	private static int comptador;
	/**
	 * JUnit 4 creates a new instance for each test method, so each test gets its own empty
	 * session.
	 */
	protected Map<String, Object> sessio = new HashMap<>();
	protected ActionProxy proxy;

	@Override
	protected void initServletMockObjects() {
		super.initServletMockObjects();
		servletContext = new MockServletContext(resourceLoader) {
			@Override
			public String getRealPath(String ruta) {
				// Drops the first character of the path, the leading slash, and resolves the rest
				// under ARREL/build/web; for example "/imatges" becomes ARREL/build/web/imatges.
				return new File(ARREL, "build/web").getPath() + File.separator + ruta.substring(1);
			}
		};
	}

	@Override
	protected void initSession(ActionContext actionContext) {
		actionContext.withSession(sessio);
	}

	@Before
	public void sessioNova() {
		// Spanish by default, which is why the tests assert Spanish messages; the cart starts
		// empty and "desti" is "".
		sessio.put("WW_TRANS_I18N_LOCALE", new Locale("es", ""));
		sessio.put("carro", new Compra());
		sessio.put("desti", "");
	}

	/** Executa l'acció amb els paràmetres donats (nom, valor, ...) i en torna el resultat. */
	protected String executa(String accio, String... parametres) throws Exception {
		return prepara(accio, parametres).execute();
	}

	protected ActionProxy prepara(String accio, String... parametres) {
		// A fresh response and cleared parameters keep one action's input from leaking into the
		// next.
		response = new MockHttpServletResponse();
		request.removeAllParameters();
		// parametres must hold name/value pairs, so an odd count fails on the last name.
		for (int i = 0; i < parametres.length; i += 2) {
			request.setParameter(parametres[i], parametres[i + 1]);
		}
		// Com el filtre de Struts: el context amb la sessió ja existeix quan es crea l'acció
		ActionContext.of(new HashMap<>()).withSession(sessio).bind();
		// The proxy is kept so tests can reach the action or call execute later, as puja does
		// after setting the upload fields.
		proxy = getActionProxy("/" + accio);
		return proxy;
	}

	protected Collection<String> errors() {
		// Only meaningful after prepara, and only for actions that extend ActionSupport.
		return ((ActionSupport) proxy.getAction()).getActionErrors();
	}

	protected static String unic(String prefix) {
		// For example, the third call gives "cat3x" followed by up to five digits taken from
		// nanoTime.
		return prefix + (++comptador) + "x" + System.nanoTime() % 100000;
	}

	protected static Client nouClient() {
		String login = unic("cli");
		Client c = new Client(-1, login, "pswd", "NomClient", "Cognoms", "12345678Z", "600000001", login + "@correu.example",
				"Carrer 1", "Tortosa", 43500, "Catalunya", new ArrayList<>(), new ArrayList<>());
		// guardarUsuari returns the new id, and the user is reloaded as its subtype. The password
		// is always "pswd", which entra relies on.
		return UsuariDAO.getUsuari(UsuariDAO.guardarUsuari(c), Client.class);
	}

	protected static Venedor nouVenedor() {
		String login = unic("ven");
		Venedor v = new Venedor(-1, login, "pswd", "NomVenedor", "Cognoms", "12345678Z", "600000002", login + "@correu.example",
				"Carrer 2", "Tortosa", 43500, "Catalunya");
		return UsuariDAO.getUsuari(UsuariDAO.guardarUsuari(v), Venedor.class);
	}

	protected static Transportista nouTransportista(EmpresaTransportista empresa) {
		String login = unic("tra");
		Transportista t = new Transportista(-1, login, "pswd", "NomTransp", "Cognoms", "12345678Z", "600000003",
				login + "@correu.example", "Carrer 3", "Tortosa", 43500, "Catalunya", empresa, new ArrayList<>());
		return UsuariDAO.getUsuari(UsuariDAO.guardarUsuari(t), Transportista.class);
	}

	protected static EmpresaTransportista novaEmpresa(float cost) {
		// The delivery term is always 24, which is where the " 24h" in the tests' company labels
		// comes from.
		EmpresaTransportista e = new EmpresaTransportista(-1, unic("emp"), cost, 24);
		return EmpresaTransportistaDAO.obtenEmpresa(EmpresaTransportistaDAO.guardaEmpresa(e));
	}

	protected static MetodePagament nouMetode(String tipus, float sobreCost) {
		return MetodePagamentDAO.obtenMetodePagament(MetodePagamentDAO.guardaMetodePagament(new MetodePagament(-1, tipus, sobreCost)));
	}

	protected static Categoria novaCategoria() {
		return CategoriaDAO.obtenCategoria(CategoriaDAO.guardaCategoria(new Categoria(-1, unic("cat"), "cat1.jpg")));
	}

	protected static Producte nouProducte(Categoria categoria, float preu, int estoc) {
		Producte p = new Producte(-1, unic("prod"), "descripcio", preu, "prod1.jpg", estoc, 5, categoria);
		return ProducteDAO.obtenProducte(ProducteDAO.guardaProducte(p));
	}

	/** Una compra guardada com ho fa ConfirmarCompraCarroAction, amb una línia i el seu enviament. */
	protected static Compra novaCompra(String estat, Producte producte, int quantitat, Transportista transportista) {
		// The purchase gets a new client and a new zero-surcharge method, and starts with no
		// shipment.
		Compra compra = new Compra(-1, nouClient(), new Date(), new ArrayList<>(), estat, 10, nouMetode(unic("Targeta"), 0), null);
		compra.addProducte(new Compra_Producte(compra, producte, quantitat));
		// The purchase is saved and reloaded first, because the shipment is built from the saved
		// purchase.
		compra = CompraDAO.obtenCompra(CompraDAO.guardaCompra(compra));
		Enviament enviament = new Enviament(compra, "porta 2", Enviament.ESTAT[0], null, null, null, null, new ArrayList<>(), transportista);
		EnviamentDAO.guardaEnviament(enviament);
		// Links the shipment back to the purchase and saves it again, so both sides refer to each
		// other before the final reload.
		compra.setEnviament(enviament);
		CompraDAO.actualizaCompra(compra);
		return CompraDAO.obtenCompra(compra.getIdCompra());
	}

	/** Entra amb l'acció Login com ho fa el formulari de la pàgina d'inici. */
	protected String entra(String login) throws Exception {
		return executa("Login", "login", login, "password", "pswd");
	}
}
