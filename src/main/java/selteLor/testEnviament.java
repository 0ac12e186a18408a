package selteLor;

import controller.CompraDAO;
import controller.EnviamentDAO;
import controller.IntentEntregaDAO;
import controller.MetodePagamentDAO;
import controller.UsuariDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.Compra;
import model.Enviament;
import model.IntentEntrega;
import model.MetodePagament;
import model.Transportista;

public class testEnviament {

	public testEnviament() {
	}

	public static void main(String[] args) {
		//Recuperem de la BD el transportista amb id 2
		Transportista transp = UsuariDAO.getUsuari(2, Transportista.class);
		
		//guardem el metode de pagament i el recuperem de la BD
		MetodePagament mp2 = new MetodePagament(-1, "ContraReemborsament", 0.02f);
		// The id returned by the save is used to reload, so mp2 becomes the instance read back
		// rather than the one built.
		mp2=MetodePagamentDAO.obtenMetodePagament(MetodePagamentDAO.guardaMetodePagament(mp2));
		
		//Abans de tot hem de tenir una compra
		Compra compra = new Compra(2,null, new Date(), null, Compra.ESTAT[3], 45.00f, mp2,null);
		// Same save-then-reload pattern: compra is replaced by the stored copy.
		compra = CompraDAO.obtenCompra(CompraDAO.guardaCompra(compra));
		
		Compra compraE = new Compra(2,null, new Date(), null, Compra.ESTAT[0], 45.00f, mp2,null);
		compraE = CompraDAO.obtenCompra(CompraDAO.guardaCompra(compraE));
		
		//Creem el primer enviament
		
		Enviament e1 = new Enviament(compraE, "cap", Enviament.ESTAT[0], new Date(), new Date(), new Date(), new Date(),null,transp);
		
		//Preparem la compra per poder crear un enviament. Agafem la compra de id 1
		Compra compra1 = CompraDAO.obtenCompra(1);
		Enviament e2 = new Enviament(compra1, "no hi ha cap", Enviament.ESTAT[3], new Date(), new Date(), new Date(), new Date(),null,transp);			
		System.out.println(Enviament.ESTAT[0]+Enviament.ESTAT[1]+Enviament.ESTAT[2]+Enviament.ESTAT[3]);
		
		//Assignem l'enviament a la compra
		compraE.setEnviament(e1);
		compra1.setEnviament(e2);
					
		// e1 has not been saved yet, so the id printed is whatever it held before guardaEnviament.
		System.out.println("idEnviament: "+e1.getIdEnviament()+" Compra: "+e1.getCompra().getIdCompra()+" DataRecollida: "+e1.getDataRecollida()+" horaRecollida: "+e1.getHoraRecollida());
		
		//Guaradem l'enviament previament creat a la BD
		EnviamentDAO.guardaEnviament(e1);
		//Actualitzem la BD
		CompraDAO.actualizaCompra(compraE);

		//Tornem a crear un altre enviament, el guardem i actualitzem la compra(relació 1-1)
		EnviamentDAO.guardaEnviament(e2);
		// Each enviament is saved before its compra is updated, so the compra refers to a stored
		// enviament.
		CompraDAO.actualizaCompra(compra1);
		
		//Recuperem un enviament segons el seu id
		Enviament eRec = EnviamentDAO.obtenEnviament(2);	
		//Mostrem la informació bàsica d'un enviament i el transportista que el te assignat
		System.out.println("idEnviament: "+eRec.getIdEnviament()+" Compra: "+eRec.getCompra().getIdCompra()+" DataRecollida: "+eRec.getDataRecollida()+" horaRecollida: "+eRec.getHoraRecollida()+ " Transportista: "+eRec.getTransportista().getIdUsuari());
	
		List<Enviament> enviaTrans = eRec.getTransportista().getEnviaments();
		System.out.println(enviaTrans.size());
		for (Enviament i: enviaTrans){
			System.out.println("Enviament: "+i.getIdEnviament()+" EstatEnviament: "+i.getEstatEnviament()+" Observacions: "+i.getObservacions()+" DataRecollida: "+i.getDataRecollida());
		}
		
		//Ara mostarem per consola el llistat de intentEntrega que tenim un enviament
		List<IntentEntrega> intents = new ArrayList<IntentEntrega>();
		
		IntentEntrega i1 = new IntentEntrega(eRec, 1,new Date(),new Date());
		
		// Each attempt is saved on its own before the list is set on the enviament and the
		// enviament is updated.
		IntentEntregaDAO.guardaIntentEntrega(i1);
		
		
		IntentEntrega i2 = new IntentEntrega(eRec,2,new Date(),new Date());
		IntentEntregaDAO.guardaIntentEntrega(i2);
		
		//PROVAR A ASSIGNAR SOLS LA LLISTA
		intents.add(i1);
		intents.add(i2);
		eRec.setIntentsEntrega(intents);
		EnviamentDAO.actualizaEnviament(eRec);
		
		// Reloading reads back what actualizaEnviament stored, not the local list.
		eRec = EnviamentDAO.obtenEnviament(2);
		intents = eRec.getIntentsEntrega();
		for (IntentEntrega i: intents){
			System.out.println("Enviament: "+i.getEnviament().getIdEnviament()+" IntentEntrega: "+i.getIntentEntregat()+" DataIntent: "+i.getDataIntent()+" HoraIntent: "+i.getHoraIntent()+ " EstatCompra: "+i.getEnviament().getCompra().getEstatCompra());
		}
		
		
		//TEMA INTENTS
		Compra comp = new Compra(2,null, new Date(), null, Compra.ESTAT[0], 45.00f, mp2,null);
		compraE = CompraDAO.obtenCompra(CompraDAO.guardaCompra(compraE));
		
		Enviament env = new Enviament(comp, "cap", Enviament.ESTAT[0], new Date(), new Date(), new Date(), new Date(),null,null);
		
		// Attempts are looked up by enviament and attempt number together.
		IntentEntrega iRec = IntentEntregaDAO.obtenIntentEntrega(env,1);
		System.out.println("Enviament: "+iRec.getEnviament().getIdEnviament()+" IntentEntrega: "+iRec.getIntentEntregat()+" DataIntent: "+iRec.getDataIntent()+" HoraIntent: "+iRec.getHoraIntent());
	}

}
