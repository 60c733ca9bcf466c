package com.velviria.icici.bank.imobile.welrolix;

/**
 * One bill reminder as the chat keeps it: id holds the amount, url the biller id, title the
 * reminder day, content the biller name and summary its category.
 */
public class WelrolixArticle {
    private String id;
    private String url;
    private String title;
    private String content;
    private String summary;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
}
