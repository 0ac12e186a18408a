/*
 * Registers a carrier user account. validate checks and trims the posted fields. execute then
 * parses the postcode and finds the chosen company by rebuilding each company's label from the
 * "empreses" session list. It creates a Transportista with an empty shipment list, saves it and
 * reloads it by the value the save returns. The "empreses" list is expected in the session, as
 * AltaTransportistaAction leaves it.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.UsuariDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.EmpresaTransportista;
import model.Transportista;

import util.SelteLorLanguageUtils;

public class ConfAltaTransportistaAction extends ActionSupport{

	/**
	 * Fields start as empty strings, so validate can call isEmpty without a null check when a
	 * parameter is not sent.
	 */
	private String loginReg = "";
	private String passwordReg = "";
	private String repPassword = "";
	private String email = "";
	private String nom = "";
	private String cognoms = "";
	private String nif = "";
	private String direccio = "";
	private String localitat = "";
	private String codiPostal = "";
	private int codiPostalInt;
	private String pais = "";
	private String telefon = "";
	/**
	 * Posted company label; unlike the other fields it starts null.
	 */
	private String empresa;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();

	public String execute() throws Exception {
		Map<String,Object> session = ActionContext.getContext().getSession();

		// validate allows only 1 to 9 digits, so the value fits an int (at most 999999999).
		// Leading zeros are dropped: "08001" becomes 8001.
		codiPostalInt = Integer.parseInt(codiPostal);
		
		EmpresaTransportista empresaTrans = null;
		List<EmpresaTransportista> empresesTransportistes;
		empresesTransportistes = (List<EmpresaTransportista>) session.get("empreses");
		// If no label matches, empresaTrans stays null; if several labels are identical, the last
		// one wins.
		for(int i = 0; i < empresesTransportistes.size(); i++){
			EmpresaTransportista e = empresesTransportistes.get(i);
			if(empresa.equals(e.getNomEmpresa()+" "+e.getTerminiEntrega()+"h ("+e.getCost()+" €)")){
				empresaTrans = e;
			}
		}
		
		Transportista transp = new Transportista(-1, loginReg, passwordReg, nom, cognoms, nif, telefon, email, direccio, localitat, codiPostalInt, pais, empresaTrans, new ArrayList<>());
		// The value returned by guardarUsuari is the key used to reload the stored user.
		transp = UsuariDAO.getUsuari(UsuariDAO.guardarUsuari(transp),Transportista.class);
		
		return SUCCESS;
	}
	
	public void validate(){
		if(loginReg.isEmpty()){
			addActionError(tlu.getProperty("error.loginBuit"));
		}else{
			// Trimming happens only after the empty check. So "   " is not empty, trims to "" and
			// then fails the 4 to 20 length rule.
			loginReg = loginReg.trim();
			if(loginReg.length() < 4 || loginReg.length() > 20){
				addActionError(tlu.getProperty("error.longitud.login"));
			}
			// The uniqueness lookup uses the trimmed login.
			if(UsuariDAO.existeixUsuari(loginReg)){
				addActionError(tlu.getProperty("error.loginOcupat"));
			}
		}
		if(passwordReg.isEmpty()){
			addActionError(tlu.getProperty("error.passwordBuit"));
		}else{
			passwordReg = passwordReg.trim();
			if(passwordReg.length() < 4 || passwordReg.length() > 20){
				addActionError(tlu.getProperty("error.longitud.password"));
			}
		}
		if(repPassword.isEmpty()){
			addActionError(tlu.getProperty("error.repPasswordBuit"));
		}else{
			// repPassword is compared as posted against the already trimmed password. If the
			// password is empty, this check is skipped, since the empty-password error already
			// applies.
			if(!passwordReg.isEmpty()){
				if(!passwordReg.equals(repPassword)){
					addActionError(tlu.getProperty("error.noCoincideixenPassword"));
				}
			}
		}
		// Runs even when both are empty: two empty strings are equal and add this error as well.
		if(loginReg.equals(passwordReg)){
			addActionError(tlu.getProperty("error.loginPasswordEquals"));
		}
		if(email.isEmpty()){
			addActionError(tlu.getProperty("error.emailBuit"));
		}else{
			// The email is neither trimmed nor length-checked before the taken-address lookup.
			if(UsuariDAO.emailOcupat(email)){
				addActionError(tlu.getProperty("error.emailOcupat"));
			}
		}
		if(nom.isEmpty()){
			addActionError(tlu.getProperty("error.nomBuit"));
		}else{
			nom = nom.trim();
			// The name limit is 4 to 12 characters, tighter than the login's 20.
			if(nom.length() < 4 || nom.length() > 12){
				addActionError(tlu.getProperty("error.longitud.nom"));
			}
		}
		if(cognoms.isEmpty()){
			addActionError(tlu.getProperty("error.cognomsBuit"));
		}else{
			cognoms = cognoms.trim();
		}
		if(nif.isEmpty()){
			addActionError(tlu.getProperty("error.nifBuit"));
		}else{
			nif = nif.trim();
			// NIF and phone must each be exactly 9 characters after trimming.
			if(nif.length()<9 || nif.length()>9){
				addActionError(tlu.getProperty("error.longitud.nif"));
			}
		}
		if(direccio.isEmpty()){
			addActionError(tlu.getProperty("error.direccioBuit"));
		}else{
			direccio = direccio.trim();
		}
		if(localitat.isEmpty()){
			addActionError(tlu.getProperty("error.localitatBuit"));
		}else{
			localitat = localitat.trim();
		}
		if(codiPostal.isEmpty()){
			addActionError(tlu.getProperty("error.codiPostalBuit"));
		}else if(!codiPostal.matches("\\d{1,9}")){
			addActionError(tlu.getProperty("error.codiPostal"));
		}
		if(pais.isEmpty()){
			addActionError(tlu.getProperty("error.paisBuit"));
		}else{
			pais = pais.trim();
		}
		if(telefon.isEmpty()){
			addActionError(tlu.getProperty("error.telefonBuit"));
		}else{
			telefon = telefon.trim();
			if(telefon.length()<9 || telefon.length()>9){
				addActionError(tlu.getProperty("error.longitud.telefon"));
			}
		}
	}

	public void setLoginReg(String loginReg){ this.loginReg = loginReg; }
	public void setPasswordReg(String passwordReg){ this.passwordReg = passwordReg; }
	public void setRepPassword(String repPassword){ this.repPassword = repPassword; }
	public void setEmail(String email){ this.email = email; }
	public void setNom(String nom){ this.nom = nom; }
	public void setCognoms(String cognoms){ this.cognoms = cognoms; }
	public void setNif(String nif){ this.nif = nif; }
	public void setDireccio(String direccio){ this.direccio = direccio; }
	public void setLocalitat(String localitat){ this.localitat = localitat; }
	public void setCodiPostal(String codiPostal){ this.codiPostal = codiPostal; }
	public void setPais(String pais){ this.pais = pais; }
	public void setTelefon(String telefon){ this.telefon = telefon; }
	
	public String getLoginReg(){ return loginReg; }
	public String getPasswordReg(){ return passwordReg; }
	public String getRepPassword(){ return repPassword; }
	public String getEmail(){ return email; }
	public String getNom(){ return nom; }
	public String getCognoms(){ return cognoms; }
	public String getNif(){ return nif; }
	public String getDireccio(){ return direccio; }
	public String getLocalitat(){ return localitat; }
	public String getCodiPostal(){ return codiPostal; }
	public String getPais(){ return pais; }
	public String getTelefon(){ return telefon; }
	
	public void setEmpresa(String empresa){ this.empresa = empresa; }
	
}
