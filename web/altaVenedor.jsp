<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.nouVenedor"/></h2>
<s:form action="ConfAltaVenedor">
<%@ include file="/WEB-INF/campsUsuari.jspf" %>
 <s:submit value="%{getText('boto.registrar')}"/>
</s:form>
<p><s:a action="GestioUsuaris"><s:text name="enllac.usuaris"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
