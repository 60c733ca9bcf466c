/*
 * Empty public class with no fields or methods declared.
 */
package com.welrolix.nanoclient;

public class WelrolixBuilder {}
