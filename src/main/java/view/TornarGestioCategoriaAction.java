package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import model.Categoria;

import org.apache.struts2.ServletActionContext;

public class TornarGestioCategoriaAction extends ActionSupport{
	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
		Categoria categoria = (Categoria)session.get("categoriaGestionada");//cojo la categoría.
		session.put("imatgeMostrar", "imatges/"+categoria.getImatge());
		try{
			String ruta = ServletActionContext.getServletContext().getRealPath("/imatges");//fa origen a la imatge guardada, la original.
			String rutaSrc = ServletActionContext.getServletContext().getRealPath("/");//fa origen a la imatge que mostrarem
			String barra = rutaSrc.substring(rutaSrc.length() - 1);//barra que separa fitxers
			String extensio = categoria.getImatge().substring(categoria.getImatge().lastIndexOf("."));
			session.put("rutaAbs", rutaSrc+"imatges"+barra+"imatgesTemporals" +barra+"cat"+ categoria.getIdCategoria()+extensio);//introdueix al jsp la imatge d'origen
			rutaSrc+="imatges"+barra+"imatgesTemporals";
			File imatgeVella = new File(ruta,categoria.getImatge());//imatge original.
			File novaImatge = new File(rutaSrc,categoria.getImatge());//imatge que es mostrarà.
			//s'obren els fitxers, que es tanquen en sortir del bloc
			try (FileInputStream in = new FileInputStream(imatgeVella);
					FileOutputStream out = new FileOutputStream(novaImatge)) {
				//llegim byte a byte els fitxers.
				int c;
				while ((c = in.read()) != -1)
				    out.write(c);
			}
			return this.SUCCESS;
		}catch (IOException e) {
			addActionError(e.getMessage());
			return this.INPUT;
		}
	}
}
