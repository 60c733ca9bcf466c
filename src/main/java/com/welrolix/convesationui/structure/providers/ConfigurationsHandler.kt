/*
 * Keeps the current chat configuration, starting from a default NRConfiguration, and answers the
 * UI and chat configuration queries from it. fetchConfigurations stores the completion listener,
 * then asks the source created for the account to load a new configuration. A response replaces
 * the stored one after merging its conversation settings with the previous ones, and may change
 * the global HTTP request timeout. Both outcomes go through onConfigurationResponse, which
 * notifies the stored listener. The getters read the configuration at call time, so they reflect
 * the latest fetch.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import com.welrolix.convesationui.structure.components.TTSConfig
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.NRConfiguration
import com.welrolix.nanoengine.model.configuration.ChatConfigurationProvider
import com.welrolix.nanoengine.model.configuration.ConfigurationLoaded
import com.welrolix.nanoengine.model.configuration.ConfigurationSourceFactory
import com.welrolix.nanoengine.model.configuration.ConversationSettings
import com.welrolix.nanoengine.model.configuration.DatestampFormatFactory
import com.welrolix.nanoengine.model.configuration.FeedbackFtr
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle
import com.welrolix.nanoengine.model.configuration.VoiceSettings
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.utils.BaseResult
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.errorInfoOf
import com.welrolix.sdkcore.utils.NetworkErrors
import com.welrolix.sdkcore.utils.response.HttpRequest
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.MultipartRequest
import com.welrolix.sdkcore.utils.response.ResponseListener2
import com.welrolix.sdkcore.utils.response.HttpUtilsKt

// A single shared instance, regardless of the receiving configuration
val NRConfiguration.ttsConfig: TTSConfig by lazy { TTSConfig() }

/**
 * Installs a multipart request interceptor that opens the connection and splits the request
 * timeout into 30 percent for connecting and 70 percent for reading, so a 10000 timeout gives 3000
 * and 7000. It then sends the headers and body and reads the response bytes; exceptions and
 * out-of-memory errors become a response with no data and the converted error.
 */
private fun testOverrideMultipartConnect() {
    MultipartRequest.setInterceptor(fun MultipartRequest.(): HttpResponse2<ByteArray> =
        try {
            val urlConnection = getConnection()
            val error = urlConnection?.let { conn ->
                conn.connectTimeout = (timeout * 0.3).toInt()
                conn.readTimeout = (timeout * 0.7).toInt()
                conn.requestMethod = method
                headers?.forEach { (key, value) -> conn.setRequestProperty(key, value) }
                conn.write(body)
                NetworkErrors.getConnectionError(conn)
            }
            // the response is only read when the connection reported no error
            val bytes = urlConnection?.takeIf { error == null }?.let { HttpUtilsKt.read(it) }
            HttpResponse2(this, bytes, getConnection()?.let { NetworkErrors.getConnectionError(it) })
        } catch (e: Exception) {
            HttpResponse2(this, null, errorInfoOf(e))
        } catch (e: OutOfMemoryError) {
            HttpResponse2(this, null, errorInfoOf(e))
        })
}

/**
 * Runs the same connection steps as the multipart interceptor, installed as the interceptor for
 * plain HttpRequest objects.
 */
private fun testOverrideRequestConnect() {
    HttpRequest.interceptor = {
        try {
            val urlConnection = getConnection()
            val error = urlConnection?.let { conn ->
                conn.connectTimeout = (timeout * 0.3).toInt()
                conn.readTimeout = (timeout * 0.7).toInt()
                conn.requestMethod = method
                headers?.forEach { (key, value) -> conn.setRequestProperty(key, value) }
                conn.write(body)
                NetworkErrors.getConnectionError(conn)
            }
            // the response is only read when the connection reported no error
            val bytes = urlConnection?.takeIf { error == null }?.let { HttpUtilsKt.read(it) }
            HttpResponse2(this, bytes, getConnection()?.let { NetworkErrors.getConnectionError(it) })
        } catch (e: Exception) {
            HttpResponse2(this, null, errorInfoOf(e))
        } catch (e: OutOfMemoryError) {
            HttpResponse2(this, null, errorInfoOf(e))
        }
    }
}

internal class ConfigurationsHandler : ChatConfigurationProvider, UIConfigurationProvider {

    private var configuration = NRConfiguration()

    fun conversationSettings(): ConversationSettings = configuration.conversationSettings

    override fun datestampFormatFactory(context: Context?): DatestampFormatFactory =
        conversationSettings().datestampFormatFactory ?: super.datestampFormatFactory(context)

    internal var baseSettings: ConversationSettings? = null

    var configurationSourceFactory: ConfigurationSourceFactory? = null
    private var configurationLoaded: ConfigurationLoaded? = null

    fun fetchConfigurations( account: AccountInfo, configurationLoaded: ConfigurationLoaded? ) {

        this.configurationLoaded = configurationLoaded

        // If no configurationSourceFactory is set, or it creates no source, nothing is fetched and
        // configurationLoaded is stored but not called from here.
        configurationSourceFactory?.create(account)?.fetchConfiguration(object : ResponseListener2<NRConfiguration> {

            override fun onError(error: ErrorInfo) {
                "!!! Configurations fetched with error. $error"
                // The current configuration is passed as data, so onConfigurationResponse keeps it
                // and reports true to the listener together with the error.
                onConfigurationResponse(BaseResult(configuration, error))
            }

            override fun onResponse(response: NRConfiguration) {

                // The previous settings must be read before configuration is replaced below, or
                // the merge would have nothing to take them from.
                val preConfSettings = configuration.conversationSettings
                val faConfSettings = response.conversationSettings

                configuration = response

                configuration.conversationSettings = faConfSettings.applyOther(preConfSettings)
                response.eventTrackingSamplingLevel = configuration.eventTrackingSamplingLevel

                // A configured timeout changes the shared HttpRequest.defaultTimeout, which is not
                // reset if a later configuration has no timeout.
                configuration.requestTimeout?.let {
                    HttpRequest.defaultTimeout = it.toLong()
                }

                onConfigurationResponse(BaseResult(configuration))
            }
        })
    }

    fun onConfigurationResponse(result: BaseResult<NRConfiguration>) {

        // A result without data leaves the current configuration in place; the listener then
        // receives whether data was present, plus any error.
        configuration = result.data ?: configuration

        result.error?.let {
            "failed to load configurations: ${it.reason}"
        }

        configurationLoaded?.onComplete(BaseResult(result.data != null, result.error))
    }

    internal fun setConversationSettings(value: ConversationSettings) {
        // Changes only the current configuration; the next successful fetch passes this value into
        // the merge as the previous settings.
        configuration.conversationSettings = value
    }

    override fun textStyle(): StyleConfig = conversationSettings().textStyleConfig

    override fun timeStampStyle(): TimestampStyle = conversationSettings().timestampStyle()

    override fun isEnabled(name: String, defaultStatus: Boolean, scope: Scope?): Boolean {
        return conversationSettings().isEnabled(name = name, defaultStatus = defaultStatus, scope = scope)
    }

    override val eventTrackingSamplingLevel: Float?
        get() = configuration.eventTrackingSamplingLevel

    override val welcomeArticleId: String?
        get() = configuration.welcomeArticleId

    override val textInputHint: String?
        get() = configuration.initialText

    override val kbLanguageCode: String?
        get() = configuration.kbLanguageCode

    override val FAQs: StatementResponse?
        get() = configuration.faqGroups?.takeIf { it.isNotEmpty() }?.run {
            firstOrNull { !it.isEmpty() }?.toStatementResponse()
        }

    override val voiceSettings: VoiceSettings
        get() = conversationSettings().voiceSettings

    override val readmoreThreshold: Int
        get() = conversationSettings().readmoreThreshold

    override val feedbackConfig: FeedbackFtr
        get() = conversationSettings().feedback

    override val ttsConfig: TTSConfig
        get() = configuration.ttsConfig

}
