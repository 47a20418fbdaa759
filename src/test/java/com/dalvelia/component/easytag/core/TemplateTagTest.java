/*
 * Tests a template-rendering JSP tag through a small subclass and a mock page context. Rendering
 * writes the same text to the page and to getContent, extra parameters appear and disappear, and
 * each setPageContext call resets the tag's attributes.
 */
package com.dalvelia.component.easytag.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvelia.component.easytag.support.TemplateTagSupport;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class TemplateTagTest {

	public static class EchoTag extends TemplateTagSupport {
		@Parameter(desc = "title")
		private String title = "T";

		@Override
		public void doBeforeMergeTemplate(ScopesHashModel model) {
			model.put("before", "B");
		}

		@Override
		public int doAfterMergeTemplate() {
			return SKIP_BODY;
		}

		public String getTitle() {
			return title;
		}
	}

	private final MockPageContext pageContext = new MockPageContext();

	private final EchoTag tag = new EchoTag();

	@Test
	public void rendersEchoTagFtlWithParametersTheHookAndThePageScopes() throws Exception {
		// scope is set in both page and request so the output shows the page value winning.
		pageContext.setAttribute("page", "p");
		pageContext.setAttribute("scope", "page");
		pageContext.getRequest().setAttribute("request", "r");
		pageContext.getRequest().setAttribute("scope", "request");
		tag.setPageContext(pageContext);
		tag.doEndTag();
		pageContext.getOut().flush();
		// The expected text is title T, hook value B, page p, request r, then page for scope, then
		// an empty slot for the extra parameter.
		assertEquals("T B p r page ", ((MockHttpServletResponse) pageContext.getResponse()).getContentAsString());
		assertEquals("T B p r page ", tag.getContent());

		// getContent reflects parameters changed after doEndTag, so E appears without a new
		// doEndTag.
		tag.addParameter("extra", "E");
		assertEquals("T B p r page E", tag.getContent());
		tag.removeParameter("extra");
		assertEquals("T B p r page ", tag.getContent());
		tag.addParameter("extra", "E");
		tag.clearParameter();
		assertEquals("T B p r page ", tag.getContent());
	}

	@Test
	public void eachUseOfAHandlerHasItsOwnAttributes() {
		tag.setPageContext(pageContext);
		tag.setAttribute("a", 1);
		// A second setPageContext starts a fresh attribute set, even with the same page context.
		tag.setPageContext(pageContext);
		assertNull(tag.getAttribute("a"));
	}
}
