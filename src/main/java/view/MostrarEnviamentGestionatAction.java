/*
 * Always returns SUCCESS, letting the framework render the result mapped to it.
 */
package view;

import com.opensymphony.xwork2.ActionSupport;

public class MostrarEnviamentGestionatAction extends ActionSupport{
	
	public String execute() throws Exception 
	{	
		return SUCCESS;
	}

}
