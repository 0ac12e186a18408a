<%@ include file="/WEB-INF/capcalera.jspf" %>
<%-- FotoProducte dona la imatge pujada; si NouProducte torna a input, la imatge ve del formulari --%>
<s:set var="img" value="imatge != null ? imatge : #parameters.imatge"/>
<h2><s:text name="titol.nouProducte"/> (<s:property value="#session.categoriaGestionada.nomCategoria"/>)</h2>
<img src="imatges/<s:property value="#img"/>" width="200" alt="">
<s:form action="NouProducte">
 <s:textfield name="nomProducte" label="%{getText('etiqueta.nom')}"/>
 <s:textfield name="preu" label="%{getText('etiqueta.preu')}"/>
 <s:textfield name="estoc" label="%{getText('etiqueta.estoc')}"/>
 <s:textarea name="descripcio" label="%{getText('etiqueta.descripcio')}"/>
 <s:hidden name="imatge" value="%{#img}"/>
 <s:submit value="%{getText('boto.guardar')}"/>
</s:form>
<%@ include file="/WEB-INF/peu.jspf" %>
