<%@ include file="/WEB-INF/capcalera.jspf" %>
<h2><s:text name="enllac.nouTransportista"/></h2>
<s:form action="ConfAltaTransportista">
<%@ include file="/WEB-INF/campsUsuari.jspf" %>
 <%-- Les mateixes etiquetes que construeix AltaTransportistaAction, també quan el formulari torna a input --%>
 <s:select name="empresa" label="%{getText('etiqueta.empresa')}"
   list="llistaEmpreses != null ? llistaEmpreses : #session.empreses.{nomEmpresa + ' ' + terminiEntrega + 'h (' + cost + ' €)'}"/>
 <s:submit value="%{getText('boto.registrar')}"/>
</s:form>
<p><s:a action="GestioUsuaris"><s:text name="enllac.usuaris"/></s:a></p>
<%@ include file="/WEB-INF/peu.jspf" %>
