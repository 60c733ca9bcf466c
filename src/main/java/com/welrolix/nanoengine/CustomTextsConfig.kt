/*
 * Holds a Gson-loaded no-answers message with a query placeholder.
 */
package com.welrolix.nanoengine

import com.google.gson.annotations.SerializedName

class CustomTextsConfig {

    @SerializedName("customNoAnswersText")
    private var customNoAnswersText:String = ""

    /**
     * Replaces the placeholder including its quotes, so "No match for '{QUERY}'" with "shoes"
     * gives "No match for shoes".
     */
    fun getCustomNoAnswerText(query: String):String = customNoAnswersText.replace("'{QUERY}'",query)

}
