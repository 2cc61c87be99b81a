/*
 * Hosts a top-pinned search window whose typed text is appended to a Google search URL and loaded
 * into a WebView, but only when the device is online. A progress dialog is shown when a load
 * starts and is dismissed by the WebView client when the page finishes or fails. The navigation
 * buttons move through WebView history, and going back past the first page returns to the search
 * panel. The static Utils.isSearchOpen flag and the companion searchAct reference are set in
 * onCreate and cleared on the exit paths.
 */
package com.seltetra.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.seltetra.inapp.paywallRedirection
import com.seltetra.manager.AppStatusManager
import com.seltetra.utility.Utils
import com.seltetra.view.MyBrowser
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivitySearchBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage

class BrowserSearchActivity : BaseActivity() {
    /**
     * Inflated in onCreate; every listener and lifecycle method below reads it, so it must be
     * assigned first.
     */
    lateinit var binding: ActivitySearchBinding
    /**
     * Created in onCreate after the WebView client is registered; the client's callbacks reach it
     * through hideDialog.
     */
    lateinit var progressDialog: ProgressDialog


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(binding.root)
        // Keeps the keyboard up while the search box is visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)


        val moduleName = getString(R.string.screen_visit_prefix) + getString(
                R.string.screen_browser_search
        )
        AppEventHandler.getInstance()
                .logFirebaseEventsMessagesNewModel(BrowserSearchActivity::class.java.simpleName, moduleName)


        // The window's own attributes object is edited in place.
        val layoutParams: WindowManager.LayoutParams = window.getAttributes()
        layoutParams.gravity = Gravity.TOP
        // The window spans the full width, pinned to the top.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT

        // Every exit path clears this flag again: onPause, onDestroy, dismissSearch, closeSearch
        // and the finishing branch of onBackPressed.
        Utils.isSearchOpen = true
        searchAct = this

        // Starting state: search panel shown, navigation bar hidden. searchMethod swaps the two
        // and goBack swaps them back.
        binding.searchLay.visibility = View.VISIBLE
        binding.navigationLay.visibility = View.GONE


        bindClickListeners()




        binding.webView.setWebViewClient(MyBrowser(applicationContext))
        // Both callbacks close the dialog, so it closes whether the page loads or fails.
        binding.webView.setWebViewClient(object : WebViewClient() {


            override fun onPageFinished(view: WebView, url: String) {
                hideDialog()
            }

            @Deprecated("Deprecated in Java", ReplaceWith("hideDialog()"))
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                hideDialog()
            }
        })

        progressDialog = ProgressDialog(this, 5)
        progressDialog.setMessage("Please Wait...")
        // Cancelable, so the user can dismiss the dialog with back while a page is loading.
        progressDialog.setCancelable(true)

        // Uses the same module name as the event logged above, with an empty callback.
        paywallRedirection(moduleName) {}
    }


    fun searchGoogle() {
        // The edit text is appended unchanged, so typing cats loads the base URL ending in q=cats.
        searchMethod("https://www.google.co.in/search?hl=en&ie=UTF-8&q=" + binding.editText1.getText())
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun searchMethod(url: String) {
        // When offline, only a toast is shown: the panels and the WebView stay as they were.
        if (AppStatusManager.getInstance().isOnline(applicationContext)) {
            binding.webView.visibility = View.VISIBLE
            showDialog()
            binding.webView.getSettings().setLoadsImagesAutomatically(true)
            binding.webView.getSettings().javaScriptEnabled = true
            binding.webView.setScrollBarStyle(0)
            binding.webView.loadUrl(url)
            // The panel swap happens after loadUrl, once a load has been started.
            binding.searchLay.visibility = View.GONE
            binding.navigationLay.visibility = View.VISIBLE
            return
        }
        Toast.makeText(applicationContext, "Please Connect to Internet!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Exceptions from show are swallowed, so a failed show leaves the screen unchanged.
     */
    fun showDialog() {
        try {
            progressDialog.show()
        } catch (e: Exception) {
        }
    }

    fun hideDialog() {
        try {
            // Checking isShowing makes repeated callbacks, such as an error followed by a finish,
            // harmless.
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    public override fun onDestroy() {
        Utils.isSearchOpen = false
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }


    private fun bindClickListeners() {
        binding.btnprevious.setOnClickListener { goBack() }
        binding.btnpreviousLay.setOnClickListener { goBack() }
        binding.btnnext.setOnClickListener { goForward() }
        binding.btnnextLay.setOnClickListener { goForward() }
        binding.btnrefresh.setOnClickListener { reloadPage() }
        binding.btnrefreshLay.setOnClickListener { reloadPage() }
        binding.btnclose.setOnClickListener { dismissSearch() }
        binding.btncloseLay.setOnClickListener { dismissSearch() }
        binding.searh.setOnClickListener { searchGoogle() }
        binding.searhLay.setOnClickListener { searchGoogle() }
        binding.DoneBtn.setOnClickListener { closeSearch() }
        binding.DoneBtnLay.setOnClickListener { closeSearch() }
    }

    fun goBack() {
        // With no history left, the WebView is hidden and its cache and history are cleared, so
        // the next search starts from an empty history.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            binding.searchLay.visibility = View.VISIBLE
            binding.navigationLay.visibility = View.GONE
            binding.webView.clearCache(true)
            binding.webView.clearHistory()
            binding.webView.visibility = View.GONE
        }
    }

    /**
     * Does the same as closeSearch: clears the flag, finishes, then toggles the soft keyboard.
     */
    fun dismissSearch() {
        Utils.isSearchOpen = false
        finish()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun closeSearch() {
        Utils.isSearchOpen = false
        finish()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun reloadPage() {
        try {
            // Goes through searchMethod, so a reload also gets the online check and the progress
            // dialog.
            searchMethod(binding.webView.getUrl().toString())
        } catch (e: Exception) {
        }
    }

    fun goForward() {
        // Does nothing when there is no forward history.
        if (binding.webView.canGoForward()) {
            binding.webView.goForward()
        }
    }

    @SuppressLint("NewApi")
    override fun onPause() {
        Utils.isSearchOpen = false
        super.onPause()
    }

    override fun onStop() {
        // Stopping runs the back logic: the WebView steps back one page if it can, otherwise the
        // activity finishes.
        onBackPressed()
        super.onStop()
    }

    override fun onBackPressed() {
        // super is never called, so back only ever steps through WebView history. Only when none
        // is left does it clear the flag and searchAct, hide the keyboard using the edit text's
        // window token, and finish.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        } else {
            Utils.isSearchOpen = false
            searchAct = null
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.editText1.windowToken, 0)
            finish()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Log.d("FINISH", "FOCUS = $hasFocus")

    }

    override fun attachBaseContext(base: Context?) {
        // The base context is passed through setLocaleLanguage before being attached, so resources
        // resolve against the returned context.
        super.attachBaseContext(base?.setLocaleLanguage())
    }

    companion object {
        /**
         * Set in onCreate and cleared only in the finishing branch of onBackPressed.
         */
        var searchAct: Activity? = null
    }
}
