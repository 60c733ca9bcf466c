/*
 * Turns a configuration JSON object into an [NRConfiguration], and refuses any object that carries
 * a controlGroup key. deserialize reads the same top-level object several times with one Gson that
 * knows only the ConversationSettings deserializer: once each for the configuration, its feedback
 * settings and its custom texts. It then reads voiceEnabled, faqData, onloadQuestionId and
 * autocompleteEnabled by hand. getDictionary builds the feedback dictionary from
 * languageDictionary, which may be a JSON object or a string that embeds one.
 */
package com.welrolix.nanoengine.model.deserializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welrolix.nanoengine.CustomTextsConfig
import com.welrolix.nanoengine.FeedbackConfiguration
import com.welrolix.nanoengine.NRConfiguration
import com.welrolix.nanoengine.model.FaqDataResponse
import com.welrolix.nanoengine.model.configuration.ConversationSettings
import java.lang.reflect.Type
import java.security.AccessControlException

/**
 * A custom GSON deserializer for [NRConfiguration] objects.
 * Creates an instance of the class by GSON json structure
 */
class ConfigurationDeserializer : JsonDeserializer<NRConfiguration> {


    /**
     * Extracts the feedback dictionary from the languageDictionary extra format json,
     * including thumbs messages
     * @param dictionaryJson The languageDictionary json, which maybe empty
     * @property gson An instance of Gson
     *
     * @return a map containing the dictionary, which maybe empty
     */
    private fun getDictionary(dictionaryJson: JsonElement?, gson: Gson): MutableMap<String, String> {

        // Starts empty, so a null languageDictionary returns an empty map, and a parse failure
        // keeps only the entries merged before it.
        var dictionary = mutableMapOf<String, String>()
        dictionaryJson?.let { element ->


            try {

                // Any element that is not an object, such as a string primitive, goes to the
                // string-parsing branch below.
                val objectElement = if (element.isJsonObject) element.asJsonObject else null


                objectElement?.let { jsonObject ->


                    val feedbackDict =
                            gson.fromJson<MutableMap<String, String>>(jsonObject["feedback"],
                                    object : TypeToken<MutableMap<String, String>>() {}.type)
                    // The feedback map replaces the empty starting map, and thumbs entries are
                    // merged into it afterwards, so a key present in both ends up with the thumbs
                    // value.
                    dictionary = feedbackDict


                    // Thumbs has its own catch, so a malformed thumbs section keeps the feedback
                    // entries already stored.
                    try {
                        val thumbsDict =
                                gson.fromJson<MutableMap<String, String>>(jsonObject["thumbs"],
                                        object : TypeToken<MutableMap<String, String>>() {}.type)

                        dictionary.putAll(thumbsDict)
                    } catch (ex: JsonSyntaxException) {
                        // no thumbs terms dictionary
                    }

                } ?: run {

                    /*
                        Handle nested languageDictionary:{"languageDictionary={"feedback":{...},"thumbs":{...}}"}
                    */

                    element.asString?.let {

                        val eqPos = it.indexOf("={")
                        if (eqPos > -1) {
                            // Keeps the text from the brace after the first "={" and drops the
                            // last character, e.g. {languageDictionary={"feedback":{"a":"b"}}}
                            // becomes {"feedback":{"a":"b"}}.
                            val jsonFeedback = it.substring(eqPos + 1, it.length - 1)
                            // Malformed embedded JSON throws JsonSyntaxException here, which the
                            // outer handler catches, so the dictionary stays empty.
                            val jsonTree = JsonParser.parseString(jsonFeedback)
                            val rootObject = jsonTree?.asJsonObject
                            val feedbackJson = rootObject?.get("feedback")

                            // Without a feedback object an empty map is merged, so thumbs entries
                            // can still be added below.
                            if (jsonTree == null || rootObject == null || feedbackJson == null) {
                                LinkedHashMap<String, String>()
                            } else {
                                gson.fromJson<MutableMap<String, String>>(feedbackJson,
                                        object : TypeToken<MutableMap<String, String>>() {}.type)
                            }.let {
                                dictionary.putAll(it)
                            }

                            // Merged after feedback, so here too a duplicate key takes the thumbs
                            // value.
                            jsonTree?.asJsonObject?.get("thumbs")?.let {
                                gson.fromJson<MutableMap<String, String>>(it,
                                        object : TypeToken<MutableMap<String, String>>() {}.type)
                                        .let {
                                            dictionary.putAll(it)
                                        }
                            }
                        }
                    }
                }
            } catch (ex: JsonSyntaxException) {
                // get words fail
            }
        }

        return dictionary
    }

    /**
     * Checks the json structure and creates a instance of the [NRConfiguration] object
     *
     * @property json the json structure
     *
     * @throws AccessControlException If this client is assigned to the 'Controlgroup' and its configurtions are not available
     * @return the created [NRConfiguration] object.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): NRConfiguration {

        // Checked before any parsing, so a control-group response never produces a configuration.
        if (json?.asJsonObject?.has("controlGroup") == true) {
            throw(AccessControlException("This client is on 'ControlGroup'. Configurations are not available."))
        }


        // A fresh Gson is used instead of the passed context, so only ConversationSettings gets
        // custom handling and this deserializer is not entered again for NRConfiguration.
        val gson = GsonBuilder().registerTypeAdapter(ConversationSettings::class.java, ConversationSettingsDeserializer()).create()

        // The same object is read into several classes, and each takes only the fields it
        // declares.
        val configuration = gson.fromJson(json, NRConfiguration::class.java)
        val feedbackConfig = gson.fromJson(json, FeedbackConfiguration::class.java)
        // Must be assigned before the dictionary is stored on it below.
        configuration.feedbackConfiguration = feedbackConfig

        val dictionaryJson = json?.asJsonObject?.get("languageDictionary")
        val dictionary = getDictionary(dictionaryJson, gson)
        configuration.feedbackConfiguration.dictionary = dictionary

        with(configuration.conversationSettings) {
            // Custom texts are read from the top-level object, not from a nested settings element.
            customTextsConfig = gson.fromJson(json, CustomTextsConfig::class.java)
        }

        json?.asJsonObject?.get("voiceEnabled")?.let {

            with(configuration.conversationSettings) {

                // Applied only when the key is present; otherwise the settings keep the voice
                // state their deserializer gave them.
                val enabled = it.asBoolean
                speechEnable(enabled)
            }
        }

        /* FAQs */
        json?.asJsonObject?.get("faqData")?.let {
            // A faqData value that is not an array is ignored, and faqData keeps what the full
            // parse above gave it.
            if (it.isJsonArray)
                configuration.faqData = gson.fromJson<Array<FaqDataResponse>>(it, Array<FaqDataResponse>::class.java)

        }

        /* Welcome Article */
        configuration.welcomeArticleId = json?.asJsonObject?.get("onloadQuestionId")?.asString.takeIf { it != "-1" }

        /* Autocomplete */
        configuration.autocompleteEnabled = json?.asJsonObject?.get("autocompleteEnabled")?.asBoolean ?: false
        // By this point an onloadQuestionId of "-1" has become a null welcomeArticleId, and a
        // missing autocompleteEnabled has become false.
        return configuration

    }
}
