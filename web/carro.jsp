<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="titol.carro"/></h2>
<table>
<tr><th><s:text name="etiqueta.producte"/></th><th><s:text name="etiqueta.preu"/></th><th><s:text name="etiqueta.quantitat"/></th><th><s:text name="etiqueta.total"/></th><th></th></tr>
<s:iterator value="#session.carro.llistaCompra" status="st">
<tr><td><s:property value="producte.nomProducte"/></td><td><s:property value="producte.preu"/> €</td>
 <td><s:property value="quantitat"/></td><td><s:text name="format.preu"><s:param value="quantitat * producte.preu"/></s:text> €</td>
 <td><s:a action="AfegirUnitatProducteCarro"><s:param name="posicioAfegir" value="#st.index"/>+</s:a>
 <s:a action="TraureUnitatProducteCarro"><s:param name="posicioTraure" value="#st.index"/>-</s:a>
 <s:a action="EliminarProducteCarro"><s:param name="posicioEliminar" value="#st.index"/><s:text name="enllac.eliminar"/></s:a></td></tr>
</s:iterator>
</table>
<s:form action="ComprovarIdent"><s:submit value="%{getText('boto.comprar')}"/></s:form>
<p><s:a action="TornarInici"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
