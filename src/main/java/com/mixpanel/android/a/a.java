/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.mixpanel.android.a;

public class a {
}
