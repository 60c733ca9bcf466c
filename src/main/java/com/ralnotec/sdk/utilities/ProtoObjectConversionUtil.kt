/*
 * Converts between doubles or decimal strings and protobuf values that split a number into whole
 * units and nanos at nine decimal places. These include Money, a Weight type in grams and
 * Duration. Strings are split at the first dot into a whole part and a fraction part. The fraction
 * is right-padded to nine digits to form the nanos field. Empty input yields a zero-valued
 * message.
 */
package com.ralnotec.sdk.utilities

import com.torverio.gold.proto.v2.message.Weight
import com.google.protobuf.Duration
import com.google.type.Money
import com.ralnotec.sdk.vitallibs.utils.BasicUtils
import kotlin.math.pow

class ProtoObjectConversionUtil {
    companion object {
        private const val PRECISION = 9

        fun getValueFromUnitsAndNanos(units: Long, nanos: Int): Double {
            // Nanos are billionths: units 5 and nanos 500000000 give 5.5.
            return units + (nanos) / 10.0.pow(PRECISION)
        }

        fun getValueFromMoney(money: Money): Double {
            return getValueFromUnitsAndNanos(money.units, money.nanos)
        }

        fun getValueFromWeight(weight: Weight): Double {
            return getValueFromUnitsAndNanos(weight.units, weight.nanos)
        }

        fun getWeightObjectFromGrams(grams: String): Weight {
            if (BasicUtils.isNullOrEmpty(grams)) {
                return Weight.newBuilder()
                    .setCategory("gm")
                    .setUnits(0)
                    .setNanos(0)
                    .build()
            }
            val whole: Long = getWholeValue(grams)
            val fraction = getFractionValue(grams)

            return Weight.newBuilder()
                .setCategory("gm")
                .setUnits(whole)
                .setNanos(getNanoValue(fraction))
                .build()
        }

        fun getMoneyObject(money: Double): Money {
            // Goes through the string overload, so 12.5 becomes "12.5" and then units 12 and nanos
            // 500000000.
            return getMoneyObject(money.toString())
        }

        fun getMoneyObject(money: String): Money {
            if (BasicUtils.isNullOrEmpty(money)) {
                return Money.newBuilder().build()
            }
            val whole: Long = getWholeValue(money)
            val fraction = getFractionValue(money)

            return Money.newBuilder()
                .setCurrencyCode("\u20B9")
                .setUnits(whole)
                .setNanos(getNanoValue(fraction))
                .build()
        }

        fun getTimeInMillisFromDuration(duration: Duration): Long {
            // Seconds 2 with nanos 250000000 give 2.25 seconds, truncated to 2250 ms.
            return (getValueFromUnitsAndNanos(duration.seconds, duration.nanos) * 1000).toLong()
        }

        private fun getWholeValue(value: String): Long {
            if (value.isEmpty()) {
                return 0
            }
            if (value.contains(".")) {
                // Only the text before the first dot is kept, and ".75" gives 0; the remaining
                // text must parse as a Long or toLong throws.
                val stringValue = value.substring(0, value.indexOf('.'))
                if (stringValue.isEmpty()) {
                    return 0;
                }
                return stringValue.toLong()
            }
            return value.toLong()
        }

        private fun getFractionValue(value: String): String {
            var fraction = ""
            // A trailing dot, as in "12.", yields no fraction, so nanos become 0.
            if (value.contains(".") && !(value.lastIndexOf(".") == value.length - 1)) {
                fraction = value.substring(value.indexOf('.') + 1)
            }
            return fraction
        }

        private fun getFractionValue(value: Double): String {
            var fraction = ""
            val strValue = value.toString()
            if ((value - value.toInt()) != 0.0) {
                fraction = strValue.substring(strValue.indexOf('.'))
            }
            return fraction
        }

        private fun getNanoValue(fractionPart: String): Int {
            if (BasicUtils.isNullOrEmpty(fractionPart)) {
                return 0;
            }
            // Right-pads the fraction to nine digits: "25" becomes 25 × 10^7 = 250000000 nanos.
            // The fraction must be all digits, or toInt throws.
            return fractionPart.toInt() * 10.0.pow(PRECISION - fractionPart.length).toInt()
        }
    }
}
