package com.welrolix.convesationui.views.chatelement

import com.welrolix.convesationui.views.OptionsContainer
import com.welrolix.nanoengine.model.conversation.statement.QuickOption

/** The container that shows an element's quick options. */
interface ChatElementOptionsAdapter : OptionsContainer<QuickOption>, ElementOptionsHandler
