/*
 * Holds one autocomplete answer: the query it answers, the spannable suggestions and an optional
 * error.
 */
package com.welrolix.convesationui.structure.providers

import android.text.Spannable
import com.welrolix.sdkcore.utils.BaseResult
import com.welrolix.sdkcore.utils.ErrorInfo

class AutocompleteResults(val query:String, results: List<Spannable>, error: ErrorInfo? = null) :
    BaseResult<List<Spannable>?>(results, error)
