/*
 * Holds an article's id, title and body, turning null inputs into 0 or empty strings, or taking
 * them from a statement response's article id, transformed title and text.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.nanoengine.model.conversation.statement.StatementResponse

class Article( var articleId: Long = 0,
               var title: String  = "",
               var content: String  = ""){

    constructor(articleId: Long?, title: String?, content: String?) :
            this(articleId ?: 0, title ?: "", content ?: "")

    constructor(statement: StatementResponse) : this(statement.articleId, statement.articleMeta?.transformedTitle, statement.text)
}
