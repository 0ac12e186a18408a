<%@ include file="/WEB-INF/capcalera.jspf" %>
<%-- Qui es registra des d'aquí continua cap a la confirmació de la compra (RegistreAction) --%>
<s:set var="desti" value="'confirmarCompra'" scope="session"/>
<h2><s:text name="titol.loginCompra"/></h2>
<s:form action="LoginConfComp">
 <s:textfield name="login" label="%{getText('etiqueta.login')}"/>
 <s:password name="password" label="%{getText('etiqueta.password')}"/>
 <s:submit value="%{getText('boto.entrar')}"/>
</s:form>
<p><s:a action="FormulariRegistre"><s:text name="enllac.registre"/></s:a> |
<s:a action="MostrarCarro"><s:text name="enllac.carro"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
