/*
 * Message property that extends Property with three extra string fields: a lifecycle, a confidence
 * and a statement id. The public constants hold string labels for lifecycle and type values. The
 * constructor sets every field except the statement id, which stays null until setStatementId is
 * called.
 */
package com.welrolix.nanoengine;

/**
 * The class represents single message property
 */
public class Entity extends Property {
    public static String PERSISTENT = "persistent";
    public static String DURATION = "duration";
    public static String DATE = "date";
    public static String TOPIC = "topic";
    public static String TEXT = "text";
    public static String NUMBER = "number";
    public static String STATEMENT = "statement";

    private String lifecycle;
    private String confidence;
    private String statementId;

    public Entity(String lifecycle, String name, String value, String type, String confidence) {
        super(name, value, type);
        this.lifecycle = lifecycle;
        this.confidence = confidence;
    }

    public String getConfidence() {
        return confidence;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public String getLifecycle() {
        return lifecycle;
    }

    public void setLifecycle(String lifecycle) {
        this.lifecycle = lifecycle;
    }

    public String getStatementId() {
        return statementId;
    }

    public void setStatementId(String statementId) {
        this.statementId = statementId;
    }
}
