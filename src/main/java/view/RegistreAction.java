/*
 * Registers a new client from the sign-up form and logs them in by placing the stored client in
 * the session. Struts calls validate first: it checks every field, trims most of them in place and
 * asks the DAO whether the login or email is taken, and any error stops execute from running.
 * execute then saves the client, reloads it by the returned id and, when the session asked to
 * continue to checkout, sends the user there instead of the usual result.
 */
package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import controller.UsuariDAO;

import java.util.ArrayList;
import java.util.Map;

import model.Client;

import util.SelteLorLanguageUtils;

@SuppressWarnings("serial")
public class RegistreAction extends ActionSupport {

	/**
	 * Every field starts as "" so validate can call isEmpty on a field the form did not send.
	 */
	private String loginReg = "", passwordReg = "", repPassword = "", email = "", nom = "",
			cognoms = "", nif = "", direccio = "", localitat = "", codiPostal = "",
			pais = "", telefon = "";
	private int codiPostalInt;
	private static SelteLorLanguageUtils tlu = new SelteLorLanguageUtils();
	

	public String execute() throws Exception {
		
		// validate has checked that codiPostal holds digits only.
		codiPostalInt = Integer.parseInt(codiPostal);
		
		// The id passed is -1; the stored id comes from guardarUsuari below.
		Client client = new Client(-1, loginReg, passwordReg, nom, cognoms, nif, telefon, email, direccio, localitat, codiPostalInt, pais, new ArrayList<>(), new ArrayList<>());
		
		Map<String, Object> session = ActionContext.getContext().getSession();
		
		int idUsuariNou = UsuariDAO.guardarUsuari(client);
		// Reloading by the id guardarUsuari returns gives the client as stored; it is put under
		// both the "user" and "client" keys.
		client = UsuariDAO.getUsuari(idUsuariNou, Client.class);
		session.put("user", client);
		session.put("client", client);		
		
		// It is reset to "" so the redirect happens only once.
		String desti = (String) session.get("desti");
		// Only the value "confirmarCompra" triggers the checkout result; a null or any other value
		// falls through to SUCCESS.
		if ("confirmarCompra".equals(desti)) {
			session.put("desti", "");
			return "confirmaCompra";
		}
			
		return SUCCESS;
	}
			
			public void validate(){
				if (loginReg.isEmpty()) {
					addActionError(tlu.getProperty("error.loginBuit"));
				}
				else {
					// Trimming comes after the empty check, so "   " is not empty, trims to length
					// 0 and gets the length error; the trimmed value is what execute saves.
					loginReg = loginReg.trim();
					if ( loginReg.length() < 4 || loginReg.length() > 20) {
						addActionError(tlu.getProperty("error.longitud.login"));
					}
					
					// The taken-login query uses the trimmed login.
					if(UsuariDAO.existeixUsuari(loginReg)){
						addActionError(tlu.getProperty("error.loginOcupat"));
					}
				}
				
				if (passwordReg.isEmpty()) {
					addActionError(tlu.getProperty("error.passwordBuit"));
				}
				else {
					passwordReg = passwordReg.trim();
					if (passwordReg.length() < 4 || passwordReg.length() > 20) {
						addActionError(tlu.getProperty("error.longitud.password"));
					}
				}
				
				if (repPassword.isEmpty()) {
					addActionError(tlu.getProperty("error.repPasswordBuit"));
				} else {
					// The retyped password is compared untrimmed against the trimmed one, so "abcd
					// " typed twice does not match.
					if (!passwordReg.isEmpty() && !passwordReg.equals(repPassword)) {
						addActionError(tlu.getProperty("error.noCoincideixenPassword"));
					}
				}
				
				// Runs even when either is empty; both empty adds this error alongside the
				// empty-field errors.
				if (loginReg.equals(passwordReg)) {
					addActionError(tlu.getProperty("error.loginPasswordEquals"));
				}
				
				if (email.isEmpty()) {
					addActionError(tlu.getProperty("error.emailBuit"));
				} else {
					// The email is neither trimmed nor length-checked before this lookup.
					if(UsuariDAO.emailOcupat(email)){
						addActionError(tlu.getProperty("error.emailOcupat"));
					}
				}
				
				
				if (nom.isEmpty()) {
					addActionError(tlu.getProperty("error.nomBuit"));
				}
				else {
					nom = nom.trim();
					// Accepted name length is 4 to 12 characters after trimming.
					if (nom.length() < 4 || nom.length() > 12){
						addActionError(tlu.getProperty("error.longitud.nom"));
					}
				}
				
				if (cognoms.isEmpty()) {
					addActionError(tlu.getProperty("error.cognomsBuit"));
				} else {
					cognoms = cognoms.trim();
				}
				
				if (nif.isEmpty()) {
					addActionError(tlu.getProperty("error.nifBuit"));
				} else {
					nif = nif.trim();
					// Together the two checks require exactly 9 characters.
					if (nif.length() < 9 || nif.length() > 9) {
						addActionError(tlu.getProperty("error.longitud.nif"));
					}
				}
				
				if (direccio.isEmpty()) {
					addActionError(tlu.getProperty("error.direccioBuit"));
				} else {
					direccio = direccio.trim();
				}
				
				if (localitat.isEmpty()) {
					addActionError(tlu.getProperty("error.localitatBuit"));
				} else {
					localitat = localitat.trim();
				}
				
				// It must be digits only, so that execute's numeric parse succeeds.
				if (codiPostal.isEmpty()) {
					addActionError(tlu.getProperty("error.codiPostalBuit"));
				} else if (!codiPostal.matches("\\d{1,9}")) {
					addActionError(tlu.getProperty("error.codiPostal"));
				}
				
				if (pais.isEmpty()) {
					addActionError(tlu.getProperty("error.paisBuit"));
				} else {
					pais = pais.trim();
				}			
				
				if (telefon.isEmpty()) {
					addActionError(tlu.getProperty("error.telefonBuit"));
				}
				else {
					telefon = telefon.trim();
					// Like the NIF, the trimmed phone number must be exactly 9 characters.
					if (telefon.length() < 9 || telefon.length() > 9) {
						addActionError(tlu.getProperty("error.longitud.telefon"));
					}
				}
			}
			
			public void setLoginReg(String loginReg) {
				this.loginReg = loginReg;
			}
			
			public void setPasswordReg(String passwordReg) {
				this.passwordReg = passwordReg;
			}
			
			public void setRepPassword(String repPassword) {
				this.repPassword = repPassword;
			}
			
			
			public void setEmail(String email) {
		        this.email = email;
		    }
			
			
			public void setNom(String nom) {
				this.nom = nom;
			}			
			
			
			public void setCognoms(String cognoms) {
				this.cognoms = cognoms;
			}
			
			
			public void setNif(String nif) {
				this.nif = nif;
			}
			
			
			public void setDireccio(String direccio) {
				this.direccio = direccio;
			}
			
			
			public void setLocalitat(String localitat){
				this.localitat = localitat;
			}
			
			
			public void setCodiPostal(String codiPostal){
				this.codiPostal = codiPostal;
			}
			
			
			public void setPais(String pais){
				this.pais = pais;
			}
			
			
			public void setTelefon(String telefon){
				this.telefon = telefon;
			}
			
			
			public String getLoginReg() {
				return loginReg;
			}
			
			
			public String getPasswordReg() {
				return passwordReg;
			}
			
			
			public String getRepPassword() {
				return repPassword;
			}
			
			
			public String getEmail() {
				return email;
			}
			
			
			public String getNom() {
				return nom;
			}
			
			
			public String getCognoms() {
				return cognoms;
			}
			
			
			public String getNif() {
				return nif;
			}
			
			
			public String getDireccio() {
				return direccio;
			}
			
			
			public String getLocalitat() {
				return localitat;
			}
			
			public String getCodiPostal() {
				return codiPostal;
			}
			
			
			public String getPais() {
				return pais;
			}
			
			
			public String getTelefon() {
				return telefon;
			}

		}
