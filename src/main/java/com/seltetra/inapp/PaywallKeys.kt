/*
 * Lowercase type keys compared against trimmed, lowercased configured paywall types.
 */
package com.seltetra.inapp

object PaywallKeys {
    var paywall_main = "main"
    var paywall_sub = "sub"
    var paywall_both = "both"
}
