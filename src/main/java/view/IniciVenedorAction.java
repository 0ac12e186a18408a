/*
 * Only forwards: execute always returns SUCCESS without reading or changing any state.
 */
package view;

import com.opensymphony.xwork2.ActionSupport;

@SuppressWarnings("serial")
public class IniciVenedorAction extends ActionSupport{
	/**
	 * Do the correct wiring.
	 * 
	 */
	public String execute() throws Exception {

		return SUCCESS;
	}
}
