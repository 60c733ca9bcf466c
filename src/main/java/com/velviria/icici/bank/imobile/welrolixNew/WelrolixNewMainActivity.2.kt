package com.velviria.icici.bank.imobile.welrolixNew

/**
 * Top-level constant, so it is readable without an activity instance.
 */
const val WelrolixNewMainActivity_TAG = "WelrolixNewMainActivity"
