/*
 * Receives an image upload for a new product along with its name, price, stock and description.
 * validate requires a file with an image extension before execute runs. execute saves the upload
 * as prod plus the next product id plus its extension, first into the deployed imatges folder and
 * then into a web/imatges folder derived from the deployment root. getImatge then returns the
 * saved file name. An IOException is reported as an action error and yields INPUT.
 */
package view;

import com.opensymphony.xwork2.ActionSupport;

import controller.ProducteDAO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import model.Producte;

import org.apache.struts2.ServletActionContext;

import util.SelteLorLanguageUtils;

public class FotoProducteAction extends ActionSupport {
	private File archivo;
	private String archivoContentType;
	private String archivoFileName;
	private String imatge;
	private String nomProducte;
	/**
	 * Price, stock, description and name are only held and returned by getters here; execute never
	 * reads them.
	 */
	private float preu;
	private int estoc;
	private String descripcio;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {

		String ruta = ServletActionContext.getServletContext().getRealPath(
				"/imatges");
		String rutaSrc = ServletActionContext.getServletContext().getRealPath(
				"/");
		// Drops 10 characters from the end of the root path, then reads the separator from the new
		// last character and appends web and imatges.
		rutaSrc = rutaSrc.substring(0, rutaSrc.length() - 10);
		String barra = rutaSrc.substring(rutaSrc.length() - 1);
		rutaSrc = rutaSrc + "web" + barra + "imatges";

		// The dot stays in the extension: "tassa.gif" gives ".gif".
		String extensio = archivoFileName.substring(archivoFileName
				.lastIndexOf("."));

		List<Producte> prod = ProducteDAO.obtenListaProductes();
		// If the last listed product has id 20, the file becomes "prod21" plus the extension; with
		// no products the number is 1.
		int i = prod.isEmpty() ? 1 : prod.get(prod.size() - 1).getIdProducte() + 1;
		try {
			// Copia a imatges de l'aplicació
			File nuevoArchivo = new File(ruta, "prod" + i + extensio);
			int c;
			// Writes the upload into the application's imatges folder one byte at a time. An
			// existing file with the same name is overwritten.
			try (FileInputStream in = new FileInputStream(archivo);
					FileOutputStream out = new FileOutputStream(nuevoArchivo)) {
				while ((c = in.read()) != -1) {
					out.write(c);
				}
			}
			
			// Copia a imatges, de la webContent per poder carregar-les des de el projecte
			File novaRuta = new File(rutaSrc, "prod" + i + extensio);
			// Copies from the freshly written file, not from the upload, so the two saved images
			// are identical.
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
		// The null check comes first so that archivoFileName is never matched when no file
		// arrived. The pattern ignores case, so "X.JPEG" is accepted and "x.pdf" is not. Errors
		// added here send Struts to the input result without running execute.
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
	 * Throws NullPointerException if called when no file was uploaded.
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
