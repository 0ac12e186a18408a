/*
 * Does no work: execute always returns SUCCESS, so the mapped page is shown.
 */
package view;

import com.opensymphony.xwork2.ActionSupport;

public class GestioUsuarisAction extends ActionSupport {

	public GestioUsuarisAction() {

	}

	public String execute() throws Exception {

		return SUCCESS;

	}

}
