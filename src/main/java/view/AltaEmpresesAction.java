package view;

import com.opensymphony.xwork2.ActionSupport;

/**
 * Does no work and returns SUCCESS, so its mapped result renders directly.
 */
public class AltaEmpresesAction extends ActionSupport{

	public String execute() throws Exception {
		return SUCCESS;
	}

}
