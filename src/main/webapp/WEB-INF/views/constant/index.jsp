<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:iterator value="#request.constantClassDescriptions">
	<h2><s:property value="name"/></h2>
	<s:iterator value="constants">
		<p><s:property value="key"/> = <s:property value="value"/></p>
	</s:iterator>
</s:iterator>
