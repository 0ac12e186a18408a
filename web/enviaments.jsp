<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.enviaments"/></h2>
<table>
<tr><th><s:text name="etiqueta.enviament"/></th><th><s:text name="etiqueta.compra"/></th><th><s:text name="etiqueta.estat"/></th></tr>
<s:iterator value="#session.enviaments">
<tr><td><s:a action="SeleccionaEnviament"><s:param name="enviamentSeleccionat" value="idEnviament"/><s:property value="idEnviament"/></s:a></td>
 <td><s:property value="compra.idCompra"/></td><td><s:property value="estatEnviament"/></td></tr>
</s:iterator>
</table>
<p><s:a action="IniciTransportista"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
