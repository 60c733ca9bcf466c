/*
 * Plain holder pairing a numeric category id with its display name, both set by the constructor.
 */
package com.ralnotec.sdk.web.model;

public class CategoryTransactionsOpenEvent {

    public CategoryTransactionsOpenEvent(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public int categoryId;
    public String categoryName;

}
