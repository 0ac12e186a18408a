<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="titol.venedor"/></h2>
<ul>
 <li><s:a action="GestioCataleg"><s:text name="enllac.cataleg"/></s:a></li>
 <li><s:a action="GestioEstoc"><s:text name="enllac.estoc"/></s:a></li>
 <li><s:a action="GestioCompres"><s:text name="enllac.compres"/></s:a></li>
 <li><s:a action="GestioEmpreses"><s:text name="enllac.empreses"/></s:a></li>
 <li><s:a action="GestioUsuaris"><s:text name="enllac.usuaris"/></s:a></li>
</ul>
<%@ include file="/WEB-INF/peu.jspf" %>
