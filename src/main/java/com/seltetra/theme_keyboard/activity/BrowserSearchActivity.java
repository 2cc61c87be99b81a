/*
 * Shows a top-anchored search window where typed text becomes a Google search loaded in an
 * embedded WebView. The search bar (searchLay) and the navigation bar (navigationLay) swap
 * visibility: searchMethod hides the search bar and shows navigation when a load starts, and the
 * previous button brings the search bar back once there is no back history. A progress dialog is
 * shown by searchMethod and dismissed by the WebViewClient when a page finishes or fails. The
 * static flag Utils.isSearchOpen is set true in onCreate and set false on pause, destroy, close,
 * done and a final back press, while SearchAct holds this instance.
 */
package com.seltetra.theme_keyboard.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.Manager.AppStatusManager;
import com.seltetra.utility.Utils;
import com.seltetra.view.MyBrowser;

import my.photo.picture.keyboard.keyboard.theme.R;

public class BrowserSearchActivity extends Activity {

	public WebView webView;
	ImageView previous, next, searh, refresh,
			  close, Done;
	EditText text;
	ProgressDialog pd;
	RelativeLayout searchLay;
	LinearLayout navigationLay;
	/**
	 * Static reference to the running instance, set in onCreate and cleared only on the back-press
	 * path that finishes the activity.
	 */
	public static Activity SearchAct;
	MaterialRippleLayout btnclose_lay,btnrefresh_lay,btnnext_lay,btnprevious_lay,searh_lay,
			DoneBtn_lay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_search);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		// Pins the window to the top edge at full screen width, with the keyboard kept visible so
		// the user can type straight away.
		WindowManager.LayoutParams wmlp = getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP;
		wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		Utils.isSearchOpen = true;
		SearchAct = this;


		// Must run after setContentView so the lookups find the inflated views; it also wires
		// every button and starts with the search bar showing.
		FindViewByIDs();

	text = (EditText) findViewById(R.id.editText1);

		webView = (WebView) findViewById(R.id.webView);
		final MyBrowser mb = new MyBrowser(getApplicationContext());
		webView.setWebViewClient(mb);
		// Both callbacks dismiss the progress dialog, so it closes whether the page load succeeds
		// or fails.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				try {
					hideDialog();
				} catch (Exception e) {
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				hideDialog();
			}
		});

		// Cancelable so the user can dismiss the dialog during a slow load; it is shown from
		// searchMethod.
		pd = new ProgressDialog(this, 5);
		pd.setMessage("Please Wait...");
		pd.setCancelable(true);
	}

	private void FindViewByIDs() {
		previous = (ImageView) findViewById(R.id.btnprevious);
		next = (ImageView) findViewById(R.id.btnnext);
		searh = (ImageView) findViewById(R.id.searh);
		refresh = (ImageView) findViewById(R.id.btnrefresh);
		close = (ImageView) findViewById(R.id.btnclose);
		searchLay = (RelativeLayout) findViewById(R.id.searchLay);
		navigationLay = (LinearLayout) findViewById(R.id.navigationLay);

		btnclose_lay = (MaterialRippleLayout) findViewById(R.id.btnclose_lay);
		btnrefresh_lay = (MaterialRippleLayout) findViewById(R.id.btnrefresh_lay);
		btnnext_lay = (MaterialRippleLayout) findViewById(R.id.btnnext_lay);
		btnprevious_lay = (MaterialRippleLayout) findViewById(R.id.btnprevious_lay);
		searh_lay = (MaterialRippleLayout) findViewById(R.id.searh_lay);
		DoneBtn_lay = (MaterialRippleLayout) findViewById(R.id.DoneBtn_lay);
		Done = (ImageView) findViewById(R.id.DoneBtn);

		searchLay.setVisibility(View.VISIBLE);
		navigationLay.setVisibility(View.GONE);

		// Each action is bound to both the icon and its ripple wrapper, so a tap on either one
		// triggers it; the listeners hold no state, so separate instances behave the same.
		previous.setOnClickListener(new PreviousClickListener());
		btnprevious_lay.setOnClickListener(new PreviousClickListener());
		next.setOnClickListener(new NextClickListener());
		btnnext_lay.setOnClickListener(new NextClickListener());
		refresh.setOnClickListener(new RefreshClickListener());
		btnrefresh_lay.setOnClickListener(new RefreshClickListener());

		close.setOnClickListener(new CloseClickListener());
		btnclose_lay.setOnClickListener(new CloseClickListener());

		searh_lay.setOnClickListener(new SearchClickListener());
		searh.setOnClickListener(new SearchClickListener());

		DoneBtn_lay.setOnClickListener(new DoneClickListener());
		Done.setOnClickListener(new DoneClickListener());
	}

	public void showDialogs() {
		try {
			pd.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Checks isShowing first, so calling it with no dialog up, or from both the finished and error
	 * callbacks, does nothing extra.
	 */
	public void hideDialog() {
		try {
			if (pd.isShowing()) {
				pd.dismiss();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	private class PreviousClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// Steps back through WebView history; at the first page it instead clears cache and
			// history and hides the WebView, so the next search starts from an empty browser.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				// No more history: return to the search box and reset the browser
				searchLay.setVisibility(View.VISIBLE);
				navigationLay.setVisibility(View.GONE);
				webView.clearCache(true);
				webView.clearHistory();
				webView.setVisibility(View.GONE);
			}
		}
	}

	private class NextClickListener implements View.OnClickListener {
		public void onClick(View v) {
			if (webView.canGoForward()) {
				webView.goForward();
			}
		}
	}

	private class RefreshClickListener implements View.OnClickListener {
		public void onClick(View v) {
			try {
				// Reloads by passing the current URL back through searchMethod, so the
				// connectivity check, the dialog and the bar swap all apply again.
				String url = webView.getUrl();
				searchMethod(url);
			} catch (Exception e) {

			}
		}
	}

	private class CloseClickListener implements View.OnClickListener {
		public void onClick(View v) {
			Utils.isSearchOpen = false;
			finish();
			// toggleSoftInput flips the keyboard's visibility rather than hiding it outright.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
		}
	}

	private class SearchClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// Uri.encode percent-escapes the query, for example typing cat toys gives
			// q=cat%20toys; an empty box still sends a search with an empty q.
			String address = "https://www.google.co.in/search?hl=en&ie=UTF-8&q=" + Uri.encode(text.getText().toString());
			searchMethod(address);
		}
	}

	private class DoneClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// Same steps as the close button.
			Utils.isSearchOpen = false;
			finish();
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
		}
	}

	public void searchMethod(final String url) {
		// When offline only a toast appears; the search bar stays visible and the WebView is left
		// as it was.
		if (AppStatusManager.getInstance().isOnline(getApplicationContext())) {
			webView.setVisibility(View.VISIBLE);
			showDialogs();
			webView.getSettings().setLoadsImagesAutomatically(true);
			// Settings are applied before loadUrl so they already hold for the first page.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.loadUrl(url);
			searchLay.setVisibility(View.GONE);
			navigationLay.setVisibility(View.VISIBLE);
		} else {
			Toast.makeText(getApplicationContext(),
					"Please Connect to Internet!", Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onDestroy() {
		Utils.isSearchOpen = false;
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		// Leaving the screen behaves like a back press
		onBackPressed();
		super.onStop();

	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			Utils.isSearchOpen = false;
			SearchAct = null;
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard using the edit text's window token before the activity finishes.
			imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
			finish();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d("FINISH", "FOCUS = " + hasFocus);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onPause() {
		// The flag becomes false whenever the activity pauses, and it stays false after a resume
		// because only onCreate sets it to true.
		Utils.isSearchOpen = false;
		super.onPause();
	}

}
