/*
 * Prepares a category for editing by loading it and putting the category and its image URL,
 * relative to the web root, into the session. It then copies the category's image file from the
 * deployed imatges folder into imatges/imatgesTemporals. It also records in "rutaAbs" an absolute
 * path inside that temporary folder. Any IOException during the copy is reported as an action
 * error and yields INPUT instead of "success".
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

public class EditarCategoriaAction extends ActionSupport {
	private int categoriaGestionada;

	public String execute() throws Exception {
		Map<String, Object> session = ActionContext.getContext().getSession();
		Categoria categoria = CategoriaDAO.obtenCategoria(categoriaGestionada);
		session.put("imatgeMostrar", "imatges/" + categoria.getImatge());
		session.put("categoriaGestionada", categoria);

		try {

			String ruta = ServletActionContext.getServletContext()
					.getRealPath("/imatges");
			String rutaSrc = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The separator is read from the last character of the root path, e.g. "/srv/app/"
			// gives "/", so paths built below use the platform's own separator.
			String barra = rutaSrc.substring(rutaSrc.length() - 1);
			// The extension keeps its dot, e.g. "foto.png" gives ".png".
			String extensio = categoria.getImatge().substring(
					categoria.getImatge().lastIndexOf("."));
			// The stored path is named after the category id, e.g.
			// ".../imatges/imatgesTemporals/cat7.png" for category 7 with a .png image.
			session.put("rutaAbs", rutaSrc + "imatges" + barra
					+ "imatgesTemporals" + barra + "cat"
					+ categoria.getIdCategoria() + extensio);
			rutaSrc = rutaSrc + "imatges" + barra + "imatgesTemporals";
			File imatgeVella = new File(ruta, categoria.getImatge());
			File novaImatge = new File(rutaSrc, categoria.getImatge());
			// Copies one byte at a time until read returns -1. Try-with-resources closes both
			// streams even if the copy fails.
			try (FileInputStream in = new FileInputStream(imatgeVella);
					FileOutputStream out = new FileOutputStream(novaImatge)) {
				int c;
				while ((c = in.read()) != -1) {
					out.write(c);
				}
			}

			return "success";
		} catch (IOException e) {
			addActionError(e.getMessage());

			return INPUT;
		}
	}

	public void setCategoriaGestionada(int categoriaGestionada) {
		this.categoriaGestionada = categoriaGestionada;
	}

}
