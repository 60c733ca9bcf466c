/*
 * Holds a single deep link string in a public field.
 */
package com.ralnotec.sdk.web.model;

public class DeepLinkOpenEvent {

    public DeepLinkOpenEvent(String deepLink) {
        this.deepLink = deepLink;
    }

    public String deepLink;

}
