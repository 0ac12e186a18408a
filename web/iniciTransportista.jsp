<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="titol.transportista"/></h2>
<ul>
 <li><s:a action="GestioEnviaments"><s:text name="enllac.enviaments"/></s:a></li>
</ul>
<%@ include file="/WEB-INF/peu.jspf" %>
