/*
 * Declares an empty class with no members of its own.
 */
package com.priberex.sdk.helpers;

public class HelperStub {
}
