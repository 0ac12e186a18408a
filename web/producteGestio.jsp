<%@ include file="/WEB-INF/capcalera.jspf" %>
<s:set var="p" value="#session.producteGestionat"/>
<h2><s:property value="#p.nomProducte"/></h2>
<img src="<s:property value="#session.imatgeMostrar"/>" width="200" alt="">
<s:form action="ModProducte">
 <s:textfield name="nomProducte" value="%{#p.nomProducte}" label="%{getText('etiqueta.nom')}"/>
 <s:textfield name="preu" value="%{#p.preu}" label="%{getText('etiqueta.preu')}"/>
 <s:textfield name="estoc" value="%{#p.estoc}" label="%{getText('etiqueta.estoc')}"/>
 <s:textarea name="descripcio" value="%{#p.descripcio}" label="%{getText('etiqueta.descripcio')}"/>
 <s:hidden name="imatge" value="%{#p.imatge}"/>
 <s:submit value="%{getText('boto.guardar')}"/>
</s:form>
<s:form action="ModFotoProducte" method="post" enctype="multipart/form-data">
 <s:file name="archivo" label="%{getText('etiqueta.imatge')}"/>
 <s:submit value="%{getText('boto.pujar')}"/>
</s:form>
<p><s:a action="TornarGestioProducte"><s:text name="enllac.desfer"/></s:a>
<s:if test="#p.categoria != null"> |
 <s:a action="EditarCategoria"><s:param name="categoriaGestionada" value="#p.categoria.idCategoria"/><s:property value="#p.categoria.nomCategoria"/></s:a></s:if> |
<s:a action="GestioProductes"><s:text name="titol.productes"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
