/*
 * Handles an image upload for a new category. validate first demands a file whose name ends in an
 * image extension. execute then writes the upload under the name cat plus the next id plus its
 * extension. It writes once into the deployed imatges folder, then again into a web/imatges folder
 * built from the deployment root. The saved name is exposed through getImatge. An IOException
 * becomes an action error and the INPUT result.
 */
package view;

import com.opensymphony.xwork2.ActionSupport;

import controller.CategoriaDAO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import model.Categoria;

import org.apache.struts2.ServletActionContext;

import util.SelteLorLanguageUtils;

public class FotoCategoriaAction extends ActionSupport {
	private File archivo;
	private String archivoContentType;
	private String archivoFileName;
	private String imatge;
	private String nomCategoria;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {

		String ruta = ServletActionContext.getServletContext().getRealPath(
				"/imatges");
		String rutaSrc = ServletActionContext.getServletContext().getRealPath(
				"/");
		// Removes 10 trailing characters from the root path and takes the new last character as
		// the separator before appending web and imatges.
		rutaSrc = rutaSrc.substring(0, rutaSrc.length() - 10);
		String barra = rutaSrc.substring(rutaSrc.length() - 1);
		rutaSrc = rutaSrc + "web" + barra + "imatges";
		// Extension keeps its dot: "logo.PNG" gives ".PNG".
		String extensio = archivoFileName.substring(archivoFileName
				.lastIndexOf("."));

		List<Categoria> cat = CategoriaDAO.obtenListaCategories();
		// The next id is the id of the last category in the list plus one, e.g. 7 gives
		// "cat8.png"; an empty list gives 1.
		int i = cat.isEmpty() ? 1 : cat.get(cat.size() - 1).getIdCategoria() + 1;
		try {
			// Copia a imatges de l'aplicació
			File nuevoArchivo = new File(ruta, "cat" + i + extensio);
			int c;
			try (FileInputStream in = new FileInputStream(archivo);
					FileOutputStream out = new FileOutputStream(nuevoArchivo)) {
				while ((c = in.read()) != -1) {
					out.write(c);
				}
			}
			
			// Copia a imatges, de la webContent per poder carregar-les des de el projecte
			File novaRuta = new File(rutaSrc, "cat" + i + extensio);
			// The second copy reads the file just written rather than the upload, so both folders
			// end up with identical bytes.
			try (FileInputStream in = new FileInputStream(nuevoArchivo);
					FileOutputStream out = new FileOutputStream(novaRuta)) {
				while ((c = in.read()) != -1) {
					out.write(c);
				}
			}
			
			imatge = nuevoArchivo.getName();
			return "success";
		} catch (IOException e) {
			addActionError(e.getMessage());

			return INPUT;
		}}

	public void validate(){
		// A null file adds only the fitxerBuit error and skips the name test. Otherwise the name
		// must end in one of the listed extensions in any letter case, e.g. "Foto.JPG" passes and
		// "foto.txt" fails. Any error added here makes Struts return the input result without
		// calling execute.
		if (archivo==null){
			addActionError(tlu.getProperty("error.fitxerBuit"));
		} else if (!archivoFileName.matches("(?i).*\\.(jpg|jpeg|png|gif|bmp|ico)")){
			addActionError(tlu.getProperty("error.formatImatge"));
		}
	}


	public String getArchivoContentType() {
		return archivoContentType;
	}

	public void setArchivoContentType(String archivoContentType) {
		this.archivoContentType = archivoContentType;
	}

	public void setArchivoFileName(String archivoFileName) {
		this.archivoFileName = archivoFileName;
	}

	public String getNombre() {
		return archivoFileName;
	}

	/**
	 * Reads the uploaded file's path, so it throws NullPointerException when no file was sent.
	 */
	public String getRuta() {
		return archivo.getAbsolutePath();
	}

	public void setArchivo(File archivo) {
		this.archivo = archivo;
	}

	public String getImatge() {
		return imatge;
	}

	public File getArchivo() {
		return archivo;
	}

	public String getArchivoFileName() {
		return archivoFileName;
	}
	
	public void setNomCategoria(String nomCategoria) {
		this.nomCategoria = nomCategoria;
	}
	
	public String getNomCategoria() {
		return nomCategoria;
	}
}
