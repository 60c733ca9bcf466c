/*
 * Fetches autocomplete answers for a phrase through DataCache and turns each one into a styled
 * Spannable. produce builds the request from the account, phrase and maxResults, then calls
 * onReady from either callback: with parsed results when data arrives, or with an empty list plus
 * an ErrorInfo when data is null or the request fails. formatResult splits the answer text into
 * pipe-separated parts and takes the first comma field of each as its text. A "*" in the last
 * field bolds that word unless the query already contains it.
 */
package com.welrolix.convesationui.structure.providers

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.style.StyleSpan
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.bot.WelrolixAPI
import com.welrolix.nanoengine.model.AutocompleteResponse
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.cache.DataCache
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import java.lang.reflect.Type

internal class AutocompleteBot(var account: BotAccount): AutocompleteSource {

    var maxResults = 3

    companion object ResultFormatter {

        fun formatResult(query: String, text: String, articleId: String = "0"): Spannable{
            val resultText = SpannedArticle(articleId)

            // Query words split on whitespace; only an exact match against one of them keeps a
            // marked word normal.
            val words = query.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val parts = text.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (i in parts.indices)
            {
                val part = parts[i]
                val charParts = part.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                // An empty part splits to nothing once trailing empties are dropped, so it adds no
                // text.
                if (charParts.isNotEmpty()) {

                    var spanText  = charParts[0]
                    // With a single field the text and the highlight are the same string, so a
                    // trailing "*" on the word itself marks it and is then stripped.
                    val highlight = charParts[charParts.size - 1]

                    var textStyle = Typeface.NORMAL
                    if (highlight.contains("*")) {
                        spanText = spanText.removeSuffix("*")
                        // E.g. query "how do" with text "how,*|does,*" gives "how" normal and
                        // "does" bold, producing "how does".
                        textStyle = if (words.contains(spanText)) Typeface.NORMAL else Typeface.BOLD
                    }

                    // Parts are joined with single spaces, and the last part gets none.
                    val postfix = if (i < parts.size -1) " " else ""
                    spanText += postfix

                    // Lollipop and later attach the span while appending; older versions record
                    // the start and span the appended range afterwards.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        resultText.append(spanText, StyleSpan(textStyle), 0)
                    } else {
                        val startIndex = resultText.length
                        resultText.append(spanText);

                        resultText.setSpan(
                            StyleSpan(textStyle),
                            startIndex,
                            resultText.length,
                            0
                        )
                    }
                }
            }

            return resultText
        }
    }


    /**
     * One Spannable per answer in answer order, each formatted against the response's own query
     * rather than the typed phrase.
     */
    internal fun parseResponse(response: AutocompleteResponse): List<Spannable> {

        return response.answers.map {
            ResultFormatter.formatResult(response.query, it.words, it.articleId)
        }
    }

    override fun produce(phrase: String, onReady: (AutocompleteResults) -> Unit) {

        DataCache.getInstance().fetchData(
            WelrolixAPI.ApiFactory.autocompleteRequest(account, phrase, maxResults),
            object : ResponseCallback<AutocompleteResponse> {
                override val type: Type get() = AutocompleteResponse::class.java

                override fun onResponse(response: HttpResponse2<AutocompleteResponse>) {

                    // A null body becomes an empty result with an "Empty response" error, which
                    // sets it apart from a real but empty answer list.
                    onReady.invoke(
                        response.data?.let {
                            AutocompleteResults(phrase, parseResponse(it))
                        } ?: AutocompleteResults(phrase, listOf(), ErrorInfo("Empty response", "Autocomplete results came empty")))
                }

                override fun onError(error: ErrorInfo) {

                    onReady.invoke(AutocompleteResults(phrase, listOf(), error))
                }
            }
        )
    }
}
