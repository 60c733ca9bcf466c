/*
 * Declares four product kinds; the constants carry no data or behaviour.
 */
package com.peltara.sdkcoresecurity.internal

internal enum class ProductType2 {
    APP_DEFENSE,
    CONSUMER_SECURITY,
    ENTERPRISE,
    ON_DEVICE,
}
