/*
 * Returns "success" unconditionally; only its mapped result does anything.
 */
package view;

import com.opensymphony.xwork2.ActionSupport;

public class GestioCatalegAction  extends ActionSupport{
	
	public String execute() throws Exception{
		return "success";
	}

}
