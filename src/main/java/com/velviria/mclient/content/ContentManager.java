/*
 * Finds the content named by an activity's action parameters and hands it to the bound
 * ContentAdapter. Content already held locally is bound immediately. Otherwise an Action is
 * executed: GetContentAction, or the action numbered by the "Client Action Id" parameter.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.GetContentAction;
import com.velviria.mclient.activity.ContentAwareActivity;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;

import java.util.Map;

public class ContentManager {
    private static final String CLIENT_ACTION_ID = "Client Action Id";

    /**
     * When set, these parameters take the place of the ones derived from the activity's intent.
     */
    private Map<String, String> actionParams;

    private ContentAdapter        boundAdapter;

    /**
     * @param actionParams
     *            the actionParams to set
     */
    public void setActionParams(Map<String, String> actionParams) {
        this.actionParams = actionParams;
    }

    /**
     * @param contentAdapter
     *            the contentAdapter to set
     */
    public void setContentAdapter(ContentAdapter contentAdapter) {
        this.boundAdapter = contentAdapter;
    }

    /**
     * Binds the stored content if found, otherwise executes an action to fetch it
     */
    public void fetchContent(MClientActivity context) {
        Map<String, String> actionParams;
        if (this.actionParams == null) {
            actionParams = context.intentToActionParams();
        } else {
            actionParams = this.actionParams;
        }
        String clientActionID = actionParams.get(CLIENT_ACTION_ID);
        MClientApplication application = context.getMClientApplication();
        String contentID = actionParams.get("Content Id");
        String contentType = actionParams.get("Content Type");
        // Checks the volatile slot and the database first, and a hit avoids running any action.
        Content fetchedContent = Content.find(contentType, contentID);

        if (fetchedContent != null) {
            // The activity is cast to ContentAwareActivity, so callers must pass one.
            onContentFetched((ContentAwareActivity) context, fetchedContent);
        } else {
            Action action;
            if (clientActionID == null) {
                action = new GetContentAction();
            } else {
                // The client action id must parse as an integer, otherwise parseInt throws
                // NumberFormatException.
                action = application.getActionInstance(Integer
                    .parseInt(clientActionID));
            }
            action.setActionParams(actionParams);
            action.execute(context);
        }
    }

    /**
     * @param content
     */
    public void onContentFetched(ContentAwareActivity contentContext, Content content) {
        // Requires setContentAdapter to have been called, which the ContentAdapter constructor
        // does.
        boundAdapter.bindContent(contentContext, content);
    }

    public void onContentFetchedFailed() {
    }
}
