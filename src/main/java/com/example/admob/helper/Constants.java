/*
 * Defines the event name strings that the ad loaders log, in "b"-prefixed and "f"-prefixed pairs
 * plus suffix-only forms for building names with other prefixes.
 */
package com.example.admob.helper;

import com.google.android.gms.ads.nativead.NativeAd;

public class Constants {

    /**
     * These match the letters that mapEventPrefix swaps, although that method uses its own
     * literals.
     */
    public static final String _B = "b";
    public static final String _F = "f";
    /**
     * Unlike the other members, this is a mutable static slot that is shared process-wide.
     */
    public static NativeAd mNativeAd;

    //Firebase Analytics Logs Values

    public static final String B_Request = "b_request";
    public static final String F_Request = "f_request";

    public static final String B_Open = "b_open";
    public static final String F_Open = "f_open";

    public static final String B_Impression = "b_impr";
    public static final String F_Impression = "f_impr";

    public static final String B_Click = "b_click";
    public static final String F_Click = "f_click";

    /**
     * When a load fails, the loader appends "_" and the error code, so code 3 gives f_ftl_3 or
     * b_ftl_3.
     */
    public static final String B_Fail = "b_ftl";
    public static final String F_Fail = "f_ftl";

    /**
     * Used when a loaded ad fails to show, with the AdError code appended the same way.
     */
    public static final String B_FailToShow = "b_fts";
    public static final String F_FailToShow = "f_fts";

    public static final String B_close = "b_close";
    public static final String F_Close = "f_close";

    public static final String B_Show = "b_show";
    public static final String F_Show = "f_show";

    public static final String B_dismiss = "b_dismiss";
    public static final String F_dismiss = "f_dismiss";

    public static final String B_Load = "b_load";
    public static final String F_Load = "f_load";


    /**
     * Each suffix equals its F_ counterpart without the leading "f".
     */
    public static final String _Request = "_request";

    public static final String _Open = "_open";

    public static final String _Impression = "_impr";

    public static final String _Click = "_click";

    public static final String _Fail = "_ftl";

    public static final String _FailToShow = "_fts";

    public static final String _Close = "_close";

    public static final String _Show = "_show";

    public static final String _dismiss = "_dismiss";

    public static final String _Load = "_load";

}
