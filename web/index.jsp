<%-- La pàgina de benvinguda executa l'acció Inici --%>
<% response.sendRedirect("Inici.action"); %>
