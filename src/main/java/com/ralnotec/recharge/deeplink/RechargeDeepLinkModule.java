/*
 * Declares an empty class in the deep link package, with no fields or methods.
 */
package com.ralnotec.recharge.deeplink;

public class RechargeDeepLinkModule {
}
