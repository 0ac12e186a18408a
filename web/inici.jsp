<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="titol.categories"/></h2>
<ul>
<s:iterator value="#session.categories" status="st">
 <li><s:a action="MostrarProductes"><s:param name="idCategoria" value="#st.index"/><img src="imatges/<s:property value="imatge"/>" width="60" alt=""> <s:property value="nomCategoria"/></s:a></li>
</s:iterator>
</ul>
<s:if test="#session.client == null">
 <s:form action="Login">
  <s:textfield name="login" label="%{getText('etiqueta.login')}"/>
  <s:password name="password" label="%{getText('etiqueta.password')}"/>
  <s:submit value="%{getText('boto.entrar')}"/>
 </s:form>
 <p><s:a action="FormulariRegistre"><s:text name="enllac.registre"/></s:a> |
 <s:a action="EnviarRecordarPassword"><s:text name="enllac.recordarPassword"/></s:a></p>
</s:if>
<s:else>
 <p><s:text name="text.benvingut"/> <s:property value="#session.client.nom"/> |
 <s:a action="HistorialCompres"><s:text name="enllac.historial"/></s:a></p>
</s:else>
<p><s:a action="MostrarCarro"><s:text name="enllac.carro"/></s:a> |
<s:a action="InformacioPagina"><s:text name="enllac.informacio"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
