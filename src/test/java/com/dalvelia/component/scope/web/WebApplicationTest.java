/*
 * Starts an embedded Jetty server with the main and test web resources and an override descriptor,
 * then drives the application over HTTP. Parent-first class loading lets the test read the same
 * static pools that the application fills. Before each test the server gets a free port and the
 * configuration file is deleted, so values saved by earlier tests don't carry over.
 */
package com.dalvelia.component.scope.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvelia.component.configuration.ConfigurationPool;
import com.dalvelia.component.constant.ConstantPool;

import java.io.File;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WebApplicationTest {

	/**
	 * Port 0 lets the system choose a free port, and server.getURI later gives the real address.
	 */
	private final Server server = new Server(0);

	@Before
	public void start() throws Exception {
		WebAppContext context = new WebAppContext();
		context.setBaseResource(new ResourceCollection(new String[] { "src/main/webapp", "src/test/webapp" }));
		context.addOverrideDescriptor("src/test/webapp/WEB-INF/example-web.xml");
		context.setParentLoaderPriority(true);
		// Limits container jar scanning to struts2-core jars.
		context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/struts2-core-[^/]*\\.jar$");
		context.addServletContainerInitializer(new JettyJasperInitializer());
		server.setHandler(context);
		// With the file gone, register starts from the class defaults.
		new File("target/example-configuration.properties").delete();
		server.start();
	}

	@After
	public void stop() throws Exception {
		server.stop();
	}

	@Test
	public void startRegistersAndListsConstantsAndStopClearsThem() throws Exception {
		assertEquals(2, ConfigurationPool.getConfigurationDescriptions().size());
		// The map holds only MAX_USERS: visits is not final, HIDDEN is not public and size is not
		// static.
		assertEquals(Map.of("MAX_USERS", 100), ConstantPool.getConstantDescriptions().iterator().next().getConstants());
		String page = send("/constant/index.action", null);
		assertTrue(page.indexOf("Colors") < page.indexOf("Limits") && page.contains("BLUE = #0000ff"));
		server.stop();
		// Stopping the server must leave both static pools empty.
		assertEquals(0, ConfigurationPool.getConfigurationDescriptions().size() + ConstantPool.getConstantDescriptions().size());
	}

	@Test
	public void savesAndListsConfigurationAndTheTagPrintsIt() throws Exception {
		// nanoTime gives a title that no earlier save can have put on a page.
		String title = "T" + System.nanoTime();
		String page = send("/configuration/persisting.action", entry("Mail", "port", "2525") + entry("Site", "title", title));
		assertTrue(page.contains("保存成功") && page.contains("value=\"2525\"") && page.contains(title));
		assertTrue(page.indexOf("MailConfiguration") < page.indexOf("SiteConfiguration"));
		assertTrue(send("/example.jsp", null).contains(title));

		server.stop();
		// The restart clears the in-memory state, so the values that follow must have been read
		// back from the file.
		server.start();
		// one value that doesn't convert changes none
		page = send("/configuration/persisting.action", entry("Site", "title", "x") + entry("Mail", "port", "abc"));
		// After the failed save, port stays 2525 and title keeps its earlier value, while the
		// untouched ssl flag still shows false.
		assertTrue(page.contains("保存失败") && page.contains("value=\"false\"") && page.contains("value=\"2525\"") && page.contains(title));
		// An empty POST body also reports failure.
		assertTrue(send("/configuration/persisting.action", "").contains("保存失败"));
		assertTrue(send("/example.jsp?type=NoSuchClass", null).contains("HTTP ERROR 500"));
	}

	private static String entry(String type, String name, String value) {
		String key = "&configurationDescriptionMap['" + name + "'].";
		// For example, entry("Mail", "port", "2525") yields name, value and class-name fields
		// under configurationDescriptionMap['port'], with the class name
		// com.dalvelia.example.MailConfiguration.
		return key + "name=" + name + key + "value=" + value + key + "configurationClassDescription.name=com.dalvelia.example." + type + "Configuration";
	}

	private String send(String path, String form) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(server.getURI().resolve(path));
		// A null form sends a GET request; any form, even an empty one, sends a POST.
		if (form != null)
			request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
		return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
	}
}
