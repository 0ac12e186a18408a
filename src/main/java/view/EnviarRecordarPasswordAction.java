/*
 * Does nothing but return SUCCESS, letting the configured result render.
 */
package view;

import com.opensymphony.xwork2.ActionSupport;

public class EnviarRecordarPasswordAction  extends ActionSupport{
	public String execute() throws Exception{
		return SUCCESS;
	}
}
