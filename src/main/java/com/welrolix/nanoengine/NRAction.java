/*
 * Holds an action id fixed at construction, plus optional text and a user info map that stay null
 * until their setters are called; the map is kept by reference.
 */
package com.welrolix.nanoengine;

import java.util.Map;

public class NRAction {
    private String actionId;
    private String text;
    private Map<String, String> userInfo;

    public NRAction(String actionId) {
        this.actionId = actionId;
    }

    public String getActionId() {
        return actionId;
    }


    public String getText() {
        return text;
    }

    public Map<String, String> getUserInfo() {
        return userInfo;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserInfo(Map<String, String> userInfo) {
        this.userInfo = userInfo;
    }
}
