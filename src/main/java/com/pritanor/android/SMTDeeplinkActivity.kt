package com.pritanor.android

import android.app.Activity
import android.os.Bundle
import com.pritanor.android.notification.SMTPNActionReceiver

/**
 * Where a rich notification's tap lands from Android 12 on (an activity may no longer be started
 * from a receiver that a notification tap reached): hands the tap to SMTPNActionReceiver, as the
 * broadcast did before, and closes.
 */
class SMTDeeplinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SMTPNActionReceiver().onReceive(this, intent)
        finish()
    }
}
