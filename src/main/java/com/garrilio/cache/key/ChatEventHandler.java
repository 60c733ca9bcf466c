package com.garrilio.cache.key;

import com.garrilio.chat2.ChatErrorType;

import java.util.Map;

 /**
  * Chat event callbacks for pre-chat form arrival, form submit result, and failure to start a
  * conversation.
  */
 public interface ChatEventHandler {

    /**
     * Called when a Prechat Form is received
     *
     * @param preChatForm contains Pre-chat form details
     * @param conversation contains the chat conversation info
     */
     void onPreChatForm(PreChatForm preChatForm, ChatConversation conversation);


    /**
     * Event notifying of form submit result
     *
     * @param preChatFormDetails  contains the submitted form details
     * @param errorType       contains the error type
     * @param postChatFormDetails  contains the form definition
     * @param conversation  is the chat conversation
     */
    void onFormSubmitted(ChatErrorType errorType, GenericForm postChatFormDetails, ChatConversation conversation, Map<String, String> preChatFormDetails);

    /**
     * Event notifying of failure to start a conversation
     *
     * @param code contains the error code
     * @param errorMessage contains error message
     */
    void onFailed(int code, String errorMessage);
}
