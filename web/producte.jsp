<%@ include file="/WEB-INF/capcalera.jspf" %>
<s:set var="p" value="#session.producte"/>
<h2><s:property value="#p.nomProducte"/></h2>
<img src="imatges/<s:property value="#p.imatge"/>" width="200" alt="">
<p><s:property value="#p.descripcio"/></p>
<p><s:text name="etiqueta.preu"/>: <s:property value="#p.preu"/> € | <s:text name="etiqueta.estoc"/>: <s:property value="#p.estoc"/>
 | <s:text name="etiqueta.categoria"/>: <s:property value="#p.categoria.nomCategoria"/>
 | <s:text name="etiqueta.valoracio"/>: <s:property value="#p.valoracioMitjana"/></p>
<h3><s:text name="titol.valoracions"/></h3>
<ul>
<s:iterator value="#p.valoracions">
 <li><s:property value="client.nom"/>: <s:property value="valoracio"/></li>
</s:iterator>
</ul>
<s:form action="ValoracioProducte">
 <s:hidden name="idProducte" value="%{#p.idProducte}"/>
 <s:select name="valoracioClient" list="{1,2,3,4,5,6,7,8,9,10}" label="%{getText('etiqueta.valoracio')}"/>
 <s:submit value="%{getText('boto.valorar')}"/>
</s:form>
<p><s:a action="AfegirCarro"><s:param name="idProducte" value="#p.idProducte"/><s:text name="enllac.afegirCarro"/></s:a> |
<s:a action="TornarInici"><s:text name="enllac.inici"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
