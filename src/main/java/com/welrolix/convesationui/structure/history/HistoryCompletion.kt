/*
 * Callback that receives the converted ChatElement list of a history load.
 */
package com.welrolix.convesationui.structure.history

import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.sdkcore.utils.EntitiesCallback

interface HistoryCompletion : EntitiesCallback<List<ChatElement>>
