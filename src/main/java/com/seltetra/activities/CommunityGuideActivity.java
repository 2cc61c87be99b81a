/*
 * Shows the community guide page in a WebView, or a no-internet panel with a refresh button when
 * the device is offline. onCreate logs the visit, binds the views, and then loads the page. The
 * refresh row reruns the same load, so a retry goes through the same network check. The progress
 * bar hides when a page finishes or when the offline panel appears.
 */
package com.seltetra.activities;

import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.seltetra.view.LollipopFixedWebView;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class CommunityGuideActivity extends BaseActivity {

    public LollipopFixedWebView webView;
    public ProgressBar progressBar;
    public MaterialRippleLayout refreshLayout, backLayout;
    public View noInternetLayout;
    public String tag = CommunityGuideActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_guide);

        StaticMethod.screenOrientation(this);

        // The same visit text goes to event logging and to paywallRedirection.
        String ReplicateText = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_community_guide);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                tag,
                ReplicateText,
                new Bundle(),
                false
        );

        // findViews must run first, because loadCommunityGuide reads the views it binds.
        findViews();
        loadCommunityGuide();


        backLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        refreshLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadCommunityGuide();
            }
        });

        PaywallRedirectionKt.paywallRedirection(this, ReplicateText,
                () -> {
                    return null;
                }
        );
    }

    private void findViews() {
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        backLayout =  findViewById(R.id.rplBack);

        noInternetLayout = findViewById(R.id.clNoInternetlayout);
        // The refresh row is looked up inside the offline panel rather than the whole layout.
        refreshLayout = noInternetLayout.findViewById(R.id.mrlRefresh);
    }

    private void loadCommunityGuide() {
        // When online, shows the WebView, enables JavaScript and loads the URL from
        // getCommunity_Guide. When offline, shows the panel and hides both the WebView and the
        // progress bar.
        boolean isNetworkAvailable = Utils.isNetworkAvailable(this);
        if (isNetworkAvailable) {
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            Log.w("TAG", "inits: "+UtilsKt.getCommunity_Guide(this));
            webView.loadUrl(UtilsKt.getCommunity_Guide(this));

            // A new client is set on every online load; onPageFinished reveals the page and hides
            // the progress bar.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                               SslError error) {
                    // Defers to the default WebViewClient handling, which cancels the load when
                    // the certificate has an error.
                    super.onReceivedSslError(view, handler, error);
                }
            });
        }else{
            noInternetLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
