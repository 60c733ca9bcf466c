package com.cyralia.imobilekey;

/**
 * What the onboarding page offers: nothing, activation, or reactivation.
 */
public enum WelcomeMessageType {
    IMKWelecomeMessageEmpty,
    IMKWelecomeMessageActivate,
    IMKWelecomeMessageReActivate
}
