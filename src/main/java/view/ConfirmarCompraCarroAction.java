/*
 * Turns the session cart into a stored purchase. It resolves the chosen carrier company and
 * payment method from session lists, picks the carrier with the fewest shipments, and sets the
 * date, state and total. It saves the purchase, attaches a new shipment, saves that and updates
 * the carrier and the purchase. Finally it resets the session cart.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.CompraDAO;
import controller.EnviamentDAO;
import controller.UsuariDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import model.Client;
import model.Compra;
import model.Compra_Producte;
import model.EmpresaTransportista;
import model.Enviament;
import model.MetodePagament;
import model.Transportista;

import util.SelteLorLanguageUtils;

public class ConfirmarCompraCarroAction extends ActionSupport{

	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();
	private String observacions, metodePagament, empresa;

	public String execute() throws Exception {
		Map<String,Object> session = ActionContext.getContext().getSession();
		Client client= (Client)session.get("client");
		Compra compra = (Compra) session.get("carro");
		compra.setClient(client);
		List<MetodePagament> metodesPagament = (List<MetodePagament>) session.get("metodesPagament");
		List<EmpresaTransportista> empresesTransportistes = (List<EmpresaTransportista>) session.get("empreses");

		//Obté l'empresa escollida i el metode de pagament triat
		EmpresaTransportista empresaTrans = null;
		MetodePagament metodePag = null;
		for(int i = 0; i < empresesTransportistes.size(); i++){
			EmpresaTransportista e = empresesTransportistes.get(i);
			// Matches the same label text built in AltaTransportistaAction, e.g. "Nom 24h (5.0
			// €)".
			if(empresa.equals(e.getNomEmpresa()+" "+e.getTerminiEntrega()+"h ("+e.getCost()+" €)")){
				empresaTrans = e;
			}
		}
		for(int i = 0; i < metodesPagament.size(); i++){
			if(metodePagament.equals(metodesPagament.get(i).getTipusPagament())){
				metodePag = metodesPagament.get(i);
			}
		}

		//Obte el transportista amb menys feina
		Transportista transportista = empresaTrans.getTransportistes().get(0);
		for(int i = 0; i < empresaTrans.getTransportistes().size(); i++){
			Transportista transp = empresaTrans.getTransportistes().get(i);
			// Because of <=, ties go to the later carrier: shipment counts 2, 1, 1 select the
			// third.
			if(transp.getEnviaments().size() <= transportista.getEnviaments().size()){
				transportista = transp;
			}
		}

		//Afegeix informació a la compra
		compra.setDataCompra(new Date());
		String estat;
		// Only the "Contrareembolso" method gets ESTAT[1]; every other method gets ESTAT[0].
		if(!metodePag.getTipusPagament().equals("Contrareembolso")){
			estat = Compra.ESTAT[0];
		}else{
			estat = Compra.ESTAT[1];
		}
		compra.setEstatCompra(estat);
		float preuTotal = 0;
		List<Compra_Producte> llistaProductes = compra.getLlistaCompra();
		for(int i = 0; i < llistaProductes.size(); i++){
			Compra_Producte cp = llistaProductes.get(i);
			float preuTotalProducte = cp.getQuantitat()*cp.getProducte().getPreu();
			preuTotal += preuTotalProducte;
		}
		preuTotal += empresaTrans.getCost();
		// The surcharge applies to products plus shipping. Two units at 10 plus a cost of 5 give
		// 25, and a sobreCost of 0.02 makes 25.5.
		preuTotal *= 1 + metodePag.getSobreCost();
		compra.setPreuTotal(preuTotal);
		compra.setMetodePagament(metodePag);

		//Guarda la nova compra i l'actualitza
		compra = CompraDAO.obtenCompra(CompraDAO.guardaCompra(compra));

		//Afegeix un nou enviament en la compra i transportista
		Enviament enviament = new Enviament(compra, observacions, Enviament.ESTAT[0], null, null, null, null, new ArrayList<>(), transportista);
		compra.setEnviament(enviament);
		transportista.addEnviament(enviament);

		//Guarda l'enviament i actualitza el transportista
		EnviamentDAO.guardaEnviament(enviament);
		UsuariDAO.actualitzaUsuari(transportista);
		CompraDAO.actualizaCompra(compra);

		//Reseteja els valors de la sessió
		session.put("carro", new Compra());
		session.put("metodesPagament", null);
		session.put("empreses", null);
		session.put("compra", compra);

		return SUCCESS;
	}

	public void setObservacions(String observacions){ this.observacions = observacions; }
	public void setMetodePagament(String metodePagament){ this.metodePagament = metodePagament; }
	public void setEmpresa(String empresa){ this.empresa = empresa; }
	
}
