<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:property value="#session.producteGestionat.nomProducte"/></h2>
<s:form action="ActualitzarEstoc">
 <s:textfield name="estoc" label="%{getText('etiqueta.estoc')}"/>
 <s:submit value="%{getText('boto.guardar')}"/>
</s:form>
<p><s:a action="GestioEstoc"><s:text name="enllac.estoc"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
