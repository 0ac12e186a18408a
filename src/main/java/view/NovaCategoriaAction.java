package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CategoriaDAO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import model.Categoria;

import org.apache.struts2.ServletActionContext;

import util.SelteLorLanguageUtils;

/**
 * Stores a new category, copies its image into "imatges/imatgesTemporals" and records a temporary
 * path "cat" + id + extension in session "rutaAbs".
 */
public class NovaCategoriaAction extends ActionSupport {
	
	private String imatge;
	private String nomCategoria;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {
		
		Map<String, Object> session = ActionContext.getContext().getSession();
		
		Categoria categoria = new Categoria();
		
		categoria.setNomCategoria(nomCategoria);
		categoria.setImatge(imatge);
		
		// guardaCategoria's result is used as the id to reload, so the category carries the stored
		// id used in the path below.
		categoria = CategoriaDAO.obtenCategoria(CategoriaDAO.guardaCategoria(categoria));
		session.put("categoriaGestionada", categoria);
		
		// Posem al mapa de la sessió una ruta relativa que es capturarà a la JSP
		session.put("imatgeMostrar", "imatges/" + imatge);
		
		// A més a més, guardem una ruta absoluta a la imatge temporal
		try {
			// Obtenim el directori absolut de les imatges
			String ruta = ServletActionContext.getServletContext().getRealPath(
					"/imatges");

			// Obtenim el directori arrel de l'aplicació
			String rutaSrc = ServletActionContext.getServletContext().getRealPath(
					"/");

			// Obtenim el separador de directoris
			String barra = rutaSrc.substring(rutaSrc.length() - 1);

			// Obtenim l'extensió del fitxer
			String extensio = imatge.substring(imatge.lastIndexOf("."));

			// I ho guardem en el map de la sessió
			session.put("rutaAbs", rutaSrc + "imatges" + barra + "imatgesTemporals" + barra
					+ "cat" + categoria.getIdCategoria() + extensio);

			// Canviem el destí de la còpia de la imatge
			rutaSrc = rutaSrc + "imatges" + barra + "imatgesTemporals";

			// Copiem la imatge a imatgesTemporals
			File imatgeVella = new File(ruta, categoria.getImatge());
			// The copy keeps the image's own name; the path in "rutaAbs" uses the "cat" + id name.
			File novaImatge = new File(rutaSrc, categoria.getImatge());
			// Both files must resolve inside their folders. Otherwise the error is raised as
			// FileNotFoundException and handled by the catch below.
			if (!dinsDirectori(new File(ruta), imatgeVella)
					|| !dinsDirectori(new File(rutaSrc), novaImatge)) {
				throw new FileNotFoundException(categoria.getImatge());
			}

			try (FileInputStream in = new FileInputStream(imatgeVella);
					FileOutputStream out = new FileOutputStream(novaImatge)) {
				int c;
				while ((c = in.read()) != -1) {
					out.write(c);
				}
			}

		} catch (IOException e) {
			// The category is already stored and in session when this runs.
			addActionError(e.getMessage());
			return INPUT;
		}

		return SUCCESS;
	}
	
	private static boolean dinsDirectori(File base, File fitxer) throws IOException {
		String rutaBase = base.getCanonicalPath();
		return fitxer.getCanonicalPath().startsWith(rutaBase + File.separator);
	}

	/**
	 * Runs before execute; any error returns INPUT and skips storing the category.
	 */
	public void validate() {
		if (imatge.equals("")) {
			addActionError(tlu.getProperty("error.imatgeBuit"));
		}

		if (nomCategoria.equals("")) {
			addActionError(tlu.getProperty("error.nomCategoria"));
		}
	}
	
	public void setImatge(String imatge) {
		this.imatge = imatge;
	}

	public void setNomCategoria(String nomCategoria) {
		this.nomCategoria = nomCategoria;
	}
}
