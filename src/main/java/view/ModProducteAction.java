package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.ProducteDAO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import model.Producte;

import org.apache.struts2.ServletActionContext;

import util.SelteLorLanguageUtils;

/**
 * Updates the product in session "producteGestionat" from the form and replaces its image with the
 * temporary file whose path is in session "rutaAbs".
 */
public class ModProducteAction extends ActionSupport{
	
	private String imatge;
	private String nomProducte;
	private float preu;
	private int estoc;
	private String descripcio;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();
	
	public String execute() throws Exception {		
		
		Map<String, Object> session = ActionContext.getContext().getSession();
		Producte producte = (Producte) session.get("producteGestionat");
			
		// The product is reloaded by id, so the edits apply to the stored state and not to the
		// session copy.
		producte = ProducteDAO.obtenProducte(producte.getIdProducte());
			
		producte.setNomProducte(nomProducte);
		producte.setDescripcio(descripcio);
		producte.setEstoc(estoc);
		producte.setPreu(preu);
		
		// Obtenim el directori absolut de les imatges on volem guardar la imatge definitiva
		String ruta = ServletActionContext.getServletContext().getRealPath("/imatges");
		
		// També obtenim el directori absolut on hem de copiar la imatge definitiva
		String rutaSrc= ServletActionContext.getServletContext().getRealPath("/");
		
		// Ara retallem el nom de "deployment" que apareix al final del directori.
		rutaSrc = rutaSrc.substring(0, rutaSrc.length()-10);
		// Obtenim el separador de directoris
		String barra = rutaSrc.substring(rutaSrc.length()-1);
				
		// This builds a second target folder. Take the root path, drop its last 10 characters and
		// append "web" and "imatges". For example, "/srv/x/123456789/" becomes "/srv/x/", with
		// barra "/", giving "/srv/x/web/imatges".
		rutaSrc = rutaSrc + "web" + barra + "imatges";

		// Capturem la ruta absoluta a la imatge temporal
		String rutaTemp = (String) session.get("rutaAbs");
		// Capturem la imatge temporal
		File imatgeTemp = new File(rutaTemp);
		// Obtenim l'extensió del fitxer
		String extensio = rutaTemp.substring(rutaTemp.lastIndexOf("."));
		// Obtenim l'identificador del producte
		int i = producte.getIdProducte();
		// Both copy loops below share this variable.
		int c;

		try {
			// Llegim la imatge temporal
			// i la copiem a la ubicació definitiva
			File novaImatge = new File(ruta,"prod" + i + extensio);
			try (FileInputStream in = new FileInputStream(imatgeTemp);
					FileOutputStream out = new FileOutputStream(novaImatge)) {
				// read() returns -1 at end of file; every other value is one byte (0-255), written
				// unchanged.
				while ((c = in.read()) != -1) {
					out.write(c);
				}
			}

			// I també la copiem a la ubicació definitiva a web
			File imatgeFora = new File(rutaSrc, "prod" + i + extensio);
			// The second copy reads the temporary file again from the start, so that file must
			// still exist until this point.
			try (FileInputStream in2 = new FileInputStream(imatgeTemp);
					FileOutputStream out2 = new FileOutputStream(imatgeFora)) {
				while ((c = in2.read()) != -1) {
					out2.write(c);
				}
			}

			// Esborrem l'antiga imatge del producte, un cop copiada la nova
			File imatgeVella = new File(ruta, imatge);
			// The old file is deleted only when it is not the new one and its canonical path lies
			// inside the images folder, so a name that climbs out with ".." removes nothing.
			if (!imatgeVella.equals(novaImatge) && dinsDirectori(new File(ruta), imatgeVella)) {
				imatgeVella.delete();
			}

			// Esborrem la imatge temporal
			imatgeTemp.delete();

			// Esborrem els possibles fitxers temporals amb extensió de tipus d'imatge
			String arxiuTempR = rutaTemp.substring(0,
					rutaTemp.lastIndexOf(".") + 1);
			// This removes files with the same base name as the temporary file and any of six
			// image extensions. Deleting a file that does not exist just returns false.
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

			// Actualitzem la variable imatge amb el nom del fitxer creat
			imatge = novaImatge.getName();

		} catch (IOException e) {
			// On any I/O error the form is shown again; the database row and the old image stay
			// as they were.
			addActionError(e.getMessage());
			return INPUT;
		}
		
		// At this point imatge holds "prod" + id + extension, e.g. "prod7.png".
		producte.setImatge(imatge);
		
		ProducteDAO.actualizaProducte(producte);
		
		// Posem al mapa de la sessió el producte a gestionar
		// i la imatge com una ruta relativa que es capturarà a la JSP
		session.put("producteGestionat", producte);
		session.put("imatgeMostrar", "imatges/"+imatge);
			
		return SUCCESS;
	}
	
	/**
	 * Returns true only when fitxer's canonical path starts with base's canonical path plus a
	 * separator. The base itself does not count, and neither does a sibling such as "/a/imatges2"
	 * for base "/a/imatges".
	 */
	private static boolean dinsDirectori(File base, File fitxer) throws IOException {
		String rutaBase = base.getCanonicalPath();
		return fitxer.getCanonicalPath().startsWith(rutaBase + File.separator);
	}
	
	/**
	 * Struts runs this before execute. Any error added here returns INPUT and skips execute. Price
	 * must be above 0 and stock at least 0.
	 */
	public void validate(){
		if (imatge.equals("")){
			addActionError(tlu.getProperty("error.imatgeBuit"));
		}
		
		if (nomProducte.equals("")){
			addActionError(tlu.getProperty("error.nomProducte"));
		}
		
		if (estoc < 0){
			addActionError(tlu.getProperty("error.estocNeg"));
		}
		
		if (preu <= 0){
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
