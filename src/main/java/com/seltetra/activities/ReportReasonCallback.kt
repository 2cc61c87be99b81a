package com.seltetra.activities

import android.util.Log
import com.seltetra.models.CommunityReportReasonModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Stores the loaded report reasons and opens the report dialog. */
internal class ReportReasonCallback(
    private val activity: DownloadCommunityThemeActivity
) : Callback<CommunityReportReasonModel> {
    override fun onFailure(call: Call<CommunityReportReasonModel>, t: Throwable) {
        // On failure only a log line is written, and the dialog does not open.
        Log.w("msg", "reasonlist error== ${t.message}")
    }

    override fun onResponse(call: Call<CommunityReportReasonModel>, response: Response<CommunityReportReasonModel>) {
        // A null body or reason list is only logged here, so the dialog opens only when the response
        // carries reasons.
        val reasons = response.body()?.reasonlist
        if (reasons == null) {
            Log.w("msg", "reasonlist error== ${response.code()}")
            return
        }
        activity.reasonList = reasons
        activity.openReportReasonDialog()
    }
}
