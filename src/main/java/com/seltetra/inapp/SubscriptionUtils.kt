/*
 * Turns subscription period codes, prices and durations from purchase data into display strings
 * and numbers for the in-app purchase screens. The two getFullPeriodName overloads take different
 * code styles: one takes spelled-out words, the other takes single-letter codes with a count.
 * calculateOriginalPrice uses separateCharactersAndNumbers to split a formatted price into its
 * symbol and digits before working back from a discount. Malformed input generally falls back to
 * the raw text or a fixed value rather than failing.
 */
package com.seltetra.inapp

import android.content.Context
import java.io.IOException
import java.util.Locale
import my.photo.picture.keyboard.keyboard.theme.R

fun Context.getFullPeriodName(periodType: String): String {
    var fullPeriodName = ""
    // Spaces become underscores before matching, so "One Time Purchase" matches
    // "one_time_purchase"; unmatched words are returned exactly as passed in.
    try {
        fullPeriodName = when (periodType.trim().replace(" ", "_").lowercase(Locale.getDefault())) {
            "day" -> "Day"
            "days" -> "Days"
            "week" -> "Week"
            "month" -> "Month"
            "year" -> "Year"
            "one_time_purchase" -> "One Time Purchase"
            else -> periodType
        }
    } catch (e: Exception) {
    }
    return fullPeriodName
}

fun Context.getFullPeriodName(periodType: String, trialPeriodCount: String): String {
    // A count of "1" picks the singular string; any other count, including an empty one, picks the
    // plural.
    return when (periodType) {
        "one_time" -> getString(R.string.life_time)
        "y" -> {
            if (trialPeriodCount == "1") getString(R.string.tag_year) else getString(R.string.tag_years)
        }

        "m" -> {
            if (trialPeriodCount == "1") getString(R.string.tag_month) else getString(R.string.tag_months)
        }

        "w" -> {
            if (trialPeriodCount == "1") getString(R.string.tag_week) else getString(R.string.tag_weeks)
        }

        "d" -> {
            // Seven days is shown with the singular week label rather than as days.
            when (trialPeriodCount) {
                "7" -> {
                    getString(R.string.tag_week)
                } // Custom case for 7 days
                "1" -> getString(R.string.tag_day)
                else -> getString(R.string.tag_days)
            }
        }

        else -> getString(R.string.tag_month)
    }
}

fun ProductPurchaseHelper.ProductInfo.calculateOriginalPrice(discount: String): String {
    // Keeps only digits and dots, so "30%" gives 30.0; unparseable text counts as no discount.
    val discountValue = discount.filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
    val (currencySymbol, priceValue) = separateCharactersAndNumbers(formattedPrice)
    priceValue.toDoubleOrNull()?.let { price ->
        val hundred = 100.0
        // A discount of 100 or more would make the divisor zero or negative, so the result is the
        // symbol followed by 0.
        if (discountValue >= 100) {
            return String.format(Locale.getDefault(), "%s%d", currencySymbol, 0)
        }
        // Reverses the discount: a price of 7.00 at 30% gives 700 / 70 = 10.0, shown as the symbol
        // followed by 10; toInt truncates any fraction.
        val originalPricePerHour = (price * hundred) / (hundred - discountValue)
        return String.format(
            Locale.getDefault(),
            "%s%d",
            currencySymbol,
            originalPricePerHour.toInt()
        )
    } ?: run {
        // Reached only when the digits cannot be parsed as a number.
        return formattedPrice.filter { it.isDigit() || it == '.' || it == ',' }
    }
}

fun String.getFormattedPrice(): String {
    try {
        if (contains(".")) {
            val decimalPart = substring(indexOf(".") + 1, this.length)
            return when {
                // "12.05" gives "12", "12.5" gives "12.50" and "12.345" is rounded to two places;
                // "12." has no decimal digit, so indexing throws and the original string is
                // returned.
                decimalPart[0] == '0' -> substring(0, indexOf("."))
                decimalPart.length == 1 -> "${this}0"
                decimalPart.length > 2 -> "%.2f".format(this.toDouble())
                else -> this
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

fun getHour(timeStr: String): Int {
    return try {
        val timeValue = timeStr.substring(0, timeStr.length - 1)

        var timeValue1 = timeValue
        // A bare unit with a count of 1 is treated like a missing count, and both default to 1:
        // "1W" and "W" each give 168 hours.
        if (timeValue.equals("1", true)) {
            timeValue1 = ""
        }
        // Months count as 30 days and years as 365: "3D" gives 72, while an unknown unit gives 0.
        when (timeStr.last().uppercaseChar()) {
            'H' -> timeValue1.toIntOrNull() ?: 1
            'D' -> (timeValue1.toIntOrNull() ?: 1) * 24
            'W' -> (timeValue1.toIntOrNull() ?: 1) * 24 * 7
            'M' -> (timeValue1.toIntOrNull() ?: 1) * 24 * 30
            'Y' -> (timeValue1.toIntOrNull() ?: 1) * 24 * 365
            else -> 0
        }
    } catch (e: Exception) {
        // An empty string makes substring throw, which lands here.
        1
    }
}

@Throws(IOException::class)
fun separateCharactersAndNumbers(input: String): Pair<String, String> {
    // Keeps letters and any symbols other than digits, whitespace, dots and commas, so "$7.00"
    // gives "$".
    val characters = input.filter { it.isLetter() || !(it.isDigit() || it.isWhitespace() || it == '.' || it == ',') }
    // Commas are dropped, so "1,299.00" gives "1299.00"; a comma used as the decimal separator is
    // lost too.
    val numbers = input.filter { it.isDigit() || it == '.' }
    return Pair(characters, numbers)
}
