<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.compres"/></h2>
<table>
<tr><th><s:text name="etiqueta.compra"/></th><th><s:text name="etiqueta.data"/></th><th><s:text name="etiqueta.client"/></th><th><s:text name="etiqueta.estat"/></th><th><s:text name="etiqueta.total"/></th></tr>
<s:iterator value="#session.compres">
<tr><td><s:a action="SeleccionaCompra"><s:param name="compraSeleccionada" value="idCompra"/><s:property value="idCompra"/></s:a></td>
 <td><s:date name="dataCompra" format="dd/MM/yyyy HH:mm"/></td><td><s:property value="client.login"/></td>
 <td><s:property value="estatCompra"/></td><td><s:text name="format.preu"><s:param value="preuTotal"/></s:text> €</td></tr>
</s:iterator>
</table>
<p><s:a action="IniciVenedor"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
