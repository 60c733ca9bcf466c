/*
 * Pairs a phrase with the hex color string used to tint it.
 */
package com.velviria.icici.bank.imobile.appPermission

data class ColorTextModel(
    val text: String,
    val hexColor: String,
)
