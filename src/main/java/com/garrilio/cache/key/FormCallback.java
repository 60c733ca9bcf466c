package com.garrilio.cache.key;

/**
 * A Callback supplied with the form to monitor when its loaded
 */
public interface FormCallback {

    /**
     * Called when a form is successfully loaded
     * @param form contains the form data
     */
    void onFormLoaded(Form form);

    /**
     * Called when the form fails to load
     * @param code contains error code
     * @param description contains error description
     */
    void onFormError(Form preChat, int code, String description);
}
