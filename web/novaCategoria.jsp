<%@ include file="/WEB-INF/capcalera.jspf" %>
<%-- FotoCategoria dona la imatge pujada; si NovaCategoria torna a input, la imatge ve del formulari --%>
<s:set var="img" value="imatge != null ? imatge : #parameters.imatge"/>
<h2><s:text name="titol.novaCategoria"/></h2>
<img src="imatges/<s:property value="#img"/>" width="200" alt="">
<s:form action="NovaCategoria">
 <s:textfield name="nomCategoria" label="%{getText('etiqueta.nom')}"/>
 <s:hidden name="imatge" value="%{#img}"/>
 <s:submit value="%{getText('boto.guardar')}"/>
</s:form>
<p><s:a action="GestioCategories"><s:text name="titol.categories"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
