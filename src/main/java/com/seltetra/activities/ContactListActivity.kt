/*
 * Shows the device's phone contacts in a searchable list, inside a window placed at the top of the
 * screen and sized to sit above a keyboard whose height comes in as an intent extra. onCreate
 * reads the extras, wires the close button, then setupViews sizes the list, attaches the search
 * filter and starts loading. A single-thread executor queries the contacts provider, drops
 * duplicates into contactList, and posts back through a main-looper handler that sorts the list,
 * installs the adapter and dismisses the progress dialog. The static act reference tells callbacks
 * whether the screen is still alive, and shareText sends a contact as plain text to the package
 * named by the pkgName extra.
 */
package com.seltetra.activities

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import com.seltetra.adapters.ContactAdapter
import com.seltetra.inapp.paywallRedirection
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.models.ContactModel
import com.seltetra.utility.Utils
import com.seltetra.utility.isActivityDestroyed
import com.seltetra.utility.toast
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityContactListBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ContactListActivity : BaseActivity() {

    var contactList: ArrayList<ContactModel>? = null
    var progressDialog: ProgressDialog? = null
    lateinit var adapter: ContactAdapter
    /**
     * Holds pixels. It is set in readIntentExtras and, together with keyboardHeight, is read only
     * to size the list in setupViews.
     */
    var screenHeight: Int = 0
    var keyboardHeight: Int = 0
    var targetPackage: String = "none"

    companion object {
        /**
         * Holds the current instance from onCreate until onDestroy or shareText clears it.
         * isActivityAlive checks it, so background callbacks stop touching the UI once it is null.
         */
        var act: ContactListActivity? = null

        // Toast shown when contacts are not found
        private fun showNoContactsToast(activity: ContactListActivity) {
            activity.toast("Sorry! Your contacts not Found. or Permission not Granted!")
        }

        /**
         * Runs on the executor thread. UI work is posted to the main looper. If the query returns
         * null, no callback is posted.
         */
        fun loadContacts(activity: ContactListActivity) {
            try {
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE
                )

                val phones = activity.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, null, null, null
                ) ?: return

                while (phones.moveToNext()) {
                    // The indexes follow the projection order: name, number, then type.
                    val name = phones.getString(0)
                    val phoneNumber = phones.getString(1)
                    val type = phones.getInt(2)
                    // Removes parentheses, hyphens and spaces, so "(555) 123-4567" becomes
                    // "5551234567". Other characters, such as a leading +, are kept.
                    val validNum =
                        phoneNumber.replace("\\(".toRegex(), "").replace("\\)".toRegex(), "")
                            .replace("\\-".toRegex(), "").replace("\\ ".toRegex(), "")

                    val contact =
                        ContactModel(name.trim { it <= ' ' }, validNum.trim { it <= ' ' }, type)
                    // Scans the contacts kept so far and skips this row if an entry with the same
                    // name and cleaned number is already there. For n rows this costs up to about
                    // n²/2 comparisons.
                    var flag = true
                    for (c in activity.contactList!!) {
                        if (c.name == name && c.number == validNum) {
                            flag = false
                            break
                        }
                    }
                    if (flag) {
                        activity.contactList?.add(contact)
                    }
                }
                phones.close()

                activity.handler.post {
                    onContactsLoaded(activity)
                }
            } catch (e: Exception) {
                // Any failure while reading throws away the partly loaded contacts. The callback
                // below then sees an empty list and shows the no-contacts toast instead of a
                // partial list.
                activity.contactList?.clear()
                activity.handler.post {
                    onContactsLoaded(activity)
                }
            }
        }

        private fun onContactsLoaded(activity: ContactListActivity) {
            // The load can finish after the screen has closed, and returning here leaves a dead
            // activity's dialog and list untouched.
            if (!activity.isActivityAlive()) return
            activity.dismissProgressDialog()
            try {
                activity.contactList?.let { contacts ->
                    if (contacts.size >= 1) {
                        // Sorts the list in place by name, ignoring case, so "bob" comes before
                        // "Carol". The adapter receives this same list object.
                        Collections.sort(contacts, CustomComparator())
                        activity.adapter =
                            ContactAdapter(activity.applicationContext, activity.contactList)
                        activity.binding.list.adapter = activity.adapter
                    } else {
                        // This already runs on the main thread, so runOnUiThread shows the toast
                        // at once.
                        activity.runOnUiThread {
                            showNoContactsToast(activity)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private lateinit var binding: ActivityContactListBinding
    /**
     * With a single thread, loads started on one instance run one after another rather than
     * appending to contactList at the same time.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * loadContacts uses this main-looper handler to hand its results back from the executor
     * thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base?.let { it.setLocaleLanguage() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        act = this
        binding = ActivityContactListBinding.inflate(layoutInflater)
        this@ContactListActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        val screenName =
            getString(R.string.screen_visit_prefix) + getString(R.string.screen_contact_list)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
            ContactListActivity::class.java.simpleName, screenName
        )
        readIntentExtras()
        setupClickListeners()
        setupViews()
        paywallRedirection(screenName) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        act = null
        progressDialog = null
    }

    override fun onStop() {
        dismissProgressDialog()
        // Leaving the foreground closes the screen. onBackPressed clears the contact-open flag,
        // hides the keyboard and finishes, and the dialog is dismissed first.
        onBackPressed()
        super.onStop()
    }

    override fun onBackPressed() {
        // Resets the global flag that readIntentExtras sets, so other code sees the contact screen
        // as closed.
        Utils.isContactOpen = false
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.editText1.windowToken, 0)
        finish()
    }

    private fun readIntentExtras() {
        Utils.isContactOpen = true
        try {
            // A missing extras bundle makes !! throw, and the empty catch swallows it, leaving
            // targetPackage at "none" and keyboardHeight at 0. A missing pkgName gives the string
            // "null", because toString is called on a null String?. shareText then takes its
            // chooser branch.
            targetPackage = intent.extras!!.getString("pkgName").toString()
            keyboardHeight = intent.extras!!.getInt("kbdHeight", 0)
        } catch (ex: Exception) {
        }
        Log.w("msg", "" + targetPackage)
        val displaymetrics = resources.displayMetrics
        screenHeight = displaymetrics.heightPixels
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // Position the window at the top of the screen
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.TOP

        // width of the window to match the display width
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }

    private fun setupClickListeners() {
        binding.imageButton2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })
    }

    fun setupViews() {

        // A new list is made on each call. loadContacts asserts it is non-null, so it must exist
        // before startContactLoading runs below.
        contactList = ArrayList<ContactModel>()
        // The list height is the screen height minus the keyboard height minus
        // Utils.pxFromDp(140f). For example, with a 2000 px screen, an 800 px keyboard and 420
        // from pxFromDp, the list gets 780 px.
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            screenHeight - (keyboardHeight + Utils.pxFromDp(applicationContext, 140f))
        )
        params.addRule(RelativeLayout.BELOW, binding.searchView.id)
        binding.listView.layoutParams = params

        binding.editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Until loading finishes, adapter is uninitialized and reading it throws. The
                // catch absorbs this, so typing early filters nothing.
                try {
                    adapter.getFilter().filter(s.toString())
                } catch (ex: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        startContactLoading()
    }

    fun createProgressDialog() {
        // The dialog is built once and reused. onDestroy nulls it, so a later call would build a
        // new one.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
            progressDialog!!.setMessage("Please Wait")
            progressDialog!!.isIndeterminate = false
            progressDialog!!.setCancelable(false)
        }
    }

    fun startContactLoading() {
        createProgressDialog()
        showProgressDialog()
        // The contacts query runs off the main thread, and the dialog stays up until
        // onContactsLoaded dismisses it.
        executor.execute {
            loadContacts(this@ContactListActivity)
        }
    }

    fun isActivityAlive(): Boolean {
        // Reads the static act rather than this, so it returns false once onDestroy or shareText
        // has cleared act, even while this instance is still running.
        val activity = act
        return activity != null && !activity.isActivityDestroyed()
    }

    fun showProgressDialog() {
        if (!isActivityAlive()) return
        progressDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun dismissProgressDialog() {
        if (!isActivityAlive()) return
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun shareText(contact: String?) {
        // Without a target package from the extras, nothing is shared and a toast explains why.
        if (targetPackage != "none") {
            // Packages listed in Utils.socialPackages or Utils.msgAppPackageName get the text sent
            // straight to them after this screen is torn down. Any other package gets a system
            // chooser with no package restriction.
            if (Utils.socialPackages.contains(targetPackage) || Utils.msgAppPackageName.contains(targetPackage)) {
                Utils.isContactOpen = false
                // Clearing act before finish makes isActivityAlive return false, so a load still
                // in progress will not touch the dialog or the list.
                act = null
                finish()
                val share = Intent()
                share.setAction(Intent.ACTION_SEND)
                share.setType("text/plain")
                share.putExtra(Intent.EXTRA_SUBJECT, "")
                share.putExtra(Intent.EXTRA_TEXT, contact)
                share.setPackage(targetPackage)
                // Starts the target in a new task and clears any task already associated with it.
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(share)
            } else {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    ""
                )
                shareIntent.putExtra(Intent.EXTRA_TEXT, contact)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(Intent.createChooser(shareIntent, "Share ContactModel"))
            }
        } else {
            Toast.makeText(
                applicationContext,
                "Sorry! You can't share image to this contact",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
