/*
 * Pairs an optional Article with optional error info through BaseResult, fixing its result type to
 * Article.
 */
package com.welrolix.convesationui.views.autocomplete

import com.welrolix.convesationui.structure.elements.Article
import com.welrolix.sdkcore.utils.BaseResult
import com.welrolix.sdkcore.utils.ErrorInfo

class ArticleResult(article : Article?, error: ErrorInfo?) : BaseResult<Article>(article, error)
