/*
 * Receives an external offer information dialog result on the given handler and always reports a
 * BillingResult built from the result code to the listener. Non-zero codes are also logged through
 * OooO00o before the report.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzgj;

public final class OooO0OO extends ResultReceiver {
    public final ExternalOfferInformationDialogListener OooO00o_3;
    public final OooO00o OooO0O0;

    public OooO0OO(OooO00o client, Handler handler, ExternalOfferInformationDialogListener externalOfferInformationDialogListener) {
        this.OooO00o_3 = externalOfferInformationDialogListener;
        this.OooO0O0 = client;
        super(handler);
    }

    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        int reason;
        BillingResult.Builder builderNewBuilder = BillingResult.newBuilder();
        builderNewBuilder.setResponseCode(resultCode);
        if (resultCode != 0) {
            if (resultData == null) {
                // With a non-zero code and no bundle, OooOOO.OooOO0 is reported in place of the
                // built result.
                OooO00o.Oooo0OO(this.OooO0O0, 97, 25, OooOOO.OooOO0);
                this.OooO00o_3.onExternalOfferInformationDialogResponse(OooOOO.OooOO0);
                return;
            }
            builderNewBuilder.setDebugMessage(com.google.android.gms.internal.play_billing.zzb.zzg(resultData, "BillingClient"));
            int errorReason = resultData.getInt("INTERNAL_LOG_ERROR_REASON");
            if (errorReason != 0) {
                reason = zzgj.zza(errorReason);
            } else {
                // 23 is used when the bundle carries no error reason or carries 0.
                reason = 23;
            }
            OooO00o.OooOOoo(this.OooO0O0, zzcb.zzb(reason, 25, builderNewBuilder.build(), resultData.getString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS")));
        }
        this.OooO00o_3.onExternalOfferInformationDialogResponse(builderNewBuilder.build());
    }
}
