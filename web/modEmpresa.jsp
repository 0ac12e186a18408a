<%@ include file="/WEB-INF/capcalera.jspf" %>
<s:set var="e" value="#session.empresaGestionada"/>
<h2><s:property value="#e.nomEmpresa"/></h2>
<s:form action="ModEmpresa">
 <s:textfield name="nomEmpresa" value="%{#e.nomEmpresa}" label="%{getText('etiqueta.nom')}"/>
 <s:textfield name="cost" value="%{#e.cost}" label="%{getText('etiqueta.cost')}"/>
 <s:textfield name="termini" value="%{#e.terminiEntrega}" label="%{getText('etiqueta.termini')}"/>
 <s:submit value="%{getText('boto.guardar')}"/>
</s:form>
<p><s:a action="GestioEmpreses"><s:text name="enllac.empreses"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
