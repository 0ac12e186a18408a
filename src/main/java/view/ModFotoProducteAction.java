/*
 * Receives an uploaded product image and stores it in imatges/imatgesTemporals, under a name built
 * from the id of the product held in the session as producteGestionat. It records a web path for
 * previewing the image (imatgeMostrar) and the absolute file path (rutaAbs) in the session for a
 * later step. validate rejects a missing file or a name not ending in an accepted image extension.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import model.Producte;

import org.apache.struts2.ServletActionContext;

import util.SelteLorLanguageUtils;

@SuppressWarnings("serial")
public class ModFotoProducteAction extends ActionSupport {
	
	private File archivo;
	private String archivoContentType;
	private String archivoFileName;
	private String imatge;
	private String nomProducte;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {

		// ruta temporal (dins de la app)
		String rutaSrc = ServletActionContext.getServletContext().getRealPath(
				"/");
		// saber el tipo de barra /, \
		String barra = rutaSrc.substring(rutaSrc.length() - 1);
		// The separator comes from the last character of the real path, so getRealPath("/") is
		// expected to end with / or \.
		rutaSrc = rutaSrc + "imatges" + barra + "imatgesTemporals";

		// The extension keeps its dot and original case; a name accepted by validate always
		// contains a dot.
		String extensio = archivoFileName.substring(archivoFileName
				.lastIndexOf("."));

		Map<String, Object> session = ActionContext.getContext().getSession();
		Producte producte = (Producte) session.get("producteGestionat");

		// Web-relative preview path with forward slashes; product 12 with a .jpg upload gives
		// imatges/imatgesTemporals/prod12.jpg.
		session.put("imatgeMostrar", "imatges" + "/" + "imatgesTemporals" + "/"
				+ "prod" + producte.getIdProducte() + extensio);
		// Filesystem path of the same file, which must match nuevoArchivo below.
		session.put("rutaAbs", rutaSrc + barra + "prod"
				+ producte.getIdProducte() + extensio);

		try {

			// The same product and extension always give the same name, so a new upload overwrites
			// the earlier temporary file.
			File nuevoArchivo = new File(rutaSrc, "prod"
					+ producte.getIdProducte() + extensio);
			try (FileInputStream in = new FileInputStream(archivo);
					FileOutputStream out = new FileOutputStream(nuevoArchivo)) {
				int c;
				while ((c = in.read()) != -1)
					out.write(c);
			}
			imatge = nuevoArchivo.getName();

		} catch (IOException e) {
			addActionError(e.getMessage());
			// INPUT returns to the form with the I/O message, while the session paths set above
			// remain.
			return INPUT;
		}

		return SUCCESS;
	}

	/**
	 * Validacio del formulari
	 */
	public void validate() {

		// The format check runs only when a file exists; the match ignores case and must cover the
		// whole file name.
		if (archivo == null)
			addActionError(tlu.getProperty("error.fitxerBuit"));
		else if (!archivoFileName.matches("(?i).*\\.(jpg|jpeg|png|gif|bmp|ico)"))
			addActionError(tlu.getProperty("error.formatImatge"));

	}

	/**
	 * @return the archivoContentType
	 */
	public String getArchivoContentType() {
		return archivoContentType;
	}

	/**
	 * @param archivoContentType
	 *            the archivoContentType to set
	 */
	public void setArchivoContentType(String archivoContentType) {
		this.archivoContentType = archivoContentType;
	}

	/**
	 * @param archivoFileName
	 *            the archivoFileName to set
	 */
	public void setArchivoFileName(String archivoFileName) {
		this.archivoFileName = archivoFileName;
	}

	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return archivoFileName;
	}

	/**
	 * @return the ruta
	 */
	public String getRuta() {
		// Throws NullPointerException when no file was uploaded.
		return archivo.getAbsolutePath();
	}

	/**
	 * @param archivo
	 *            the archivo to set
	 */
	public void setArchivo(File archivo) {
		this.archivo = archivo;
	}

	/**
	 * @return the imatge
	 */
	public String getImatge() {
		return imatge;
	}

	/**
	 * @return the archivo
	 */
	public File getArchivo() {
		return archivo;
	}

	/**
	 * @return the archivoFileName
	 */
	public String getArchivoFileName() {
		return archivoFileName;
	}

	/**
	 * @param nomProducte
	 *            the nomProducte to set
	 */
	public void setNomProducte(String nomProducte) {
		this.nomProducte = nomProducte;
	}

	/**
	 * @return the nomProducte
	 */
	public String getNomProducte() {
		return nomProducte;
	}

}
