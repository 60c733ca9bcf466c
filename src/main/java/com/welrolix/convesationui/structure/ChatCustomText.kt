/*
 * Holds the custom text key and a source-only marker annotation.
 */
package com.welrolix.convesationui.structure

object ChatCustomText {
    const val CustomNoAnswerText = "custom_no_answer_text"

    @Retention(AnnotationRetention.SOURCE)
    annotation class CustomText
}
