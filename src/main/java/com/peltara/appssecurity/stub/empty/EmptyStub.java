/*
 * Declares an empty public class with no fields or methods.
 */
package com.peltara.appssecurity.stub.empty;

public class EmptyStub {}
