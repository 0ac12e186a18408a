/*
 * Creates a product from the submitted form, saves it through the DAO and reloads the stored copy,
 * then stages its image for a later modification step. Struts calls validate first and skips
 * execute when it adds an error. execute puts the product, a relative image path and an absolute
 * temporary path into the session, where the modify action reads "producteGestionat" and
 * "rutaAbs". Any I/O failure while copying the image sends the user back to the form.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.ProducteDAO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import model.Categoria;
import model.Producte;

import org.apache.struts2.ServletActionContext;

import util.SelteLorLanguageUtils;

public class NouProducteAction extends ActionSupport {

	private String imatge;
	private String nomProducte;
	private float preu;
	private int estoc;
	private String descripcio;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {

		Map<String, Object> session = ActionContext.getContext().getSession();

		Producte producte = new Producte();

		producte.setNomProducte(nomProducte);
		producte.setImatge(imatge);
		producte.setDescripcio(descripcio);
		producte.setEstoc(estoc);
		producte.setPreu(preu);
		// A new product starts with an average rating of 5 and no ratings.
		producte.setValoracioMitjana(5);
		producte.setValoracions(new ArrayList<>());

		Categoria categoria = (Categoria) session.get("categoriaGestionada");

		producte.setCategoria(categoria);

		// guardaProducte returns the new id, and reloading by it gives the product as stored, with
		// the generated id used for the temporary name.
		producte = ProducteDAO.obtenProducte(ProducteDAO
				.guardaProducte(producte));
		session.put("producteGestionat", producte);

		// Posem al mapa de la sessió una ruta relativa que es capturarà a la
		// JSP
		session.put("imatgeMostrar", "imatges/" + imatge);
		
		// A més a més, guardem una ruta absoluta a la imatge temporal
		try {
			// Obtenim el directori absolut de les imatges
			String ruta = ServletActionContext.getServletContext()
					.getRealPath("/imatges");

			// Obtenim el directori arrel de l'aplicació
			String rutaSrc = ServletActionContext.getServletContext()
					.getRealPath("/");

			// Obtenim el separador de directoris
			String barra = rutaSrc.substring(rutaSrc.length() - 1);

			// Obtenim l'extensió del fitxer
			String extensio = imatge.substring(imatge.lastIndexOf("."));

			// I ho guardem en el map de la sessió
			session.put("rutaAbs", rutaSrc + "imatges" + barra + "imatgesTemporals" + barra
					+ "prod" + producte.getIdProducte() + extensio);

			// Canviem el destí de la còpia de la imatge
			rutaSrc = rutaSrc + "imatges" + barra + "imatgesTemporals";

			// Copiem la imatge a imatgesTemporals
			File imatgeVella = new File(ruta, producte.getImatge());
			// The copy keeps the uploaded name, while rutaAbs points to prod plus the id and
			// extension, e.g. prod12.png for id 12 and "foto.png".
			File novaImatge = new File(rutaSrc, producte.getImatge());
			// Both paths must resolve inside their folders; a name such as "../x.png" fails the
			// check and reaches the catch as FileNotFoundException.
			if (!dinsDirectori(new File(ruta), imatgeVella)
					|| !dinsDirectori(new File(rutaSrc), novaImatge)) {
				throw new FileNotFoundException(producte.getImatge());
			}

			try (FileInputStream in = new FileInputStream(imatgeVella);
					FileOutputStream out = new FileOutputStream(novaImatge)) {
				int c;
				while ((c = in.read()) != -1) {
					out.write(c);
				}
			}

		} catch (IOException e) {
			// The product row is already saved at this point, so returning INPUT leaves it stored.
			addActionError(e.getMessage());
			return INPUT;
		}

		return SUCCESS;
	}

	/**
	 * Compares canonical paths, which resolves ".."; appending the separator makes the folder
	 * itself and a sibling such as "imatges2" give false.
	 */
	private static boolean dinsDirectori(File base, File fitxer) throws IOException {
		String rutaBase = base.getCanonicalPath();
		return fitxer.getCanonicalPath().startsWith(rutaBase + File.separator);
	}

	/**
	 * A blank name or image, negative stock, or a price of zero or less each add an error; stock 0
	 * passes.
	 */
	public void validate() {
		if (imatge.equals("")) {
			addActionError(tlu.getProperty("error.imatgeBuit"));
		}

		if (nomProducte.equals("")) {
			addActionError(tlu.getProperty("error.nomProducte"));
		}

		if (estoc < 0) {
			addActionError(tlu.getProperty("error.estocNeg"));
		}

		if (preu <= 0) {
			addActionError(tlu.getProperty("error.preuNegatiu"));
		}
	}

	public void setImatge(String imatge) {
		this.imatge = imatge;
	}

	public void setNomProducte(String nomProducte) {
		this.nomProducte = nomProducte;
	}

	public String getNomProducte() {
		return nomProducte;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setPreu(float preu) {
		this.preu = preu;
	}

	public float getPreu() {
		return preu;
	}

	public void setEstoc(int estoc) {
		this.estoc = estoc;
	}

	public int getEstoc() {
		return estoc;
	}

}
