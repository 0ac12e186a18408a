<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="titol.registre"/></h2>
<s:form action="Registre">
<%@ include file="/WEB-INF/campsUsuari.jspf" %>
 <s:submit value="%{getText('boto.registrar')}"/>
</s:form>
<p><s:a action="TornarInici"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
