<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.usuaris"/></h2>
<ul>
 <li><s:a action="AltaVenedor"><s:text name="enllac.nouVenedor"/></s:a></li>
 <li><s:a action="AltaTransportista"><s:text name="enllac.nouTransportista"/></s:a></li>
</ul>
<p><s:a action="IniciVenedor"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
