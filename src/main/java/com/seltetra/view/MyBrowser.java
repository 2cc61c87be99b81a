package com.seltetra.view;

import android.content.Context;
import android.webkit.WebViewClient;

/** The search browser's WebView client: pages open inside the WebView itself. */
public class MyBrowser extends WebViewClient {
    public MyBrowser(Context context) {
    }
}
