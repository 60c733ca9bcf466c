/*
 * Empty public class with no fields, methods or state.
 */
package com.ralnotec.hotels.deeplink;

public class HotelDeepLinkModule {
}
