<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:actionmessage/>
<form method="post" action="persisting.action">
<s:iterator value="#request.configurationClassDescriptions" status="c">
	<h2><s:property value="name"/> <s:property value="descp"/></h2>
	<s:iterator value="configurationDescriptions" status="d">
		<s:set var="key">configurationDescriptionMap['k<s:property value="#c.index"/>_<s:property value="#d.index"/>']</s:set>
		<p><s:property value="name"/>
		<input name="<s:property value="#key"/>.value" value="<s:property value="value"/>">
		<input type="hidden" name="<s:property value="#key"/>.name" value="<s:property value="name"/>">
		<input type="hidden" name="<s:property value="#key"/>.configurationClassDescription.name" value="<s:property value="configurationClassDescription.name"/>"></p>
	</s:iterator>
</s:iterator>
<button>保存</button>
</form>
