/*
 * Declares RechargeLandingInteractor as a public class whose body declares no fields or methods.
 */
package com.ralnotec.recharge.interactor;

public class RechargeLandingInteractor {
}
