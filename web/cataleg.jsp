<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.cataleg"/></h2>
<ul>
 <li><s:a action="GestioCategories"><s:text name="titol.categories"/></s:a></li>
 <li><s:a action="GestioProductes"><s:text name="titol.productes"/></s:a></li>
</ul>
<p><s:a action="IniciVenedor"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
