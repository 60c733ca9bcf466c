/*
 * Maps each ChatState ordinal to a small case number in three static tables, with 0 for every
 * state not listed.
 */
package com.garrilio.messaging;

import com.garrilio.chat.form.ChatState;

// Ordinal lookup tables used when switching over ChatState values.
public final class ChatStateOrdinals {
    /**
     * Each table is sized to ChatState.values().length, so every state's ordinal is a valid index.
     * For example, STATE_SWITCH_ACTIVE_FINISHED holds 1 at ChatActive, 2 at Finished and 0
     * elsewhere.
     */
    public static final int[] STATE_SWITCH_RECONNECTING = new int[ChatState.values().length];
    public static final int[] STATE_SWITCH_ACTIVE_FINISHED;
    public static final int[] STATE_SWITCH_ENDING_FINISHED;

    static {
        STATE_SWITCH_RECONNECTING[ChatState.Reconnecting.ordinal()] = 1;
        STATE_SWITCH_ACTIVE_FINISHED = new int[ChatState.values().length];
        STATE_SWITCH_ACTIVE_FINISHED[ChatState.ChatActive.ordinal()] = 1;
        ChatState finished = ChatState.Finished;
        STATE_SWITCH_ACTIVE_FINISHED[finished.ordinal()] = 2;
        STATE_SWITCH_ENDING_FINISHED = new int[ChatState.values().length];
        STATE_SWITCH_ENDING_FINISHED[ChatState.ChatEnding.ordinal()] = 1;
        STATE_SWITCH_ENDING_FINISHED[finished.ordinal()] = 2;
    }
}
