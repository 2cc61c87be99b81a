/*
 * Pairs a billing result with an integer response code. Both are set once in the constructor and
 * are read through final fields or getters.
 */
package com.seltetra;

import com.android.billingclient.api.BillingResult;

public final class BillingOutcome {
    public final BillingResult billingResult;
    public final int responseCode;

    public BillingOutcome(BillingResult billingResult, int i) {
        this.billingResult = billingResult;
        this.responseCode = i;
    }

    public final BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }
}
