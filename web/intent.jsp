<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.nouIntent"/> <s:property value="intent"/></h2>
<s:form action="ConfirmarIntent">
 <s:textfield name="dataIntent" label="%{getText('etiqueta.data')}"/>
 <s:textfield name="horaIntent" label="%{getText('etiqueta.hora')}"/>
 <s:submit value="%{getText('boto.guardar')}"/>
</s:form>
<p><s:a action="MostrarEnviamentGestionat"><s:text name="etiqueta.enviament"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
