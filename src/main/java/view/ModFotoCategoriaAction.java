/*
 * Receives an uploaded category image and stores it in imatges/imatgesTemporals, under a name
 * built from the id of the category in the session. It records in the session both a web path for
 * previewing the image (imatgeMostrar) and the absolute path (rutaAbs) that ModCategoriaAction
 * later copies from and deletes. validate rejects a missing file or a name not ending in an
 * accepted image extension.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CategoriaDAO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import model.Categoria;

import org.apache.struts2.ServletActionContext;

import util.SelteLorLanguageUtils;

@SuppressWarnings("serial")
public class ModFotoCategoriaAction extends ActionSupport {

	private File archivo;
	private String archivoContentType;
	private String archivoFileName;
	private String imatge;
	private String nomCategoria;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	@Override
	public String execute() throws Exception {

		// ruta temporal (dentro de la app)
		String rutaSrc = ServletActionContext.getServletContext().getRealPath(
				"/");
		// saber el tipo de barra /, \
		String barra = rutaSrc.substring(rutaSrc.length() - 1);
		// The separator is taken from the last character of the real path, so this expects
		// getRealPath("/") to end with / or \.
		rutaSrc = rutaSrc + "imatges" + barra + "imatgesTemporals";

		// The extension keeps its dot and original case, so photo.JPG gives ".JPG"; any name
		// accepted by validate contains a dot.
		String extensio = archivoFileName.substring(archivoFileName
				.lastIndexOf("."));

		int i = CategoriaDAO.obtenListaCategories().size() + 1;

		Map<String, Object> session = ActionContext.getContext().getSession();
		Categoria categoria = (Categoria) session.get("categoriaGestionada");

		// Web-relative path with forward slashes for the preview page; category 4 with a .png
		// upload gives imatges/imatgesTemporals/cat4.png.
		session.put("imatgeMostrar", "imatges" + "/" + "imatgesTemporals" + "/"
				+ "cat" + categoria.getIdCategoria() + extensio);
		// Filesystem path of the same file; it must name exactly the file written below, since the
		// later copy and delete read it from the session.
		session.put("rutaAbs", rutaSrc + barra + "cat"
				+ categoria.getIdCategoria() + extensio);

		try {

			// Each upload for the same category and extension gets the same name, so a re-upload
			// overwrites the previous temporary file.
			File nuevoArchivo = new File(rutaSrc, "cat"
					+ categoria.getIdCategoria() + extensio);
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

	public void validate() {

		// The else-if reads archivoFileName only when a file was sent; the pattern is
		// case-insensitive and must match the whole name, so a.png.txt is rejected.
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
	 * @param nomCategoria
	 *            the nomCategoria to set
	 */
	public void setNomCategoria(String nomCategoria) {
		this.nomCategoria = nomCategoria;
	}

	/**
	 * @return the nomCategoria
	 */
	public String getNomCategoria() {
		return nomCategoria;
	}

}
