<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.novaEmpresa"/></h2>
<s:form action="ConfAltaEmpreses">
 <s:textfield name="nomEmpresa" label="%{getText('etiqueta.nom')}"/>
 <s:textfield name="cost" label="%{getText('etiqueta.cost')}"/>
 <s:textfield name="termini" label="%{getText('etiqueta.termini')}"/>
 <s:submit value="%{getText('boto.guardar')}"/>
</s:form>
<p><s:a action="GestioEmpreses"><s:text name="enllac.empreses"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
