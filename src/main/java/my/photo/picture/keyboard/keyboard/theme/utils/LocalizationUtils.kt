/*
 * Builds the list of languages the user can choose from, puts it in display order and applies the
 * saved language to a Context. setLocalLanguages refills the shared country_languages list and
 * then calls sortLanguagesForCountry. That sort moves the given country's languages forward and
 * puts the saved selection at the very top. getSelectedLanguagePosition searches that same list,
 * so it gives a useful index only after setLocalLanguages has run. The saved code is kept in
 * preferences under localization_country_code, and when it is unset the device's first locale is
 * used instead; setLocaleLanguage reads that code and writes it into Locale's default and the
 * Context's resources configuration.
 */
package my.photo.picture.keyboard.keyboard.theme.utils

import android.content.Context
import android.content.res.Configuration
import com.example.base.model.CountryLanguageData
import com.selrabex.commondata.utils.checkStringValue
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.generateRandomColor
import java.util.Locale

/**
 * Process-wide mutable list that every function here reads or changes. It stays empty until
 * setLocalLanguages fills it, and its current order is the display order left by
 * sortLanguagesForCountry.
 */
var country_languages = ArrayList<CountryLanguageData>()


/**
 * Reads the saved code, passing the device's first locale language as the preference default, so
 * the result follows the system until a code is stored.
 */
fun Context.getSelectedLanguageCode(): String{
    return PreferenceManager.getStringData(this, PreferenceKeys.localization_country_code, getSystemDefaultLanguage())
}

/**
 * Returns the index of the saved language in country_languages as it is currently sorted.
 * getSelectedLanguageCode is called again for each element the search checks, so every check reads
 * the preference anew.
 */
fun Context.getSelectedLanguagePosition(): Int{
    val selectedIndex = country_languages.indexOfFirst { countryLandData ->
        countryLandData.country_code == getSelectedLanguageCode()
    }
    // Fall back to English when the selected language is not in the list
    return if (selectedIndex == -1) {
        // If neither the saved code nor "en" is present, for example before setLocalLanguages has
        // filled the list, both searches miss and the result is -1.
        country_languages.indexOfFirst { countryLandData ->
            countryLandData.country_code == "en"
        }
    } else {
        selectedIndex
    }

}


 /**
  * Takes only the language part of the first configured locale, so a Hindi (India) locale yields
  * "hi". Any exception thrown while reading it gives "en".
  */
 fun Context.getSystemDefaultLanguage(): String {
    return  try {
        resources.configuration.locales.get(0).language
    } catch (e: Exception) {
        "en"
    }
}


 /**
  * Clears country_languages and rebuilds it from the start, so calling this again does not
  * duplicate entries, and then orders the list for countryCode. Each entry gets its own
  * generateRandomColor(7) call.
  */
 fun Context.setLocalLanguages(countryCode: String) {
    country_languages.clear()
    // The fourth argument is country_code, the value that the saved preference,
    // getSelectedLanguagePosition and languagesByCountry are all compared against by exact string
    // equality.
    country_languages.add(
        CountryLanguageData(
            "0",
            "English",
            "English",
            "en",
            "A",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "1",
            "हिंदी",
            "Hindi",
            "hi",
            "अ",
            generateRandomColor(7)
        )
    )
    // Indonesian is stored under "in", so a country's list in languagesByCountry must name "in" to
    // move it forward, as the "id", "sa" and "ms" entries do.
    country_languages.add(
        CountryLanguageData(
            "2",
            "Bahasa",
            "Indonesian",
            "in",
            "K",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "3",
            "Española",
            "Spanish",
            "es",
            "Ñ",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "4",
            "Português",
            "Portuguese",
            "pt",
            "Ç",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "5",
            "Français",
            "French",
            "fr",
            "É",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "6",
            "Melayu",
            "Malay",
            "ms",
            "U",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "7",
            "عربي",
            "Arabic",
            "ar",
            "ع",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "8",
            "ไทย",
            "Thai",
            "th",
            "ก",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "9",
            "Türkçe",
            "Turkish",
            "tr",
            "Ş",
            generateRandomColor(7)

        )
    )
    country_languages.add(
        CountryLanguageData(
            "10",
            "ગુજરાતી",
            "Gujarati",
            "gu",
            "અ",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "11",
            "\u0641\u0627\u0631\u0633\u06cc",
            "Persian",
            "fa",
            "پ",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "12",
            "मराठी",
            "Marathi",
            "mr",
            "अ",
            generateRandomColor(7)
        )
    )

    country_languages.add(
        CountryLanguageData(
            "13",
            "Русский",
            "Russian",
            "ru",
            "Я",
            generateRandomColor(7)
        )
    )

    country_languages.add(
        CountryLanguageData(
            "14",
            "\u1019\u103c\u1014\u103a\u1019\u102c",
            "Burmese",
            "my",
            "\u1010\u1005\u103a",
            generateRandomColor(7)
        )
    )

    country_languages.add(
        CountryLanguageData(
            "15",
            "galego",
            "Galician",
            "gl",
            "A",
            generateRandomColor(7)
        )
    )

    country_languages.add(
        CountryLanguageData(
            "16",
            "한국인",
            "Korean",
            "ko",
            "K",
            generateRandomColor(7)
        )
    )
    // Filipino's code has three letters, and it matches only the exact string "fil".
    country_languages.add(
        CountryLanguageData(
            "17",
            "Filipino",
            "Filipino",
            "fil",
            "A",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "18",
            "Italiano",
            "Italian",
            "it",
            "UN",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "19",
            "日本語",
            "Japanese",
            "ja",
            "あ",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "20",
            "ελληνικά",
            "Greek",
            "el",
            "ένα",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "21",
            "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be",
            "Assamese",
            "as",
            "ক",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "22",
            "eesti keel",
            "Estonian",
            "et",
            "A",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "23",
            "ಕನ್ನಡ",
            "Kannada",
            "kn",
            "ಎ",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "24",
            "नेपाली",
            "Nepali",
            "ne",
            "अ",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "25",
            "\u0b13\u0b21\u0b3f\u0b06",
            "Odia",
            "or",
            "\u0b15",
            generateRandomColor(7)
        )
    )

    country_languages.add(
        CountryLanguageData(
            "26",
            "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40",
            "Punjabi",
            "pa",
            "\u0a0f",
            generateRandomColor(7)
        )
    )

    country_languages.add(
        CountryLanguageData(
            "27",
            "മലയാളം",
            "Malayalam",
            "ml",
            "എ",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "28",
            "தமிழ்",
            "Tamil",
            "ta",
            "ஏ",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "29",
            "తెలుగు",
            "Telugu",
            "te",
            "ఎ",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "30",
            "O‘zbek",
            "Uzbek",
            "uz",
            "A",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "31",
            "اردو",
            "Urdu",
            "ur",
            "\u0627\u06d2",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "32",
            "Tiếng Việt",
            "Vietnamese",
            "vi",
            "MỘT",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "33",
            "IsiZulu",
            "Zulu",
            "zu",
            "A",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "34",
            "українська",
            "Ukrainian",
            "uk",
            "A",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "35",
            "Polski",
            "Polish",
            "pl",
            "A",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "36",
            "中文",
            "Chinese",
            "zh",
            "一个",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "37",
            "Nederlands",
            "Dutch",
            "nl",
            "A",
            generateRandomColor(7)
        )
    )

    country_languages.add(
        CountryLanguageData(
            "38",
            "Kiswahili",
            "Swahili",
            "sw",
            "A",
            generateRandomColor(7)
        )
    )
    country_languages.add(
        CountryLanguageData(
            "39 ",
            "Hausa",
            "Hausa",
            "ha",
            "A",
            generateRandomColor(7)
        )
    )

    // Runs after every entry has been added. The insertion order above is the tie-break order, and
    // it survives both stable sorts that follow.
    sortLanguagesForCountry(countryCode)
}


/**
 * Applies the saved language to this Context's resources and to Locale's default. Both paths
 * return the same receiver, not a new Context.
 */
fun Context.setLocaleLanguage(): Context {
    val countryCode = PreferenceManager.getStringData(this, PreferenceKeys.localization_country_code)
    // When checkStringValue rejects the saved value, the locale and configuration are left
    // unchanged.
    if (checkStringValue(countryCode)){
        // An empty code that passes the check falls back to the system language, so Locale is
        // never built from an empty string here.
        val language = countryCode?.ifEmpty { null } ?: getSystemDefaultLanguage()
        // Locale(language) takes the whole string as the language part and does not split a value
        // such as "pt-BR" into language and region.
        val locale = Locale(language)
        // Setting the JVM default as well means code that reads Locale.getDefault() sees the same
        // language as the resources do.
        Locale.setDefault(locale)
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        // Updates this Context's resources in place, which is why returning this is enough for
        // callers to pick up the new language.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return this
    }
    return this
}

/**
 * Fallback order used by sortLanguagesForCountry for any country code that has no key in
 * languagesByCountry. Because it is a var, reassigning it changes that fallback.
 */
var list_india: ArrayList<String> = arrayListOf("en","hi","gu","mr")

// Languages listed first for each country code
private val languagesByCountry: Map<String, List<String>> = mapOf(
    "us" to listOf("en", "es","es-US", "fa"),
    "ca" to listOf("en", "fr-CA"),
    "in" to listOf("en", "hi", "gu", "mr"),
    "id" to listOf("en", "in"),
    "pk" to listOf("en"),
    "br" to listOf("pt", "pt-BR", "es", "en"),
    "tr" to listOf("tr", "ar", "en"),
    "eg" to listOf("ar", "en"),
    "mx" to listOf("es", "en"),
    "tz" to listOf("en"),
    "za" to listOf("en", "pt"),
    "sa" to listOf("en", "ar", "in"),
    "ms" to listOf("en", "ms", "in"),
    "ng" to listOf("en"),
    "ae" to listOf("en", "ar", "in"),
    "kw" to listOf("en", "ar"),
    "ke" to listOf("en"),
    "fr" to listOf("fr", "en", "ar"),
    "it" to listOf("it", "en"),
    "ja" to listOf("en", "ja"),
    "kr" to listOf("en", "ko"),

    "fil" to listOf("en"),
    "it" to listOf("en"),
    "ja" to listOf("en"),
    "el" to listOf("en"),
    "as" to listOf("en"),
    "et" to listOf("en"),
    "kn" to listOf("en"),
    "ne" to listOf("en"),
    "or" to listOf("en"),
    "pa" to listOf("en"),
    "ml" to listOf("en"),
    "ta" to listOf("en"),
    "te" to listOf("en"),
    "uz" to listOf("en"),
    "ur" to listOf("en"),
    "vi" to listOf("en"),
    "zu" to listOf("en"),
    "uk" to listOf("en"),
    "pl" to listOf("en"),
    "zh" to listOf("en"),
    "nl" to listOf("en"),
    "sw" to listOf("en"),
    "ha" to listOf("en")
)

/**
 * Orders country_languages in place using two stable sorts on Boolean keys, where false sorts
 * before true. The country's languages are looked up by exact key. Where a key is repeated, mapOf
 * keeps the last pair, so "it" and "ja" give listOf("en"). Codes with no matching entry, such as
 * "es-US", have no effect. Example for "br": the first pass brings English, Spanish and Portuguese
 * forward in their insertion order, not in the map's order. If "pt" is saved, the second pass
 * gives Portuguese, English, Spanish, then Hindi and the rest.
 */
fun Context.sortLanguagesForCountry(countryCode: String): ArrayList<CountryLanguageData> {
    // Get the languages specific to the country
    val countryLanguagesList = languagesByCountry[countryCode] ?: list_india

    // Sort country_languages: languages of the country first, then the rest
    country_languages.sortWith(compareBy(
        { !countryLanguagesList.contains(it.country_code) })) // Languages specific to the country first

    // Second pass: only the saved language gets the key false, so it moves to the top. Because the
    // sort is stable, the other entries keep the country-first order from the first pass.
    country_languages.sortWith(compareBy(
        {
            // This selector runs for each key evaluation during the sort, so the preference is
            // read many times in one call.
            getSelectedLanguageCode() != it.country_code
        })) // Selected language appears first
    // The returned list is the shared country_languages itself, so changes made to it through the
    // result change the global list.
    return country_languages // Return the sorted list
}
