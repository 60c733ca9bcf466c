/*
 * States of a chat, including separate sending states for the pre-chat, post-chat and
 * unavailability forms.
 */
package com.garrilio.chat.form;

public enum ChatState {
    Idle,
    InitialLoading,
    Created,
    Reconnecting,
    PreChat,
    PreChatSending,
    ChatActive,
    ChatInactive,
    ChatEnding,
    PostChat,
    PostChatSending,
    UnavailableChat,
    UnavailableChatSending,
    Finished,
    Error
}
