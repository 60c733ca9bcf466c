package com.welrolix.nanoengine.model.conversation.statement

import com.welrolix.sdkcore.model.Statement

/**
 * This class represents a multi-choice or inline option for a given statement
 * @property statement The statement to be sent to the nRWebService
 * @property value An optional value
 *
 */
class StatementOption @JvmOverloads constructor(text: String, type: String, kind: String,
                      var statement: Statement? = null, var value: Any? = null) : QuickOption(text, type, kind) {}
