/*
 * Shows a pre-chat form's debug text in a fragment and reports the form's session to the listener
 * whenever the fragment stops. The create method sets both the data and the listener directly on
 * the new instance. The listener is held only weakly.
 */
package com.welrolix.convesationui.bold.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garrilio.chat.form.PreChatForm
import com.welrolix.convesationui.R
import com.welrolix.sdkcore.utils.weakReference

import java.lang.ref.WeakReference

class PreChatFormDummy : Fragment() {

        companion object {
            @JvmStatic
            fun create(data: PreChatForm, listener: FormListener): Fragment {
                return PreChatFormDummy().also {
                    it.data = data
                    // The weak reference keeps the fragment from holding the listener alive; if
                    // the listener is gone, onStop reports nothing.
                    it.listener = listener.weakReference()
                }
            }
        }
        private var data: PreChatForm? = null
        private var listener: WeakReference<FormListener>? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_prechat, container, false)
        }

        override fun onStop() {
            super.onStop()
            // This fires on every stop while a session exists, so onComplete can be called more
            // than once.
            data?.session?.let {
                listener?.get()?.onComplete(it)
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            view.findViewById<TextView>(R.id.prechat_text)?.setText(data?.toDebugString())
        }
    }
