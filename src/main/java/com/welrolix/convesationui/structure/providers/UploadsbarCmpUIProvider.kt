/*
 * Builds the uploads bar adapter. create asks the current override factory for an adapter and
 * hands it to the inherited configure. The init block sets baseConfig with the default styling, so
 * it is in place before any create call. The constructor's context is kept by that lambda for
 * resolving colors. The context passed to create is used only to build the adapter.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.views.UploadsCmpAdapter
import com.welrolix.convesationui.views.UploadsStrip
import com.welrolix.nanoengine.model.configuration.StyleConfig

/**
 *  Class to construct settings for the UploadsCmpAdapter
 *
 *  @param context - Android Context instance
 */
class UploadsbarCmpUIProvider(context: Context): UIProvider<UploadsbarCmpUIProvider.UploadFactory, UploadsCmpAdapter, Unit>() {
    /**
     * Starts as a factory that produces UploadsStrip; assign another factory before calling create
     * to get a different adapter.
     */
    override var overrideFactory: UploadFactory = UploadFactory.Default()

    fun create(context: Context): UploadsCmpAdapter {
        return configure(overrideFactory.create(context))
    }

    init {
        // Default look: 12-size light text on the system message background, side padding of 12,
        // centered content at the bottom, positionInChat 3 and notifications off; the same adapter
        // instance is returned.
        baseConfig = { adapter ->
            adapter.setBackground(ColorDrawable(ContextCompat.getColor(context, R.color.system_message_back)))
            adapter.setTextStyle(StyleConfig(12, ContextCompat.getColor(context, R.color.colorTextLight)))
            adapter.setPadding(12,0, 12,0)
            adapter.gravity(Gravity.CENTER)
            adapter.layoutGravity(Gravity.BOTTOM)
            adapter.positionInChat = 3
            adapter.showNotifications = false
            adapter
        }
    }

    /**
     *  Upload Bar creation factory
     */
    interface UploadFactory {
        /**
         * @param context - Android Context instance
         *
         * @return UploadsCmpAdapter instance
         */
        fun create(context: Context): UploadsCmpAdapter {
            // Delegates to Default, so an implementation that overrides nothing still yields an
            // UploadsStrip.
            return Default().create(context)
        }

        /**
         *  UploadFactory implementation to create the default UploadsCmpAdapter (@see UploadsStrip)
         */
        open class Default : UploadFactory {
            /**
             * Open so a subclass can reuse the factory and override create.
             */
            override fun create(context: Context): UploadsCmpAdapter {
                return UploadsStrip(context)
            }
        }
    }
}
