package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.EnviamentDAO;
import controller.IntentEntregaDAO;

import java.util.Date;
import java.util.Map;

import model.Enviament;
import model.IntentEntrega;

import util.SelteLorLanguageUtils;

public class ConfirmarIntentAction extends ActionSupport{
	private int intent;
	private String dataIntent;
	private String horaIntent;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();
	//Carreguem el número d'intents que porta l'enviament en el constructor
	public ConfirmarIntentAction() {
		Map<String,Object> session = ActionContext.getContext().getSession();
		Enviament enviament = (Enviament) session.get("enviamentGestionat");
		//Hem de comprovar quin es el seguent intent a realitzar
		this.intent = enviament.getIntentsEntrega().size() + 1; 
	}

	public String execute() throws Exception{
		Map<String,Object> session = ActionContext.getContext().getSession();
		//Obtenim la data
		int dia = Integer.parseInt(dataIntent.substring(0, 2));
		int mes;
		if (Integer.parseInt(dataIntent.substring(3, 5)) != 1) 
			mes = Integer.parseInt(dataIntent.substring(3, 5)) - 1;
		else
			mes = 12;
		int any = Integer.parseInt(dataIntent.substring(6)) - 1900;
		//Obtenim la hora
		int hores = Integer.parseInt(horaIntent.substring(0, 2));
		int minuts = Integer.parseInt(horaIntent.substring(3, 5));
		int segons = Integer.parseInt(horaIntent.substring(6));
		
		Enviament enviament = (Enviament) session.get("enviamentGestionat");
		//Calculem el numero d'intents segons quin toqui
		intent = enviament.getIntentsEntrega().size() + 1;
		//Construim els objectes tipus data segons els atributs
		Date dataIntent = new Date();
		dataIntent.setDate(dia);
		dataIntent.setMonth(mes);
		dataIntent.setYear(any);
		//El mateix per la hora de l'intent
		Date horaIntent = new Date();
		horaIntent.setHours(hores);
		horaIntent.setMinutes(minuts);
		horaIntent.setSeconds(segons);
		//Creem un objecte intent nou
		IntentEntrega intentEntrega = new IntentEntrega(enviament,intent,dataIntent,horaIntent);
		//L'afegim a la BBDD i tambe al enviament
		IntentEntregaDAO.guardaIntentEntrega(intentEntrega);
		enviament.addIntent(intentEntrega);
		EnviamentDAO.actualizaEnviament(enviament);
		enviament = EnviamentDAO.obtenEnviament(enviament.getIdEnviament());
		session.put("enviamentGestionat", enviament);
		return "success";
	}
	
	public void validate(){
		boolean data = true;
		boolean hora = true;
		//Primer fem varies comprovacions per veure si s'ha introduit be la data
		//Comprovem que la data tingui la llargada correcte
		if (dataIntent.length() != 10) {
			data = false;
		}
		int i = 0;
		if(data){
			//Comprovem que tota la cadena sigui correcte ex:08/11/2013
			for (i = 0; i < 10; i++) {
				int k = i + 1;
				if(i == 0 || i == 1 || i == 3 || i == 4 || i == 6 || i == 7 || i == 8 || i == 9){
					if(dataIntent.substring(i, k).equals("0")||dataIntent.substring(i, k).equals("1")||dataIntent.substring(i, k).equals("2")||dataIntent.substring(i, k).equals("3")||dataIntent.substring(i, k).equals("4")||dataIntent.substring(i, k).equals("5")||dataIntent.substring(i, k).equals("6")||dataIntent.substring(i, k).equals("7")||dataIntent.substring(i, k).equals("8")||dataIntent.substring(i, k).equals("9")){
					}else{
						data = false;
					}		
				}else{
					if(!dataIntent.substring(i, k).equals("/")){ 
						data = false;
					}			
				}
			}
			//Comprovem que la data sigui valida, ex:no 30/02/2013
			if(data){
				int dies = Integer.parseInt(dataIntent.substring(0,2));
				int mes = Integer.parseInt(dataIntent.substring(3,5));
				int any = Integer.parseInt(dataIntent.substring(6));
				while(data){
					//Comprovem que el mes tingui un valor correcte
					if(mes>12){
						data = false;
					}
					//Segons el mes, no pot tenir uns dies o uns altres, ex: Abril > 30 dies
					if(mes==1 || mes == 3 || mes == 5 || mes == 7 || mes == 8 || mes == 10 || mes == 12 ){
						if(dies > 31){
							data = false;
						}
						}
					if(mes == 4 || mes == 6 || mes == 9 || mes == 11){
						if(dies > 30){
							data = false;
						}
						}
					//Si l'any es de traspas el mes ha de poder ser fins a 29 dies pel febrer
					if(mes == 2 && any%4 == 0){
						if(dies > 29){
							data = false;
						}
						}
					//Si no es de traspas pot ser fins 28
					if(mes == 2 && any%4 != 0){
						if(dies > 28){
							data = false;
						}
						}
					break;
				}
			}
		}
		//Mirem quin missatge d'error mostrar
		if(!data)
			addActionError(tlu.getProperty("error.data"));
		//Hora: 00:00:00-23:59:59
		//Comprovem que tingui la llargada correcte
		if (horaIntent.length() != 8) {
			hora = false;
		}
		if(hora){
			//Comprovem que tota la cadena sigui correcte ex:10:15:30
			for (i = 0; i < 8; i++) {
				int k = i + 1;
				if(i == 0 || i == 1 || i == 3 || i == 4 || i == 6 || i == 7 ){
					if(horaIntent.substring(i, k).equals("0")||horaIntent.substring(i, k).equals("1")||horaIntent.substring(i, k).equals("2")||horaIntent.substring(i, k).equals("3")||horaIntent.substring(i, k).equals("4")||horaIntent.substring(i, k).equals("5")||horaIntent.substring(i, k).equals("6")||horaIntent.substring(i, k).equals("7")||horaIntent.substring(i, k).equals("8")||horaIntent.substring(i, k).equals("9")){
					}else{
						hora = false;
					}		
				}else{
					if(!horaIntent.substring(i, k).equals(":")){ 
						hora = false;
					}			
				}
			}
			//Comprovem que la hora sigui valida, ex:no superior a 23
			if(hora){
				int hores = Integer.parseInt(horaIntent.substring(0,2));
				int minuts = Integer.parseInt(horaIntent.substring(3,5));
				int segons = Integer.parseInt(horaIntent.substring(6));
				while(hora){
					//Comprovem les hores
					if(hores>23){
						hora = false;
					}
					//Comprovem minuts i segons
					if(minuts > 59){
						hora = false;
					}
					if(segons > 59){
						hora = false;
					}
					break;
				}
			}
		}
		if(!hora)
			addActionError(tlu.getProperty("error.hora"));
	}

	public void setDataIntent(String dataIntent) {
		this.dataIntent = dataIntent;
	}

	public void setHoraIntent(String horaIntent) {
		this.horaIntent = horaIntent;
	}

	public int getIntent() {
		return intent;
	}

	public String getDataIntent() {
		return dataIntent;
	}

	public String getHoraIntent() {
		return horaIntent;
	}
	
}
