/*
 * Pairs a selected article id and its text with a callback-based article fetcher.
 */
package com.welrolix.convesationui.views.autocomplete

import android.text.Spannable

data class Selection(val articleId: String, val selected: Spannable, val getArticle: (String, (data: ArticleResult?) -> Unit) -> Unit)
