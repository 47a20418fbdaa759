/*
 * Holds one shared FreeMarker configuration, created once when the class loads. It loads templates
 * from the classpath and turns load failures into unchecked exceptions.
 */
package com.dalvelia.component.easytag.core;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.IOException;
import java.io.UncheckedIOException;

public class FreemarkerManager {
    private static final FreemarkerManager DEFAULT = new FreemarkerManager();

    private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_32);

    private FreemarkerManager() {
        // Template names resolve from the classpath root, so the name a/b.ftl means the resource
        // /a/b.ftl.
        configuration.setClassForTemplateLoading(FreemarkerManager.class, "/");
    }

    public static FreemarkerManager getDefault() {
        return DEFAULT;
    }

    public Template getTemplate(String name) {
        try {
            return configuration.getTemplate(name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
