<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="titol.productes"/></h2>
<ul>
<s:iterator value="#session.productes">
 <li><s:a action="EditarProducte"><s:param name="producteGestionat" value="idProducte"/><s:property value="nomProducte"/></s:a>
 (<s:property value="categoria.nomCategoria"/>)</li>
</s:iterator>
</ul>
<p><s:a action="GestioCataleg"><s:text name="enllac.cataleg"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
