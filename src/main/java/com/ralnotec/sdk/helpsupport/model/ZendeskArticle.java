/*
 * Public-field article record; it is Serializable, and ZendeskArticle$$Parcelable.read uses its
 * no-argument constructor before filling the fields.
 */
package com.ralnotec.sdk.helpsupport.model;

import java.io.Serializable;

public class ZendeskArticle implements Serializable {

    public String htmlUrl;

    public Long id;

    public Long sectionId;

    public String title;

    public String body;

    /**
     * Parameter order differs from field order: id comes before htmlUrl.
     */
    public ZendeskArticle(Long id, String htmlUrl, Long sectionId, String title, String body) {
        this.id = id;
        this.htmlUrl = htmlUrl;
        this.sectionId = sectionId;
        this.title = title;
        this.body = body;
    }

    public ZendeskArticle() {
    }
}
