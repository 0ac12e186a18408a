<%@ include file="/WEB-INF/capcalera.jspf" %>
<s:set var="c" value="#session.compra"/>
<h2><s:text name="etiqueta.compra"/> <s:property value="#c.idCompra"/></h2>
<p><s:text name="etiqueta.data"/>: <s:date name="#c.dataCompra" format="dd/MM/yyyy HH:mm"/>
 | <s:text name="etiqueta.estat"/>: <s:property value="#c.estatCompra"/>
 | <s:text name="etiqueta.metodePagament"/>: <s:property value="#c.metodePagament.tipusPagament"/>
 | <s:text name="etiqueta.total"/>: <s:text name="format.preu"><s:param value="#c.preuTotal"/></s:text> €
 | <s:text name="etiqueta.enviament"/>: <s:property value="#c.enviament.estatEnviament"/></p>
<table>
<tr><th><s:text name="etiqueta.producte"/></th><th><s:text name="etiqueta.preu"/></th><th><s:text name="etiqueta.quantitat"/></th></tr>
<s:iterator value="#c.llistaCompra">
<tr><td><s:property value="producte.nomProducte"/></td><td><s:property value="producte.preu"/> €</td><td><s:property value="quantitat"/></td></tr>
</s:iterator>
</table>
<p><s:a action="RepetirCompra"><s:text name="enllac.repetirCompra"/></s:a> |
<s:a action="HistorialCompres"><s:text name="enllac.historial"/></s:a> |
<s:a action="TornarInici"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
