/*
 * Performs no work; it returns "success" so its mapped result renders.
 */
package view;

import com.opensymphony.xwork2.ActionSupport;

public class FormulariRegistreAction extends ActionSupport{

	public String execute() throws Exception{
		return "success";
	}
}
