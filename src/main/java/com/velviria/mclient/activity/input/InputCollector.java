/*
 * Contract for copying one view's input into a shared name-to-value map.
 */
package com.velviria.mclient.activity.input;

import android.view.View;

import java.util.Map;

/**
 *
 * Input collector interface.
 *
 */
public interface InputCollector {
    public void collectInput(View target, Map<String, String> userInputs);
}
