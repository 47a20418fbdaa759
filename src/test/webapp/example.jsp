<%@ taglib prefix="x" uri="/WEB-INF/configuration.tld" %>
<p>Title: <x:configuration type="${empty param.type ? 'com.dalvelia.example.SiteConfiguration' : param.type}" name="title"/></p>
