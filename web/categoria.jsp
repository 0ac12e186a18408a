<%@ include file="/WEB-INF/capcalera.jspf" %>
<s:set var="cat" value="#session.categoriaGestionada"/>
<h2><s:property value="#cat.nomCategoria"/></h2>
<img src="<s:property value="#session.imatgeMostrar"/>" width="200" alt="">
<s:form action="ModCategoria">
 <s:textfield name="nomCategoria" value="%{#cat.nomCategoria}" label="%{getText('etiqueta.nom')}"/>
 <s:hidden name="imatge" value="%{#cat.imatge}"/>
 <s:submit value="%{getText('boto.guardar')}"/>
</s:form>
<s:form action="ModFotoCategoria" method="post" enctype="multipart/form-data">
 <s:file name="archivo" label="%{getText('etiqueta.imatge')}"/>
 <s:submit value="%{getText('boto.pujar')}"/>
</s:form>
<p><s:a action="TornarGestioCategoria"><s:text name="enllac.desfer"/></s:a> |
<s:a action="EliminarCategoria"><s:text name="enllac.eliminar"/></s:a></p>
<h3><s:text name="titol.productes"/></h3>
<ul>
<s:iterator value="#cat.productes">
 <li><s:a action="EditarProducte"><s:param name="producteGestionat" value="idProducte"/><s:property value="nomProducte"/></s:a></li>
</s:iterator>
</ul>
<h3><s:text name="titol.nouProducte"/></h3>
<s:form action="FotoProducte" method="post" enctype="multipart/form-data">
 <s:file name="archivo" label="%{getText('etiqueta.imatge')}"/>
 <s:submit value="%{getText('boto.pujar')}"/>
</s:form>
<p><s:a action="GestioCategories"><s:text name="titol.categories"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
