/*
 * Prepares a product for editing. It puts the product and its image URL, relative to the web root,
 * into the session. It then copies the product's image from the deployed imatges folder into
 * imatges/imatgesTemporals. The session key "rutaAbs" receives an absolute path in that folder
 * named prod plus the product id. An IOException is turned into an action error and the INPUT
 * result.
 */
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

public class EditarProducteAction extends ActionSupport {
	private int producteGestionat;

	public String execute() throws Exception {
		Map<String, Object> session = ActionContext.getContext().getSession();
		Producte producte = ProducteDAO.obtenProducte(producteGestionat);
		session.put("imatgeMostrar", "imatges/" + producte.getImatge());
		session.put("producteGestionat", producte);
		// Copiam la nostra imatge a imatgesTemporals
		try {

			String ruta = ServletActionContext.getServletContext()
					.getRealPath("/imatges");
			String rutaSrc = ServletActionContext.getServletContext()
					.getRealPath("/");
			// Takes the root path's final character as the separator, e.g. "C:\app\" yields "\",
			// so the joined paths match the platform.
			String barra = rutaSrc.substring(rutaSrc.length() - 1);
			// Extension includes the dot: "caixa.jpg" gives ".jpg".
			String extensio = producte.getImatge().substring(
					producte.getImatge().lastIndexOf("."));
			// For product 12 with a .jpg image this stores
			// ".../imatges/imatgesTemporals/prod12.jpg".
			session.put("rutaAbs", rutaSrc + "imatges" + barra
					+ "imatgesTemporals" + barra + "prod"
					+ producte.getIdProducte() + extensio);
			rutaSrc = rutaSrc + "imatges" + barra + "imatgesTemporals";
			File imatgeVella = new File(ruta, producte.getImatge());
			File novaImatge = new File(rutaSrc, producte.getImatge());
			// Byte-by-byte copy ends when read returns -1. Both streams are closed by
			// try-with-resources, even when an exception interrupts the loop.
			try (FileInputStream in = new FileInputStream(imatgeVella);
					FileOutputStream out = new FileOutputStream(novaImatge)) {
				int c;
				while ((c = in.read()) != -1) {
					out.write(c);
				}
			}
			
			return "success";
		}catch(IOException e){
			addActionError(e.getMessage());
		
		return INPUT;
	}	
}

public void setProducteGestionat(int producteGestionat) {
	this.producteGestionat = producteGestionat;
}
}
