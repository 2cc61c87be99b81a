/*
 * Holds the parsed configuration for two paywall screens. The main screen has titles, colors, a
 * feature list, legal links, and lists of subscription and special offers. The secondary screen
 * has its own base plan, background, texts and button styling. Gson fills these classes by the
 * snake_case keys in @SerializedName. Every constructor parameter has a default, so Kotlin
 * generates a no-argument constructor, and keys absent from the JSON keep empty strings, zero or
 * empty lists. @Keep preserves the class and member names that reflection-based parsing depends on
 * when code is shrunk.
 */
package com.seltetra.inapp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Root of the response. Both sections default to freshly built empty objects, so a response
 * missing either key still gives a non-null section whose fields are all defaults.
 */
@Keep
data class PaywallPurchaseModelResponse (
    @SerializedName("main_paywall") val mainPaywall: MainPaywall = MainPaywall(),
    @SerializedName("sub_paywall") val subPaywall: SubPaywall = SubPaywall(),
) {

    /**
     * Settings for the main paywall. Only subscriptionOffer and specialOffer are var, so callers
     * can swap either whole list after parsing. Every other field stays as parsed.
     */
    @Keep
    data class MainPaywall(
        @SerializedName("close_timeout") val closeTimeout: Int = 0,
        @SerializedName("main_title") val mainTitle: String = "",
        @SerializedName("sub_title") val subTitle: String = "",
        @SerializedName("main_bg") val mainBg: String = "",
        @SerializedName("colors") val colors: Colors = Colors(),
        @SerializedName("features_items") val featuresItems: ArrayList<FeaturesItemsItem> = arrayListOf(),
        @SerializedName("privacy_policy_txt") val privacyPolicyTxt: String = "",
        @SerializedName("privacy_policy_url") val privacyPolicyUrl: String = "",
        @SerializedName("terms_txt") val termsTxt: String = "",
        @SerializedName("terms_url") val termsUrl: String = "",
        @SerializedName("paywall_note") val paywallNote: String = "",
        @SerializedName("key") val key: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("subscription_offer") var subscriptionOffer: ArrayList<SubscriptionOfferItem> = arrayListOf(),
        @SerializedName("special_offer") var specialOffer: ArrayList<SpecialOfferItem> = arrayListOf()
    ) {


        /**
         * One subscription choice. isSelected is the only mutable field, so selection can be
         * changed on the parsed item itself. The flags are Int values taken as they appear in the
         * JSON, and a missing flag reads as 0.
         */
        @Keep
        data class SubscriptionOfferItem(
            @SerializedName("base_plan") val basePlan: String = "",
            @SerializedName("duration") val duration: String = "",
            @SerializedName("offer_desc") val offerDesc: String = "",
            @SerializedName("offer_price_desc") val offerPriceDesc: String = "",
            @SerializedName("offer_label") val offerLabel: String = "",
            @SerializedName("offer_tag") val offerTag: String = "",
            @SerializedName("is_selected") var isSelected: Int = 0,
            @SerializedName("is_visible") val isVisible: Int = 0,
            @SerializedName("is_visible_with_lifetime") val isVisibleWithLifetime: Int = 0
        )

        /**
         * Fourteen color settings, each kept as the raw JSON string. Nothing here checks or
         * converts their format, and a missing key leaves an empty string.
         */
        @Keep
        data class Colors(
            @SerializedName("main_title_color") val mainTitleColor: String = "",
            @SerializedName("sub_title_color") val subTitleColor: String = "",
            @SerializedName("features_text_color") val featuresTextColor: String = "",
            @SerializedName("features_bg_color") val featuresBgColor: String = "",
            @SerializedName("features_border_color") val featuresBorderColor: String = "",
            @SerializedName("paywall_button_color") val paywallButtonColor: String = "",
            @SerializedName("paywall_button_txt_color") val paywallButtonTxtColor: String = "",
            @SerializedName("paywall_sub_button_color") val paywallSubButtonColor: String = "",
            @SerializedName("paywall_sub_button_border_color") val paywallSubButtonBorderColor: String = "",
            @SerializedName("paywall_sub_button_txt_color") val paywallSubButtonTxtColor: String = "",
            @SerializedName("offer_tag_bg_color") val offerTagBgColor: String = "",
            @SerializedName("offer_tag_txt_color") val offerTagTxtColor: String = "",
            @SerializedName("paywall_note_txt_color") val paywallNoteTxtColor: String = "",
            @SerializedName("paywall_terms_privacy_txt_color") val paywallTermsPrivacyTxtColor: String = ""
        )
        /**
         * One entry of featuresItems. Icon, tag and text are plain strings with empty defaults.
         */
        @Keep
        data class FeaturesItemsItem(
            @SerializedName("icon") val icon: String = "",
            @SerializedName("tag") val tag: String = "",
            @SerializedName("text") val text: String = ""
        )

        /**
         * One special offer. Its key and type use the same JSON names as the main paywall's own
         * key and type, but they are read only from inside each offer object. offerPercent and
         * expire stay strings and are not parsed as numbers or times here.
         */
        @Keep
        data class SpecialOfferItem(
            @SerializedName("key") val key: String = "",
            @SerializedName("type") val type: String = "",
            @SerializedName("offer_percent") val offerPercent: String = "",
            @SerializedName("offer_desc") val offerDesc: String = "",
            @SerializedName("offer_price_desc") val offerPriceDesc: String = "",
            @SerializedName("offer_label") val offerLabel: String = "",
            @SerializedName("offer_tag") val offerTag: String = "",
            @SerializedName("offer_id") val offerId: String = "",
            @SerializedName("is_visible") val isVisible: Int = 0,
            @SerializedName("expire") val expire: String = ""
        )
    }

    /**
     * Settings for the secondary paywall. The JSON key base_plan maps to basePlanId, so the
     * annotation rather than the property name decides the mapping. subTextVisibility is a String
     * here, unlike the Int visibility flags in the offer items.
     */
    @Keep
    data class SubPaywall(
        @SerializedName("key") val key: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("base_plan") val basePlanId: String = "",
        @SerializedName("close_timeout") val closeTimeout: Int = 0,
        @SerializedName("main_bg") val mainBg: String = "",
        @SerializedName("main_bg_color") val mainBgColor: String = "",
        @SerializedName("offer_percentage_text") val offerPercentageText: String = "",
        @SerializedName("offer_text_color") val offerTextColor: String = "",
        @SerializedName("sub_text") val subText: String = "",
        @SerializedName("sub_text_color") val subTextColor: String = "",
        @SerializedName("sub_text_visibility") val subTextVisibility: String = "",
        @SerializedName("off_text_color") val offTextColor: String = "",
        @SerializedName("price_text_color") val priceTextColor: String = "",
        @SerializedName("paywall_button_txt") val paywallButtonTxt: String = "",
        @SerializedName("paywall_button_color") val paywallButtonColor: String = "",
        @SerializedName("paywall_button_txt_color") val paywallButtonTxtColor: String = ""
    )
}
