/*
 * Wraps a ChatbarViewProvider and forwards each adapter member it overrides to that provider,
 * which owns the view, listener, notice dispatcher and layout settings. The component keeps no
 * state of its own. Its one addition is update, which turns a non-empty agent image URL into a
 * drawable. It sends the caller's data to the provider's updateData, and sends the fetched
 * drawable in a separate ChatbarData through the same method.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.welrolix.convesationui.structure.CmpEvent
import com.welrolix.sdkcore.utils.Notifiable
import com.welrolix.sdkcore.utils.NoticeDispatcher
import com.welrolix.sdkcore.utils.cache.DataCache
import com.welrolix.sdkcore.utils.response.HttpRequest

@JvmDefaultWithoutCompatibility
class ChatbarComponent(val context: Context,
                       private val chatBarViewProvider: ChatbarViewProvider): ChatbarCmpAdapter {


    /**
     * The provider is also a ChatbarCmpAdapter, so the same interface serves both the wrapper and
     * the view that actually draws.
     */
    interface ChatbarViewProvider: ChatbarCmpAdapter {

            /**
             * Defaults has no body, so it compiles only because every interface member it inherits
             * has a default implementation.
             */
            @JvmDefaultWithoutCompatibility
            open class Defaults: ChatbarViewProvider

        /**
         * The no-op default means a provider that does not override this silently ignores all data
         * passed by update.
         */
        open fun updateData(chatBarData: ChatbarData) {}
    }

     /**
      * An empty or null agentImageUrl skips the fetch entirely, so only the synchronous updateData
      * call below happens.
      */
     override fun update(chatbarData: ChatbarData) {

         // the agent image is loaded asynchronously and passed on by itself once available
         chatbarData.agentImageUrl?.takeIf { it.isNotEmpty() }?.let { imageUrl ->

             DataCache.getInstance().fetchBitmap(HttpRequest(imageUrl, imageUrl, null, true)) { response ->

                 val data = ChatbarData()

                 // The fresh object has every field null except agentDrawable, and when the
                 // response carries no bitmap even that stays null. Merging it with
                 // ChatbarData.merge therefore changes at most the drawable.
                 response?.data?.let {
                     data.agentDrawable = BitmapDrawable(context.resources, it)

                 } ?: response?.error

                 // The provider receives this partial object even when the fetch failed.
                 chatBarViewProvider.updateData(data)
             }
         }

         // This call does not wait for the image callback.
         chatBarViewProvider.updateData(chatbarData)
     }

    //region Provider
    override fun clear() = chatBarViewProvider.clear()

    override fun configAgentCmp(config: ChatbarCmpConfig) = chatBarViewProvider.configAgentCmp(config)
    override fun configEndCmp(config: ChatbarCmpConfig) = chatBarViewProvider.configEndCmp(config)
    override fun enable(enable: Boolean) = chatBarViewProvider.enable(enable)

    /**
     * This property and those below have no backing field. Each read and write goes to the
     * provider.
     */
    override var cmpElevation: Float?
        get() = chatBarViewProvider.cmpElevation
        set(value) {
            chatBarViewProvider.cmpElevation = value
        }

    override var noticeDispatcher: NoticeDispatcher?
        get() = chatBarViewProvider.noticeDispatcher
        set(value) {
            chatBarViewProvider.noticeDispatcher = value
        }

    override val notifier: Notifiable? get() = chatBarViewProvider.notifier
    override var positionInChat: Int
        get() = chatBarViewProvider.positionInChat
        set(value) {
            chatBarViewProvider.positionInChat = value
        }

    override var userTranscriptImage: Drawable?
        get() = chatBarViewProvider.userTranscriptImage
        set(value) {
            chatBarViewProvider.userTranscriptImage = value
        }

    override val view: View? get() = chatBarViewProvider.view

    override fun gravity(gravity: Int) = chatBarViewProvider.gravity(gravity)

    override var isFloating: Boolean
        get() = chatBarViewProvider.isFloating
        set(value) {
            chatBarViewProvider.isFloating = value
        }

    override fun layoutGravity(gravity: Int) = chatBarViewProvider.layoutGravity(gravity)
    override fun pause() = chatBarViewProvider.pause()
    override fun setBackground(background: Drawable?) = chatBarViewProvider.setBackground(background)
    override fun setListener(listener: ((CmpEvent) -> Unit)?) = chatBarViewProvider.setListener(listener)
    override fun setMargin(left: Int, top: Int, right: Int, bottom: Int) = chatBarViewProvider.setMargin(left, top, right, bottom)
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = chatBarViewProvider.setPadding(left, top, right, bottom)

    //endregion
}
