/*
 * Tests the seller actions: categories and products with image uploads, stock editing, advancing a
 * purchase with a stock check, carrier companies, and creating sellers and carriers. puja imitates
 * a multipart upload by setting the file fields on the action by reflection and then running it.
 * Image files are checked in two places, ARREL/build/web/imatges, which getRealPath resolves to,
 * and ARREL/web/imatges. Several tests first open a category or product with EditarCategoria or
 * EditarProducte, because the later actions read the selection from the session.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import controller.CategoriaDAO;
import controller.CompraDAO;
import controller.EmpresaTransportistaDAO;
import controller.EnviamentDAO;
import controller.ProducteDAO;
import controller.UsuariDAO;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import model.Categoria;
import model.Compra;
import model.EmpresaTransportista;
import model.Enviament;
import model.Producte;
import model.Transportista;

import org.hibernate.Session;
import org.junit.Test;

import util.HibernateUtil;

/** Les feines del venedor: catàleg amb imatges, estoc, compres, empreses i usuaris. */
public class VenedorTest extends ProvaAccions {

	/**
	 * For example, imatges("web") is ARREL/web/imatges.
	 */
	private static File imatges(String carpeta) {
		return new File(ARREL, carpeta + "/imatges");
	}

	/** Executa una acció de pujada d'imatge com si el formulari hagués enviat el fitxer nom. */
	private String puja(String accio, String nom) throws Exception {
		// prepara creates the action without running it, so the upload fields can be set before
		// execute.
		prepara(accio);
		File fitxer = File.createTempFile("pujada", ".tmp");
		// The file's bytes are just the name; the tests only check the extension, where the file
		// ends up and what it is named.
		Files.write(fitxer.toPath(), nom.getBytes());
		Object action = proxy.getAction();
		// Every upload action must expose setArchivo and setArchivoFileName, or getMethod throws
		// NoSuchMethodException.
		action.getClass().getMethod("setArchivo", File.class).invoke(action, fitxer);
		action.getClass().getMethod("setArchivoFileName", String.class).invoke(action, nom);
		return proxy.execute();
	}

	/** Una categoria guardada amb la seva imatge a build/web/imatges. */
	private Categoria categoriaAmbImatge() throws Exception {
		Categoria categoria = novaCategoria();
		// Renames the image to "c<id>.jpg" and writes a one-byte file for it, so actions that
		// replace or delete the old image find it on disk.
		categoria.setImatge("c" + categoria.getIdCategoria() + ".jpg");
		CategoriaDAO.actualizaCategoria(categoria);
		Files.write(new File(imatges("build/web"), categoria.getImatge()).toPath(), new byte[] { 1 });
		return categoria;
	}

	@Test
	public void novaCategoriaEnUnaBotigaBuida() throws Exception {
		Session sessioBD = HibernateUtil.getSessionFactory().openSession();
		sessioBD.beginTransaction();
		// Products are detached before the categories are deleted, which matches what
		// EliminarCategoria leaves behind.
		sessioBD.createQuery("update Producte set categoria = null").executeUpdate();
		sessioBD.createQuery("delete from Categoria").executeUpdate();
		sessioBD.getTransaction().commit();
		sessioBD.close();

		assertEquals("success", executa("GestioCategories"));
		assertEquals("input", executa("FotoCategoria"));
		assertTrue(errors().contains("Hay que elegir un fichero."));
		assertEquals("input", puja("FotoCategoria", "foto.jsp"));
		assertEquals(List.of("La imagen debe ser jpg, jpeg, png, gif, bmp o ico."), List.copyOf(errors()));
		// In the now empty store the uploaded image is named cat1.png, keeping the uploaded file's
		// extension.
		assertEquals("success", puja("FotoCategoria", "foto.png"));
		assertEquals("cat1.png", ((FotoCategoriaAction) proxy.getAction()).getImatge());
		// The upload copies the image into both roots.
		assertTrue(new File(imatges("build/web"), "cat1.png").exists());
		assertTrue(new File(imatges("web"), "cat1.png").exists());

		assertEquals("input", executa("NovaCategoria", "nomCategoria", "", "imatge", "cat1.png"));
		assertTrue(errors().contains("El nombre de la categoría es obligatorio."));
		assertEquals("success", executa("NovaCategoria", "nomCategoria", "Processadors", "imatge", "cat1.png"));
		List<Categoria> categories = CategoriaDAO.obtenListaCategories();
		assertEquals(1, categories.size());
		assertEquals("Processadors", categories.get(0).getNomCategoria());
		assertEquals("cat1.png", ((Categoria) sessio.get("categoriaGestionada")).getImatge());
		// After NovaCategoria a copy also remains in imatgesTemporals.
		assertTrue(new File(imatges("build/web"), "imatgesTemporals/cat1.png").exists());
	}

	@Test
	public void editarUnaCategoria() throws Exception {
		Categoria categoria = categoriaAmbImatge();
		int id = categoria.getIdCategoria();
		assertEquals("success", executa("EditarCategoria", "categoriaGestionada", "" + id));
		assertEquals("imatges/" + categoria.getImatge(), sessio.get("imatgeMostrar"));
		assertEquals("input", puja("ModFotoCategoria", "nova.jsp"));
		assertEquals("success", puja("ModFotoCategoria", "nova.png"));
		// The new image is first shown from imatgesTemporals as "cat<id>.png".
		assertEquals("imatges/imatgesTemporals/cat" + id + ".png", sessio.get("imatgeMostrar"));
		// The request still sends the old image name, yet the saved image is the uploaded
		// "cat<id>.png".
		assertEquals("success", executa("ModCategoria", "nomCategoria", "Nou nom", "imatge", categoria.getImatge()));
		Categoria desada = CategoriaDAO.obtenCategoria(id);
		assertEquals("Nou nom", desada.getNomCategoria());
		assertEquals("cat" + id + ".png", desada.getImatge());
		assertTrue(new File(imatges("web"), desada.getImatge()).exists());
		// The old image is deleted from build/web once it has been replaced.
		assertFalse(new File(imatges("build/web"), categoria.getImatge()).exists());
		assertEquals("success", executa("TornarGestioCategoria"));
	}

	@Test
	public void eliminarUnaCategoriaDeixaElsProductes() throws Exception {
		Categoria categoria = categoriaAmbImatge();
		Producte producte = nouProducte(categoria, 10, 1);
		executa("EditarCategoria", "categoriaGestionada", "" + categoria.getIdCategoria());
		assertEquals("success", executa("EliminarCategoria"));
		assertNull(CategoriaDAO.obtenCategoria(categoria.getIdCategoria()));
		// The product survives with no category.
		assertNull(ProducteDAO.obtenProducte(producte.getIdProducte()).getCategoria());
		// The session list is refreshed without the deleted category.
		assertTrue(((List<Categoria>) sessio.get("categories")).stream().noneMatch(c -> c.getIdCategoria() == categoria.getIdCategoria()));
	}

	@Test
	public void nouProducteDeLaCategoria() throws Exception {
		Categoria categoria = categoriaAmbImatge();
		// EditarCategoria selects the category that NouProducte attaches the new product to.
		executa("EditarCategoria", "categoriaGestionada", "" + categoria.getIdCategoria());
		assertEquals("input", puja("FotoProducte", "foto.jsp"));
		assertEquals("success", puja("FotoProducte", "foto.gif"));
		String imatge = ((FotoProducteAction) proxy.getAction()).getImatge();
		assertTrue(imatge.matches("prod\\d+\\.gif"));
		assertEquals("input", executa("NouProducte", "nomProducte", "CPU", "preu", "0", "estoc", "-1", "descripcio", "d", "imatge", imatge));
		// Both errors are reported in one submission, not one at a time.
		assertTrue(errors().containsAll(List.of("El stock no puede ser negativo.", "El precio debe ser mayor que 0.")));
		assertEquals("success", executa("NouProducte", "nomProducte", "CPU", "preu", "12", "estoc", "3", "descripcio", "d", "imatge", imatge));
		Producte desat = ProducteDAO.obtenProducte(((Producte) sessio.get("producteGestionat")).getIdProducte());
		assertEquals(categoria.getIdCategoria(), desat.getCategoria().getIdCategoria());
		assertEquals(12f, desat.getPreu(), 0.001);
		assertEquals(imatge, desat.getImatge());
		assertEquals("success", executa("GestioProductes"));
		assertTrue(((List<Producte>) sessio.get("productes")).stream().anyMatch(p -> p.getIdProducte() == desat.getIdProducte()));
	}

	@Test
	public void editarUnProducte() throws Exception {
		Producte producte = nouProducte(novaCategoria(), 10, 1);
		// The product's current image is put on disk so the replacement can find it.
		Files.write(new File(imatges("build/web"), producte.getImatge()).toPath(), new byte[] { 1 });
		int id = producte.getIdProducte();
		assertEquals("success", executa("EditarProducte", "producteGestionat", "" + id));
		assertEquals("input", puja("ModFotoProducte", "nova.jsp"));
		assertEquals("success", puja("ModFotoProducte", "nova.png"));
		assertEquals("input", executa("ModProducte", "nomProducte", "", "preu", "-2", "estoc", "1", "descripcio", "d", "imatge", producte.getImatge()));
		// An empty name and a negative price give two errors.
		assertEquals(2, errors().size());
		assertEquals("success", executa("ModProducte", "nomProducte", "GPU", "preu", "20", "estoc", "4", "descripcio", "nova", "imatge", producte.getImatge()));
		Producte desat = ProducteDAO.obtenProducte(id);
		assertEquals("GPU", desat.getNomProducte());
		assertEquals(4, desat.getEstoc());
		assertEquals("prod" + id + ".png", desat.getImatge());
		assertTrue(new File(imatges("web"), desat.getImatge()).exists());
		assertEquals("success", executa("TornarGestioProducte"));
		// Going back points the preview at the saved image, not the temporary one.
		assertEquals("imatges/prod" + id + ".png", sessio.get("imatgeMostrar"));
	}

	@Test
	public void estoc() throws Exception {
		Producte producte = nouProducte(novaCategoria(), 10, 2);
		assertEquals("success", executa("GestioEstoc"));
		assertEquals("success", executa("EditarEstoc", "producteSeleccionat", "" + producte.getIdProducte()));
		// EditarEstoc prefills the product's current stock.
		assertEquals(2, ((EditarEstocAction) proxy.getAction()).getEstoc());
		assertEquals("input", executa("ActualitzarEstoc", "estoc", "-1"));
		assertTrue(errors().contains("El stock no puede ser negativo."));
		assertEquals("success", executa("ActualitzarEstoc", "estoc", "7"));
		assertEquals(7, ProducteDAO.obtenProducte(producte.getIdProducte()).getEstoc());
	}

	@Test
	public void seguentEstatDUnaCompra() throws Exception {
		Transportista transportista = nouTransportista(novaEmpresa(3));
		Producte producte = nouProducte(novaCategoria(), 10, 2);
		Compra compra = novaCompra(Compra.ESTAT[0], producte, 2, transportista);
		assertEquals("success", executa("GestioCompres"));
		assertEquals("success", executa("SeleccionaCompra", "compraSeleccionada", "" + compra.getIdCompra()));
		// Starting from ESTAT[0], the first step goes to ESTAT[2] and the second to ESTAT[3],
		// which also moves the shipment to ESTAT[1].
		assertEquals("success", executa("SeguentEstatCompra"));
		assertEquals(Compra.ESTAT[2], CompraDAO.obtenCompra(compra.getIdCompra()).getEstatCompra());
		assertEquals("success", executa("SeguentEstatCompra"));
		assertEquals(Compra.ESTAT[3], CompraDAO.obtenCompra(compra.getIdCompra()).getEstatCompra());
		assertEquals(Enviament.ESTAT[1], EnviamentDAO.obtenEnviament(compra.getIdCompra()).getEstatEnviament());
		assertEquals("success", executa("MostrarCompraGestionada"));

		// Asks for 5 units of a product created with stock 2, which gives 3 missing.
		Compra curta = novaCompra(Compra.ESTAT[1], producte, 5, transportista);
		executa("SeleccionaCompra", "compraSeleccionada", "" + curta.getIdCompra());
		assertEquals("input", executa("SeguentEstatCompra"));
		assertEquals(List.of("No hay stock suficiente: faltan 3 unidades de " + producte.getNomProducte() + "."), List.copyOf(errors()));
		// A failed stock check leaves the purchase in its state.
		assertEquals(Compra.ESTAT[1], CompraDAO.obtenCompra(curta.getIdCompra()).getEstatCompra());
	}

	@Test
	public void empresesDeTransport() throws Exception {
		assertEquals("success", executa("AltaEmpreses"));
		assertEquals("input", executa("ConfAltaEmpreses", "nomEmpresa", "", "cost", "0", "termini", "0"));
		// Comparing whole lists fixes both which messages appear and their order; a term of 0 gets
		// both its messages.
		assertEquals(List.of("El nombre de la empresa es obligatorio.", "El coste no puede ser 0.", "El plazo no puede ser 0.",
				"El plazo debe ser positivo."), List.copyOf(errors()));
		assertEquals("input", executa("ConfAltaEmpreses", "nomEmpresa", "Rapid", "cost", "-1", "termini", "-4"));
		assertEquals(List.of("El coste no puede ser negativo.", "El plazo debe ser positivo."), List.copyOf(errors()));
		String nom = unic("Rapid");
		assertEquals("success", executa("ConfAltaEmpreses", "nomEmpresa", nom, "cost", "5", "termini", "48"));
		assertEquals("success", executa("GestioEmpreses"));
		EmpresaTransportista empresa = ((List<EmpresaTransportista>) sessio.get("empreses")).stream()
				.filter(e -> e.getNomEmpresa().equals(nom)).findFirst().get();
		assertEquals(48, empresa.getTerminiEntrega());

		assertEquals("success", executa("EditaEmpreses", "empresaSeleccionada", "" + empresa.getIdEmpresa()));
		assertEquals("input", executa("ModEmpresa", "nomEmpresa", "", "cost", "5", "termini", "48"));
		assertEquals(List.of("El nombre de la empresa es obligatorio."), List.copyOf(errors()));
		// The edit uses the id kept in the session by EditaEmpreses.
		assertEquals("success", executa("ModEmpresa", "nomEmpresa", nom + "2", "cost", "7", "termini", "24"));
		EmpresaTransportista desada = EmpresaTransportistaDAO.obtenEmpresa(empresa.getIdEmpresa());
		assertEquals(nom + "2", desada.getNomEmpresa());
		assertEquals(7f, desada.getCost(), 0.001);
	}

	private String altaUsuari(String accio, String login, String... mes) throws Exception {
		String[] camps = { "loginReg", login, "passwordReg", "secret1", "repPassword", "secret1", "email", login + "@correu.example",
				"nom", "Pere", "cognoms", "Puig", "nif", "12345678Z", "direccio", "Major 1", "localitat", "Reus", "codiPostal", "43201",
				"pais", "Catalunya", "telefon", "600111222" };
		// Same layout as registra in ClientTest: default pairs first, so later pairs from mes
		// replace values of the same name.
		String[] tots = new String[camps.length + mes.length];
		System.arraycopy(camps, 0, tots, 0, camps.length);
		System.arraycopy(mes, 0, tots, camps.length, mes.length);
		return executa(accio, tots);
	}

	@Test
	public void nousVenedorsITransportistes() throws Exception {
		assertEquals("success", executa("GestioUsuaris"));
		assertEquals("success", executa("AltaVenedor"));
		String venedor = unic("ven");
		assertEquals("success", altaUsuari("ConfAltaVenedor", venedor));
		assertEquals("successVenedor", executa("Login", "login", venedor, "password", "secret1"));
		assertEquals("input", altaUsuari("ConfAltaVenedor", venedor));
		assertTrue(errors().contains("Este nombre de usuario ya existe."));
		assertEquals("input", altaUsuari("ConfAltaVenedor", unic("ven"), "codiPostal", "43a00"));

		EmpresaTransportista empresa = novaEmpresa(3);
		assertEquals("success", executa("AltaTransportista"));
		// The cost 3 is formatted as a float, "3.0", inside the label.
		String etiqueta = empresa.getNomEmpresa() + " 24h (3.0 €)";
		assertTrue(((AltaTransportistaAction) proxy.getAction()).getLlistaEmpreses().contains(etiqueta));
		String transportista = unic("tra");
		assertEquals("success", altaUsuari("ConfAltaTransportista", transportista, "empresa", etiqueta));
		assertEquals("successTransp", executa("Login", "login", transportista, "password", "secret1"));
		// Loads by login and password and casts, which checks that the stored user really is a
		// carrier.
		Transportista desat = (Transportista) UsuariDAO.getUsuari(transportista, "secret1");
		assertEquals(empresa.getIdEmpresa(), desat.getEmpresa().getIdEmpresa());
		// The login already exists, so this second registration is rejected.
		assertEquals("input", altaUsuari("ConfAltaTransportista", transportista, "empresa", etiqueta));
		assertEquals("input", altaUsuari("ConfAltaTransportista", unic("tra"), "empresa", etiqueta, "codiPostal", "43a00"));
	}
}
