<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:property value="#session.categoria.nomCategoria"/></h2>
<table>
<tr><th><s:text name="etiqueta.producte"/></th><th><s:text name="etiqueta.preu"/></th><th></th><th><s:text name="etiqueta.valoracio"/></th><th></th></tr>
<s:iterator value="#session.productes">
<tr><td><s:property value="nomProducte"/></td><td><s:property value="preu"/> €</td>
 <td><img src="imatges/<s:property value="imatge"/>" width="60" alt=""></td>
 <td><s:property value="valoracioMitjana"/></td>
 <td><s:a action="DadesProducte"><s:param name="idProducte" value="idProducte"/><s:text name="enllac.detalls"/></s:a> |
 <s:a action="AfegirCarro"><s:param name="idProducte" value="idProducte"/><s:text name="enllac.afegirCarro"/></s:a></td></tr>
</s:iterator>
</table>
<p><s:a action="TornarInici"><s:text name="enllac.inici"/></s:a> | <s:a action="MostrarCarro"><s:text name="enllac.carro"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
