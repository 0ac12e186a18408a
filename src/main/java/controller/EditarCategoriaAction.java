/*
 * Loads the category whose id was set through setCategoriaGestionada and puts it in the session
 * under "cat".
 */
package controller;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import model.Categoria;

public class EditarCategoriaAction extends ActionSupport{

    /**
     * Stays 0 if the setter is not called before execute.
     */
    private int categoriaGestionada;

    @Override
    public String execute() throws Exception{

        Map<String, Object> session = ActionContext.getContext().getSession();
        
        //Busquem la categoria i l'afegim a la sessió
        Categoria cat = CategoriaDAO.obtenCategoria(categoriaGestionada);
        // obtenCategoria returns null when no category has that id, so "cat" can be stored as
        // null.
        session.put("cat",cat);

        return SUCCESS;
    }

    public void setCategoriaGestionada(int categoriaGestionada){
        this.categoriaGestionada = categoriaGestionada;
    }
}
