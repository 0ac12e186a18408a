<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.empreses"/></h2>
<ul>
<s:iterator value="#session.empreses">
 <li><s:a action="EditaEmpreses"><s:param name="empresaSeleccionada" value="idEmpresa"/><s:property value="nomEmpresa"/></s:a>:
 <s:property value="cost"/> €, <s:property value="terminiEntrega"/> h</li>
</s:iterator>
</ul>
<p><s:a action="AltaEmpreses"><s:text name="enllac.novaEmpresa"/></s:a> |
<s:a action="IniciVenedor"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
