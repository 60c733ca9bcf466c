/*
 * A ContextWrapper with no overrides, so every call, setTheme included, goes to the wrapped
 * context.
 */
package com.ralnotec.sdk;

import android.content.Context;
import android.content.ContextWrapper;

@SuppressWarnings ("all")
public class ThemeContext extends ContextWrapper {

	public ThemeContext(Context base) {
		super(base);
	}

}
