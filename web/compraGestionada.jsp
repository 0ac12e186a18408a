<%@ include file="/WEB-INF/capcalera.jspf" %>
<s:set var="c" value="#session.compraGestionada"/>
<h2><s:text name="etiqueta.compra"/> <s:property value="#c.idCompra"/></h2>
<p><s:text name="etiqueta.client"/>: <s:property value="#c.client.login"/>
 | <s:text name="etiqueta.data"/>: <s:date name="#c.dataCompra" format="dd/MM/yyyy HH:mm"/>
 | <s:text name="etiqueta.metodePagament"/>: <s:property value="#c.metodePagament.tipusPagament"/>
 | <s:text name="etiqueta.total"/>: <s:text name="format.preu"><s:param value="#c.preuTotal"/></s:text> €</p>
<p><s:text name="etiqueta.estat"/>: <s:property value="#c.estatCompra"/>
 | <s:text name="etiqueta.enviament"/>: <s:property value="#c.enviament.estatEnviament"/></p>
<table>
<tr><th><s:text name="etiqueta.producte"/></th><th><s:text name="etiqueta.quantitat"/></th><th><s:text name="etiqueta.estoc"/></th></tr>
<s:iterator value="#c.llistaCompra">
<tr><td><s:property value="producte.nomProducte"/></td><td><s:property value="quantitat"/></td><td><s:property value="producte.estoc"/></td></tr>
</s:iterator>
</table>
<s:form action="SeguentEstatCompra"><s:submit value="%{getText('boto.seguentEstat')}"/></s:form>
<p><s:a action="GestioCompres"><s:text name="enllac.compres"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
