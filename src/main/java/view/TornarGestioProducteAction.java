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

public class TornarGestioProducteAction extends ActionSupport{
	public String execute() throws Exception{
		Map<String, Object> session = ActionContext.getContext().getSession();
		Producte producte = (Producte)session.get("producteGestionat");
		session.put("imatgeMostrar", "imatges/"+producte.getImatge());
		try{
			String ruta = ServletActionContext.getServletContext().getRealPath("/imatges");//fa origen a la imatge guardada, la original.
			String rutaSrc = ServletActionContext.getServletContext().getRealPath("/");//fa origen a la imatge que mostrarem
			String barra = rutaSrc.substring(rutaSrc.length() - 1);//barra que separa fitxers
			String extensio = producte.getImatge().substring(producte.getImatge().lastIndexOf("."));
			session.put("rutaAbs", rutaSrc+"imatges"+barra+"imatgesTemporals" +barra+"prod"+ producte.getIdProducte()+extensio);//introdueix al jsp la imatge d'origen
			rutaSrc+="imatges"+barra+"imatgesTemporals";
			File imatgeVella = new File(ruta,producte.getImatge());// es la imatge original, la seva ruta i nom.
			File novaImatge = new File(rutaSrc,producte.getImatge());//la imatge que se mostrarà.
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
