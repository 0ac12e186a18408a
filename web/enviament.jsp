<%@ include file="/WEB-INF/capcalera.jspf" %>
<s:set var="e" value="#session.enviamentGestionat"/>
<s:set var="cl" value="#e.compra.client"/>
<h2><s:text name="etiqueta.enviament"/> <s:property value="#e.idEnviament"/></h2>
<p><s:text name="etiqueta.compra"/>: <s:property value="#e.compra.idCompra"/> (<s:property value="#e.compra.estatCompra"/>)<br>
<s:text name="etiqueta.client"/>: <s:property value="#cl.nom"/> <s:property value="#cl.cognoms"/>, <s:property value="#cl.telefon"/><br>
<s:text name="etiqueta.direccio"/>: <s:property value="#cl.direccio"/>, <s:property value="#cl.codiPostal"/> <s:property value="#cl.localitt"/> (<s:property value="#cl.pais"/>)<br>
<s:text name="etiqueta.observacions"/>: <s:property value="#e.observacions"/><br>
<s:text name="etiqueta.estat"/>: <s:property value="#e.estatEnviament"/></p>
<s:form action="SeguentEstatEnviament"><s:submit value="%{getText('boto.seguentEstat')}"/></s:form>
<h3><s:text name="titol.intents"/></h3>
<ul>
<s:iterator value="#e.intentsEntrega">
 <li><s:property value="intentEntregat"/>: <s:date name="dataIntent" format="dd/MM/yyyy"/> <s:date name="horaIntent" format="HH:mm:ss"/></li>
</s:iterator>
</ul>
<p><s:a action="Intent"><s:text name="enllac.nouIntent"/></s:a> |
<s:a action="GestioEnviaments"><s:text name="enllac.enviaments"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
