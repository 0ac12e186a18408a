/*
 * Finishes a category edit. It takes the image that ModFotoCategoriaAction uploaded to the
 * temporary path stored in the session under rutaAbs. It copies that image into the deployed
 * imatges folder and into a web/imatges folder derived from the application's real path. It then
 * deletes the previous image and the temporary files, and saves the new name and image through
 * CategoriaDAO.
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
public class ModCategoriaAction extends ActionSupport {

	private String imatge;
	private String nomCategoria;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {

		Map<String, Object> session = ActionContext.getContext().getSession();
		Categoria categoria = (Categoria) session.get("categoriaGestionada");
		// Reloads the category by id so that the update starts from stored data rather than from
		// the session copy.
		categoria = CategoriaDAO.obtenCategoria(categoria.getIdCategoria());
		categoria.setNomCategoria(nomCategoria);
		// ruta destino (dentro de la app)
		String ruta = ServletActionContext.getServletContext().getRealPath(
				"/imatges");

		// ruta destino (fuera de la app)
		String rutaSrc = ServletActionContext.getServletContext().getRealPath(
				"/");
		// Drops the last 10 characters of the real path; web/imatges is then appended using the
		// character that ends the remaining string as separator.
		rutaSrc = rutaSrc.substring(0, rutaSrc.length() - 10);
		// saber el tipo de barra /, \
		String barra = rutaSrc.substring(rutaSrc.length() - 1);
		// The separator is whatever character is left at the end after trimming, so the result
		// only forms a valid path if that character is / or \.
		rutaSrc = rutaSrc + "web" + barra + "imatges";

		// ruta origen (temporal)
		String rutaTemp = (String) session.get("rutaAbs");
		File imatgeTemp = new File(rutaTemp);
		// Keeps the dot, so a temp path ending in cat3.png gives ".png"; a path with no dot makes
		// lastIndexOf return -1 and substring throw.
		String extensio = rutaTemp.substring(rutaTemp.lastIndexOf("."));

		int i = categoria.getIdCategoria();
		try {
			// nuevo archivo dentro de la app
			File novaImatge = new File(ruta, "cat" + i + extensio);
			int c;
			try (FileInputStream in = new FileInputStream(imatgeTemp);
					FileOutputStream out = new FileOutputStream(novaImatge)) {
				// Copies one byte per read call; try-with-resources closes both streams even when
				// a write fails.
				while ((c = in.read()) != -1)
					out.write(c);
			}

			// nuevo archivo fuera de la app
			File imatgeFora = new File(rutaSrc, "cat" + i + extensio);
			// The temp file is read a second time to make the copy outside the application.
			try (FileInputStream in2 = new FileInputStream(imatgeTemp);
					FileOutputStream out2 = new FileOutputStream(imatgeFora)) {
				while ((c = in2.read()) != -1)
					out2.write(c);
			}

			// eliminar la imagen vieja, una vez copiada la nueva
			File imatgeVella = new File(ruta, imatge);
			// The old file is skipped when it is the file just written, or when its canonical path
			// lies outside ruta, so a name such as ../x cannot remove files elsewhere.
			if (!imatgeVella.equals(novaImatge) && dinsDeCarpeta(ruta, imatgeVella)) {
				imatgeVella.delete();
			}

			// eliminar imagen temporal
			imatgeTemp.delete();

			// eliminar otras posibles imagenes temporales con otros formatos
			String arxiuTempR = rutaTemp.substring(0,
					rutaTemp.lastIndexOf(".") + 1);
			// Every accepted extension is tried on the temp base name, so earlier uploads in
			// another format do not linger.
			File imatgeTempJPG = new File(arxiuTempR + "jpg");
			imatgeTempJPG.delete();
			File imatgeTempGIF = new File(arxiuTempR + "gif");
			imatgeTempGIF.delete();
			File imatgeTempPNG = new File(arxiuTempR + "png");
			imatgeTempPNG.delete();
			File imatgeTempJPEG = new File(arxiuTempR + "jpeg");
			imatgeTempJPEG.delete();
			File imatgeTempICO = new File(arxiuTempR + "ico");
			imatgeTempICO.delete();
			File imatgeTempBMP = new File(arxiuTempR + "bmp");
			imatgeTempBMP.delete();

			// From here on, imatge holds the new file name instead of the old name received from
			// the form.
			imatge = novaImatge.getName();

		} catch (IOException e) {
			// On a copy failure the category is neither renamed nor saved, but files already
			// copied stay on disk.
			addActionError(e.getMessage());
			return INPUT;
		}

		categoria.setImatge(imatge);

		CategoriaDAO.actualizaCategoria(categoria);
		session.put("categoriaGestionada", categoria);
		// Path relative to the web root, now pointing at the permanent copy instead of the
		// temporary one.
		session.put("imatgeMostrar", "imatges" + "/" + imatge);
		return SUCCESS;

	}

	public void validate() {

		// Both fields are compared without a null check, so a request missing either parameter
		// throws NullPointerException here.
		if (imatge.equals(""))
			addActionError(tlu.getProperty("error.imatgeBuit"));

		if (nomCategoria.equals(""))
			addActionError(tlu.getProperty("error.nomCategoria"));

	}

	public void setImatge(String imatge) {
		this.imatge = imatge;
	}

	/**
	 * Returns true when fitxer's canonical path starts with the canonical carpeta path plus a
	 * trailing separator; for carpeta /app/imatges, /app/imatges/cat3.png passes, while
	 * /app/imatgesX/a.png and /app/x.png do not.
	 */
	private static boolean dinsDeCarpeta(String carpeta, File fitxer)
			throws IOException {
		// A null folder is treated as the empty path, which resolves to the current working
		// directory.
		String base = new File(carpeta == null ? "" : carpeta)
				.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return fitxer.getCanonicalPath().startsWith(base);
	}

	public void setNomCategoria(String nomCategoria) {
		this.nomCategoria = nomCategoria;
	}

	public String getNomCategoria() {
		return nomCategoria;
	}

	public String getImatge() {
		return imatge;
	}

}
