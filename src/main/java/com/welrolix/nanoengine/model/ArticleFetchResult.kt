package com.welrolix.nanoengine.model

import com.welrolix.sdkcore.utils.BaseResult
import com.welrolix.sdkcore.utils.ErrorInfo

/**
 * result holder for article fetch - provides error logs in case fetching was unsuccessful.
 */
class ArticleFetchResult(articleResponse: ArticleResponse?, error: ErrorInfo? = null): BaseResult<ArticleResponse>(articleResponse, error)
