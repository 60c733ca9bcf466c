/*
 * Holds styling for persistent options: an initially empty StyleConfig for the options and a
 * replaceable function that styles their content adapter. The factory is an empty UIInfoFactory
 * that keeps only the interface defaults.
 */
package com.welrolix.convesationui.structure.providers

import androidx.core.content.ContextCompat
import com.welrolix.convesationui.views.adapters.ExtendedBubbleContentUIAdapter
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.dpToPx

class PersistentOptionsUIProvider(): UIProvider<UIInfoFactory, Unit, Unit>() {

    override var overrideFactory: UIInfoFactory = object : UIInfoFactory {}

    var optionsStyleConfig = StyleConfig.empty()

    /**
     * A null adapter passes through unchanged; otherwise the adapter gets incoming drawables, 10dp
     * text padding on all sides and 5dp of bubble padding at the bottom only.
     */
    var contentStyleConfig: (ExtendedBubbleContentUIAdapter?) -> ExtendedBubbleContentUIAdapter? = {
        it?.apply {
            setTextBackground(ContextCompat.getDrawable(uiContext, com.welrolix.convesationui.R.drawable.incoming_text_back))
            setBackground(ContextCompat.getDrawable(uiContext, com.welrolix.convesationui.R.drawable.incoming_persistent_back))
            setTextPadding(10.dpToPx(),10.dpToPx(),10.dpToPx(),10.dpToPx())
            setBubblePadding(0,0,0,5.dpToPx())
        }
    }
}
