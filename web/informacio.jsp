<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.informacio"/></h2>
<p><s:text name="etiqueta.email"/>: <s:property value="email"/><br>
<s:text name="etiqueta.direccio"/>: <s:property value="direccio"/><br>
<s:text name="etiqueta.telefon"/>: <s:property value="telefon"/></p>
<h3><s:text name="etiqueta.metodePagament"/></h3>
<ul><s:iterator value="#session.metodes"><li><s:property value="tipusPagament"/> (+<s:property value="sobreCost"/>)</li></s:iterator></ul>
<h3><s:text name="etiqueta.empresa"/></h3>
<ul><s:iterator value="#session.empreses"><li><s:property value="nomEmpresa"/>: <s:property value="cost"/> €, <s:property value="terminiEntrega"/> h</li></s:iterator></ul>
<p><s:a action="TornarInici"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
