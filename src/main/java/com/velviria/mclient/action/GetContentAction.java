package com.velviria.mclient.action;

import com.velviria.mclient.activity.ContentAwareActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.ContentManager;
import com.velviria.mclient.content.ContentRequest;
import com.velviria.mclient.content.ContentResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Action class for handling content communication with the the server. The fetched
 * contents are persisted and the first one is passed to
 * {@link ContentManager#onContentFetched(ContentAwareActivity, Content)}.
 * 
 * Will display a progress bar when the network access is been made.
 */
public class GetContentAction extends CommsAwareAction {

    /** The content manager. */
    private ContentManager contentManager;

    /** The fetched content. */
    private List<Content> fetchedContents;

    /**
     * Sets the content manager.
     *
     * @param contentManager the new content manager
     */
    public void setContentManager(ContentManager contentManager) 
    {
        this.contentManager = contentManager;
    }

    @Override
    protected void doProgressExecute() throws Exception {
        // The content manager is taken from the executing activity.
        contentManager=((ContentAwareActivity)this.contextAsActivity()).getContentManager();

        String serverActionName = actionParams.get("Server Action Name");
        // The default is written into the shared actionParams map that is also sent with the
        // request, so it stays for later runs of this action.
        if(serverActionName == null)
        {
            String defaultServerActionName = "GetContentAction.1";
            // No server action has been passed so default to 1
            actionParams.put("Server Action Name", defaultServerActionName);
        }

        MClientApplication application = getMClientApplication();
        String contentId = actionParams.get("Content Id");
        String contentType = actionParams.get("Content Type");
        // The resolver returns resource ids; the texts are read through getString below.
        int versionID = getConstantsResolver().getStringValue("AppVersion");
        int applicationNameID = getConstantsResolver().getStringValue("MClientName");
        Map<String, String> userInputContext = application.getCollectedUserInput();

        // The name and version of the app are read from the string resources.
        ContentRequest request = new ContentRequest();
        request.actionParams = actionParams;
        request.id = contentId;
        request.type = contentType;
        request.application = application.getString(applicationNameID);
        request.version = application.getString(versionID);
        request.userInputs = userInputContext;

        // The response must be a ContentResponse, or the cast throws ClassCastException.
        ContentResponse response = (ContentResponse)application.getServerCommunicator()
                .communicate(actionParams, request, getResponseObjectGraph());

        fetchedContents = response.contents;
        // Every fetched content is persisted before success is reported; a failing persist goes to
        // handleException.
        persistAll();
    }

    private void persistAll() throws Exception {
        for(Content content : fetchedContents)
        {
            content.persist();
        }
    }

    @Override
    protected void onExecutionSuccess() {
        // Only the first content is passed on, so the response must contain at least one.
        contentManager.onContentFetched((ContentAwareActivity)this.getExecutionContext(),fetchedContents.get(0));
    }

    @Override
    protected void handleException(Exception e) {
        // A retryable exception shows the retry dialog, else the error messages are displayed.
        super.handleException(e);
        // Runs after the dialog is shown, for retryable failures and others alike.
        contentManager.onContentFetchedFailed();
    }

    protected String[] getResponseObjectGraph() {
        List<String>  objects = new ArrayList<String>();

        //The order is very important.
         objects.add(ContentResponse.class.getName());
         objects.add(Content.class.getName());
         objects.add(NullObject.class.getName());
         objects.add(NullObject.class.getName());


        return objects.toArray(new String[objects.size()]);
    }

    /**
     * Returns the fetched content pushed from the server.
     *
     * @return the fetched content
     */
    public List<Content> getFetchedContents() {
        return this.fetchedContents;
    }

}
