/*
 * Only forwards: execute always returns SUCCESS without touching the session.
 */
package view;

import com.opensymphony.xwork2.ActionSupport;

@SuppressWarnings("serial")
public class IniciTransportistaAction extends ActionSupport{

	public String execute() throws Exception {
		
		return SUCCESS;
	}
}
