<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="titol.confirmarCompra"/></h2>
<s:form action="ConfirmarCompraCarro">
 <s:select name="metodePagament" list="llistaMetodes" label="%{getText('etiqueta.metodePagament')}"/>
 <s:select name="empresa" list="llistaEmpreses" label="%{getText('etiqueta.empresa')}"/>
 <s:textarea name="observacions" label="%{getText('etiqueta.observacions')}"/>
 <s:submit value="%{getText('boto.confirmar')}"/>
</s:form>
<p><s:a action="MostrarCarro"><s:text name="enllac.carro"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
