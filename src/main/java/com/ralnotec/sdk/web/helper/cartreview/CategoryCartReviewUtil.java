/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.ralnotec.sdk.web.helper.cartreview;

public class CategoryCartReviewUtil {

    public CategoryCartReviewUtil() {
    }

}
