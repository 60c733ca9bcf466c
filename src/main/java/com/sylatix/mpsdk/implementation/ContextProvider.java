package com.sylatix.mpsdk.implementation;

import android.content.Context;

/**
 * Gives the SDK's classes the application context.
 */
interface ContextProvider {
    Context getContext();
}
