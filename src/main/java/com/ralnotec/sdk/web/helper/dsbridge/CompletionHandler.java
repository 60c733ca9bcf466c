package com.ralnotec.sdk.web.helper.dsbridge;

/**
 * The answer channel of a call made from the web page's JavaScript to the app: complete hands the
 * result back to the page's callback.
 */
public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();
}
