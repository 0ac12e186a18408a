<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.estoc"/></h2>
<table>
<tr><th><s:text name="etiqueta.producte"/></th><th><s:text name="etiqueta.estoc"/></th></tr>
<s:iterator value="#session.productes">
<tr><td><s:a action="EditarEstoc"><s:param name="producteSeleccionat" value="idProducte"/><s:property value="nomProducte"/></s:a></td><td><s:property value="estoc"/></td></tr>
</s:iterator>
</table>
<p><s:a action="IniciVenedor"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
