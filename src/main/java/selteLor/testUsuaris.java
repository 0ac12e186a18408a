/*
 * Runs as a standalone program that tries out the DAO layer from start to finish, printing each
 * outcome to the console. It builds a client, a transportista with its company, and a venedor, and
 * stores them through UsuariDAO. It then checks lookups, login existence and password checks. It
 * goes on to store payment methods, products, purchases, purchase lines and ratings, and renames a
 * client. Last, it reloads a purchase and two products by id to print what came back. Later steps
 * read objects that earlier steps stored or fetched, such as c3 and the fixed ids 1 and 2. The
 * steps must therefore run in this order against a store where those ids line up.
 */
package selteLor;

import controller.CompraDAO;
import controller.Compra_ProducteDAO;
import controller.MetodePagamentDAO;
import controller.ProducteDAO;
import controller.UsuariDAO;
import controller.ValoracioDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.Client;
import model.Compra;
import model.Compra_Producte;
import model.EmpresaTransportista;
import model.MetodePagament;
import model.Producte;
import model.Transportista;
import model.Usuari;
import model.Valoracio;
import model.Venedor;


/**
 * Holds only the static main entry point.
 */
public class testUsuaris {
	
	
	/**
	 * Takes no arguments and makes no assertions, so results are checked by reading the printed
	 * output.
	 */
	public static void main(String[] args) {
		
		Client c;
		List<Transportista> transLlista;
		EmpresaTransportista empresa;
		
		Transportista transp,transRec;
	boolean existeix ;
	boolean correcta;
	List<Usuari> llista = new ArrayList<Usuari>();
	
	
	
	
	
	// proves creacio client

	c = new Client(-1,"loginC1","pswd","nomC1","cogC1","478259354B","600000001","client1@correu.example","direcC1","locaC1",43500,"espC1" , new ArrayList<Compra>(),null );
	
	
	//prova crear transportista
	empresa = new EmpresaTransportista(-1,"nomEmpresaT1",10.0f,24);
	// Saves the company and reloads it by the returned id, so the transportista below refers to
	// the stored copy rather than the local object built with -1.
	empresa = controller.EmpresaTransportistaDAO.obtenEmpresa(controller.EmpresaTransportistaDAO.guardaEmpresa(empresa));
	
	transp = new Transportista(-1,"loginT1","pswd","nomT1","cogT1","478259353B","600000002","transportista1@correu.example","direcT1","locaT1",43500,"espT1", empresa, null);
	
	//proba crreacio venedor
	Venedor venedor = new Venedor(-1,"loginV1","pswd","nomV1","cogV1","478459353B","600000002","venedor1@correu.example","direcV1","locaV1",43500,"espV1");
	
	// guardarUsuari returns an int id for each user; the three ids are printed so they can be
	// compared with the fixed id 2 used in the lookup below.
	int id=  controller.UsuariDAO.guardarUsuari(c);
	System.out.println(id);
	
    id=  controller.UsuariDAO.guardarUsuari(transp);
	System.out.println(id);
	
	id=  controller.UsuariDAO.guardarUsuari(venedor);
	System.out.println(id);
	 
	
	// The id 2 is written in rather than taken from the printed ids, so this finds the
	// transportista only when it was the second user stored; the class argument types the result,
	// so no cast is needed.
	transRec = controller.UsuariDAO.getUsuari(2, model.Transportista.class);
	
	System.out.println(" Id transRec: "+ transRec.getIdUsuari() + " Nom transRec: "+transRec.getNom()+" NomEmpresa transRec:" + transRec.getEmpresa().getNomEmpresa());
	
	
	//prova llistageneral
	
	List<model.Usuari> usuaris = controller.UsuariDAO.getLlistaUsuaris(model.Usuari.class);
	for(Usuari u: usuaris)
	{
		System.out.println(u.getNom());
		
		// Compares exact runtime classes rather than using instanceof, so only objects whose class
		// is exactly Transportista reach the cast below.
		if(u.getClass()==model.Transportista.class)
		{
			Transportista t = (Transportista) u;
			System.out.println(t.getEmpresa().getNomEmpresa());
		}
	}
	
	 System.out.println(" ");
	
	//verfica que funcioni amb llista de transportistes
	transLlista = controller.UsuariDAO.getLlistaUsuaris(model.Transportista.class);
	for(Transportista t: transLlista) {
		System.out.println("Nom: " + t.getNom() + " NomEmpresa: "+ t.getEmpresa().getNomEmpresa());
	}
	
	
	
	//verifica logins que existeixen
	existeix = false;
	// The first call checks the login given to the client above and the second a login never
	// stored, so the two prints should differ.
	existeix = controller.UsuariDAO.existeixUsuari("loginC1");
	
	if(existeix)
	{
		System.out.println("Existeix");
	}
	else
	{
		System.out.println("No existeix");
	}
		
	existeix = controller.UsuariDAO.existeixUsuari("logsdsdinC1");
	
	if(existeix)
	{
		System.out.println("Existeix");
	}
	else
	{
		System.out.println("No existeix");
	}
	
	//verfica contrasenyes de todo tipus d'usuari
	correcta = false;
	// Uses the transportista's login with the password it was created with.
	correcta = controller.UsuariDAO.comprovarContrasenya("loginT1", "pswd");
	if(correcta)
	{
		System.out.println("Correcta");
	}
	else
	{
		System.out.println("No es correcta");
	
	}
	// The password is deliberately wrong, so "No es correcta" is expected. The call above should
	// give "Correcta".
	correcta = controller.UsuariDAO.comprovarContrasenya("loginC1", "pswdMal");
	if(correcta)
	{
		System.out.println("Correcta");
	}
	else
	{
		System.out.println("No es correcta");
	
	}
	
	//Verifica getUsuari(String login, String contrasenya)
	model.Usuari us = controller.UsuariDAO.getUsuari("loginV1","pswd");
	// These placeholders keep the variables non-null. c3 only becomes the stored client if the
	// loginC1 lookup below returns a Client, and the compras and valoracions below are built on c3.
	Client c3 = new Client();
	Venedor v = new Venedor();
	Transportista t = new Transportista();
	System.out.println("prova: " + c3.getEmail());
	
	// The returned user is tested against each of the three subclasses in turn; only the matching
	// branch assigns its variable, and the others keep their placeholders.
	if(us.getClass() == model.Client.class) {
		 c3 = (Client)us;
		System.out.println("Nom: " + c3.getNom());
	}
	if(us.getClass() == model.Venedor.class) {
		 v = (Venedor)us;
		System.out.println("Nom: " + v.getNom());
	}
	if(us.getClass() == model.Transportista.class) {
		 t = (Transportista)us;
		System.out.println("Nom: " + t.getNom() + " NomEmpresa: "+ t.getEmpresa().getNomEmpresa());
	}
	 // The same three-way check repeated for the transportista's login.
	 us = controller.UsuariDAO.getUsuari("loginT1","pswd");
	if(us.getClass() == model.Client.class) {
		 c3 = (Client)us;
		System.out.println("Nom: " + c3.getNom());
	}
	if(us.getClass() == model.Venedor.class) {
		 v = (Venedor)us;
		System.out.println("Nom: " + v.getNom());
	}
	if(us.getClass() == model.Transportista.class) {
		 t = (Transportista)us;
		System.out.println("Nom: " + t.getNom() + " NomEmpresa: "+ t.getEmpresa().getNomEmpresa());
	}	
	
	 // Client login last; this is the branch that can replace the c3 placeholder with the stored
	 // client used for purchases and ratings from here on.
	 us = controller.UsuariDAO.getUsuari("loginC1","pswd");
	if(us.getClass() == model.Client.class) {
		 c3 = (Client)us;
		System.out.println("Nom: " + c3.getNom());
	}
	if(us.getClass() == model.Venedor.class) {
		 v = (Venedor)us;
		System.out.println("Nom: " + v.getNom());
	}
	if(us.getClass() == model.Transportista.class) {
		 t = (Transportista)us;
		System.out.println("Nom: " + t.getNom() + " NomEmpresa: "+ t.getEmpresa().getNomEmpresa());
	}	
	
	//Pega metodePagament
	MetodePagament mp1 = new MetodePagament(-1,"PayPal", 0.03f);
	// Each payment method is saved and reloaded by the returned id, so mp1 and mp2 carry their
	// stored ids when the purchases below reference them.
	mp1 = MetodePagamentDAO.obtenMetodePagament(MetodePagamentDAO.guardaMetodePagament(mp1));
	
	MetodePagament mp2 = new MetodePagament(-1, "ContraReemborsament", 0.02f);
	mp2 = MetodePagamentDAO.obtenMetodePagament(MetodePagamentDAO.guardaMetodePagament(mp2));
	
	//INICIALITZA LES DADES PREVIES EN LA BASE DE DADES
	
	//pega compra
	Compra compra = new Compra(-1,c3,new Date(),null,model.Compra.ESTAT[0],34.95f,mp1, null);
	
	//pega producte
	Producte p1 = new Producte(-1,"nomP1","desc1",3.45f,"imatge1",45,5.0f,null);
	Producte p2 = new Producte(-1,"nomP2","desc2",35.15f,"imatge2",25,5.0f,null);
	
	// Products are reloaded after saving so the purchase lines below point at stored ids rather
	// than -1.
	p1 = ProducteDAO.obtenProducte(ProducteDAO.guardaProducte(p1));
	p2 = ProducteDAO.obtenProducte(ProducteDAO.guardaProducte(p2));
	
	//Guarda la compra en la base de dades
	int idC = CompraDAO.guardaCompra(compra);
	// The compra is reloaded by idC so that the Compra_Producte rows reference the stored id. idC
	// is read again below.
	compra = CompraDAO.obtenCompra(idC);
	
	
	//Altre compra
	Compra compraE = new Compra(2,c3,new Date(),null,model.Compra.ESTAT[0],45.0f,mp2,null);
	
	
	
	
	//Compra_Producte creacio
	Compra_Producte cp1 = new Compra_Producte(compra,p1,3);
	Compra_Producte cp2 = new Compra_Producte(compra,p2,1);
	
	// Prints the purchase and product ids these two lines link, to compare with what is read back
	// at the end.
	System.out.println(compra.getIdCompra() + ", " +p1.getIdProducte() + ", " + p2.getIdProducte());
	
	// Each line is saved on its own, linking the reloaded purchase with p1 in quantity 3 and p2 in
	// quantity 1.
	Compra_ProducteDAO.guardaCompra_Producte(cp1);
	Compra_ProducteDAO.guardaCompra_Producte(cp2);
	
	System.out.println("ee");
	
	//Creacio de la llista duna compra amb 2 proupdquetes diferents
	List<Compra_Producte> llista2 = new ArrayList<Compra_Producte>();
	// These pairs keep the compraE object built with id 2, even after compraE is reassigned
	// below.
	cp1 = new Compra_Producte(compraE,p1,66);
	cp2 = new Compra_Producte(compraE,p2,33);
	llista2.add(cp1);
	llista2.add(cp2);
	// The rebuilt compraE uses state ESTAT[1], while the first purchase used ESTAT[0].
	compraE = new Compra(-1,c3,new Date(),llista2,model.Compra.ESTAT[1],67.0f,mp2, null);
	
	// llista2 now refers to the first purchase's lines instead of the two new pairs.
	llista2 = compra.getLlistaCompra();
	

	Client c4 = new Client(-1,"loginC2","pswd","nomC2","cogC2","478259354B","600000001","client1@correu.example","direcC2","locaC2",43500,"espC2" , null, null );
	 
	 // Stores a second client and reloads it as Client, so the third rating has a stored client
	 // other than c3.
	 c4 = controller.UsuariDAO.getUsuari(controller.UsuariDAO.guardarUsuari(c4), Client.class);
	
	//creacio valoracions
	Valoracio valP1 = new Valoracio(c3, p1, 6.5f);
	Valoracio valP2 = new Valoracio(c3, p2, 10);
	Valoracio valP3 = new Valoracio(c4, p2, 8);
	
	//afegeix valoracions als productes
	p1.addValoracio(valP1);
	p2.addValoracio(valP2);
	p2.addValoracio(valP3);
	
	//guarda la valoracio
	
	ValoracioDAO.guardaValoracio(valP1);
	ValoracioDAO.guardaValoracio(valP2);
	ValoracioDAO.guardaValoracio(valP3);
	
	//aniadim els compra producte
	compraE.addProducte(cp1);
	compraE.addProducte(cp2);
	CompraDAO.guardaCompra(compraE);
	// c3 gets the new purchase before actualitzaUsuari, so the update below runs on a client that
	// holds it.
	c3.addCompra(compraE);
	
	//ACTUALITZA CLIENT
	c3.setNom("nomModificat");
	// Renames the client; later prints of the purchase's client show whether the rename was
	// stored.
	UsuariDAO.actualitzaUsuari(c3);
	
	
	
	//INICI PER RECUPERAR I COMPROVAR
	
	
	Compra comRec = CompraDAO.obtenCompra(idC);
	// Reads the first purchase back by the id kept in idC.
	System.out.println("idCompra: " + comRec.getIdCompra() + " Client:" +comRec.getClient().getNom() + " Data: "+ comRec.getDataCompra());
	List<Compra_Producte> llistaRec = comRec.getLlistaCompra();
	// Only reports whether the lines came back; the loop below iterates over llistaRec either way.
	if(llistaRec == null) System.out.println("null");
	else System.out.println("no null");
	System.out.println("IdMetode: " + comRec.getMetodePagament().getIdMetodePagament() + " TipusMetode: " + comRec.getMetodePagament().getTipusPagament() + " SobreCost: " + comRec.getMetodePagament().getSobreCost());
	for(Compra_Producte cp : llistaRec) {
		System.out.println("Compra: " + cp.getCompra().getIdCompra() + " Producte: " + cp.getProducte().getIdProducte() + " Quantiat: " + cp.getQuantitat());
		// Shows only the first rating of each product via get(0); p2 holds two ratings and just
		// one is printed.
		System.out.println("Client: " + comRec.getClient().getNom() + " Producte: " + cp.getProducte().getIdProducte() + " Valoracio: " + cp.getProducte().getValoracions().get(0).getValoracio() );
	}
	
	System.out.println("A1");
	
	//Obte un producte a traves dun id
		p1 = ProducteDAO.obtenProducte(1);
		// The product loaded just above uses the fixed id 1, replacing p1; the A1/D1 and A2/D2
		// prints bracket these loads to show how far the run got.
		System.out.println("D1");
			//check valoracions
	List<model.Valoracio> llistaValRec = p1.getValoracions();
	for(model.Valoracio val: llistaValRec) {
		System.out.println("Client: " + val.getClient().getNom() + " Producte: " + val.getProducte().getIdProducte() + " Valoracio: " + val.getValoracio());
	}
	
	
	
	
	System.out.println("A2");
	// Fixed id 2, for the second product.
	p2 = ProducteDAO.obtenProducte(2);
	
	System.out.println("D2");
	//check valoracions
	llistaValRec = p2.getValoracions();
	for(model.Valoracio val: llistaValRec) {
		System.out.println("Client: " + val.getClient().getNom() + " Producte: " + val.getProducte().getIdProducte() + " Valoracio: " + val.getValoracio());
	}
	System.out.println("abans");
	Compra_Producte cpRec;
	// Fetches one purchase line by a purchase and a product loaded by the fixed ids 2 and 1; abans
	// and despues bracket the call.
	cpRec = Compra_ProducteDAO.obtenCompra_Producte(CompraDAO.obtenCompra(2), ProducteDAO.obtenProducte(1));
	System.out.println("despues");
	System.out.println("Compra: " + cpRec.getCompra().getIdCompra() + " Producte: " + cpRec.getProducte().getIdProducte() + " Quantitat" + cpRec.getQuantitat());
		
	
	}

	}
