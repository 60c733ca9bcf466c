/*
 * Base for collectors that read a widget name from the widgetName entry of a view's tag map; null
 * when the tag or entry is absent.
 */
package com.velviria.mclient.activity.input;

import android.view.View;

import java.util.Map;

/**
 *
 * Intermediate parent input collector.
 *
 */
public abstract class FormBasedInputCollector implements InputCollector {

    protected String getViewName(View view) {
        Map<String, Object> viewParams = (Map<String, Object>) view.getTag();

        String widgetName = (viewParams == null) ? null
            : (String) viewParams.get("widgetName");

        return widgetName;
    }
}
