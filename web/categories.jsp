<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="titol.categories"/></h2>
<ul>
<s:iterator value="#session.categories">
 <li><s:a action="EditarCategoria"><s:param name="categoriaGestionada" value="idCategoria"/><img src="imatges/<s:property value="imatge"/>" width="60" alt=""> <s:property value="nomCategoria"/></s:a></li>
</s:iterator>
</ul>
<h3><s:text name="titol.novaCategoria"/></h3>
<s:form action="FotoCategoria" method="post" enctype="multipart/form-data">
 <s:file name="archivo" label="%{getText('etiqueta.imatge')}"/>
 <s:submit value="%{getText('boto.pujar')}"/>
</s:form>
<p><s:a action="GestioCataleg"><s:text name="enllac.cataleg"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
