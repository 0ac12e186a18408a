package view;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import model.Enviament;

@SuppressWarnings("serial")
public class IntentAction extends ActionSupport {

	/** Insteance variables. */
	private int idEnviament;
	private int intent;
	private String dataIntent;
	private String horaIntent;

	public String execute() throws Exception {

		// get sesion
		Map<String, Object> session = ActionContext.getContext().getSession();

		// get delivery
		Enviament enviament = (Enviament) session.get("enviamentGestionat");

		// attempt number
		intent = enviament.getIntentsEntrega().size() + 1;

		// get current locale
		Locale currentLocale = (Locale) session
				.get("WW_TRANS_I18N_LOCALE");

		// dates formatter
		SimpleDateFormat formateadorDataIntent = new SimpleDateFormat(
				"dd/MM/yyyy", currentLocale);
		SimpleDateFormat formateadorHora = new SimpleDateFormat("HH:mm:ss",
				currentLocale);

		// take date and time
		dataIntent = formateadorDataIntent.format(new Date());
		horaIntent = formateadorHora.format(new Date());

		return SUCCESS;
	}

	/**
	 * @param idEnviament
	 *            the idEnviament to set
	 */
	public void setIdEnviament(int idEnviament) {
		this.idEnviament = idEnviament;
	}

	/**
	 * @return the intent
	 */
	public int getIntent() {
		return intent;
	}

	/**
	 * @return the dataIntent
	 */
	public String getDataIntent() {
		return dataIntent;
	}

	/**
	 * @return the horaIntent
	 */
	public String getHoraIntent() {
		return horaIntent;
	}
}
