<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.historial"/></h2>
<ul>
<s:iterator value="#session.compres">
 <li><s:a action="DadesCompra"><s:param name="idCompra" value="idCompra"/><s:text name="etiqueta.compra"/> <s:property value="idCompra"/></s:a>:
 <s:date name="dataCompra" format="dd/MM/yyyy HH:mm"/>, <s:property value="estatCompra"/>, <s:text name="format.preu"><s:param value="preuTotal"/></s:text> €</li>
</s:iterator>
</ul>
<p><s:a action="TornarInici"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
