/*
 * Shows the signed-in user's community profile in a form, lets them change it, and sends the
 * changes back to the server. On create it fetches the profile through Retrofit using the stored
 * login id, fills the form, and keeps the server's login key in userId. It reveals the form after
 * a short delay. Saving checks the name and phone and turns the birth date from dd/MM/yyyy into
 * yyyy-MM-dd. It writes the chosen image visibility to preferences before posting the update, and
 * writes the earlier value back if the update fails. The load callback sets cal, userId and
 * profile_img, which saving and the image-type toggle then read, so a save made before the load
 * answers sends an empty userId.
 */
package com.seltetra.activities

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.FirebaseKeys
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.seltetra.MainApp
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.paywallRedirection
import com.seltetra.models.CommunityUserProfileModel
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getCommunity_GetProfile
import com.seltetra.utility.getCommunity_Login
import com.seltetra.utility.gone
import com.seltetra.utility.visible

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityEditProfileBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.Preference
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileActivity : BaseActivity() {

    lateinit var binding: ActivityEditProfileBinding

    private val logTag = EditProfileActivity::class.java.simpleName
    private val screenName = EditProfileActivity::class.java.simpleName

    /**
     * Holds the latest validation toast so it can be cancelled before the next one appears or once
     * validation passes.
     */
    private var lastToast: Toast? = null

    /**
     * Birth date shared by the date picker, the load callback and the birth-date field. It starts
     * at the current time, so the picker opens on today when no birth date was loaded.
     */
    var cal: Calendar = Calendar.getInstance()

    /**
     * Set only from LoginKey in the profile response. It stays "" until then and is passed
     * unchanged to updateProfile.
     */
    var userId = ""
    /**
     * Filled from profileImg.toString(), so a missing image arrives as the text "null". That is
     * why checks compare against "null" as well as "".
     */
    var profile_img = ""
    /**
     * The profile_img_type stored before a save, kept so both update callbacks can write it back
     * when the request does not succeed.
     */
    private var previousImgType = ""

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StaticMethod.screenOrientation(this)

        // The event name is the screen-visit prefix followed by the edit-profile screen string.
        // The same text is also given to paywallRedirection.
        val eventName = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix)
            .plus(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_edit_profile))
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(screenName, eventName)

        setupClickListeners()
        // Locking runs before the load, so the email and name filled in later are already
        // read-only.
        lockEditableFields()

        // An exception while building or enqueuing the request is swallowed here. The progress bar
        // that loadProfileData has already shown then stays on screen.
        try {
            loadProfileData()

        } catch (e: java.lang.Exception) {
        }

        checkAndShowAdWithRemote()
        this.paywallRedirection(eventName) {}

    }

    private fun setupClickListeners() {

        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.btnEditSave.setOnClickListener { onSaveClick() }
        binding.btnEditCancel.setOnClickListener { onCancelClick() }
        // This also fires when loadProfileData checks rbPublic or rbPrivate in code, so a loaded
        // public profile goes through onImageTypeChanged as well.
        binding.rgProfleImgType.setOnCheckedChangeListener { group, id ->
            onImageTypeChanged(group, id)
        }
        binding.etBirthDate.setOnClickListener { showDatePicker() }
        binding.rplogout.setOnClickListener { onLogoutClick() }

    }

    private fun onLogoutClick() {
        AlertDialog.Builder(this)
            .setTitle("Logout")
            .setMessage("Are you sure want to logout?")
            .setPositiveButton("Yes") { dialog, _ -> onLogoutConfirm(dialog) }
            .setNegativeButton("No") { dialog, _ -> onLogoutCancel(dialog) }
            .show()
    }

    fun onLogoutCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Google sign-out happens only when an account is signed in, but the four stored identity keys
     * are removed either way.
     */
    private fun onLogoutConfirm(dialog: DialogInterface) {
        val account = GoogleSignIn.getLastSignedInAccount(baseContext)
        if (account != null) {
            val signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
            signInClient.signOut()
            Toast.makeText(this, getString(R.string.logout_successful), Toast.LENGTH_SHORT).show()
        }

        Preference().removePreference(this, "id")
        Preference().removePreference(this, "UserId")
        Preference().removePreference(this, "profile_img_type")
        Preference().removePreference(this, "profile_img")

        dialog.dismiss()
        // The finish from onBackPressed follows straight after the recreate request, so the user
        // leaves this screen after logging out.
        this.recreate()
        onBackPressed()
    }

    /**
     * DatePicker months are 0-based like Calendar.MONTH, so the month is stored as given. For
     * example, March arrives as 2.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)

        //show the calender date on edittext
        updateBirthDateText()
    }

    /**
     * The picker opens on the date held in cal. maxDate set to now stops a future birth date being
     * chosen.
     */
    private fun showDatePicker() {
        val datePicker = DatePickerDialog(
            this, dateSetListener,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH))
            .apply { this.datePicker.maxDate = System.currentTimeMillis() }

        datePicker.show()
    }

    private fun onSaveClick() {
        // Only the two checks below read the fields; the name field is locked, so its value is
        // whatever the load filled in.
        var username = binding.etUserName.text.toString()
        var userphone = binding.etPhone.text.toString()
        var birthdate = binding.etBirthDate.text.toString()
        // If Female is checked the result is "Female", else "Male" if Male is checked, else "".
        // None of these values causes the save to be rejected.
        var gendertype = if (binding.rbMale.isChecked) "Male" else ""
        var gender = if (binding.rbFemale.isChecked) "Female" else gendertype
        // Private takes precedence over public; with neither checked, "" is sent and also stored
        // as profile_img_type.
        var img_type = if (binding.rbPublic.isChecked) "public" else ""
        var imageType = if (binding.rbPrivate.isChecked) "private" else img_type


        // Only an empty name is rejected; a name of spaces passes.
        if (username == "") {
            lastToast?.cancel()
            lastToast = Toast.makeText(this, "Name is required.", Toast.LENGTH_LONG)
            lastToast?.show()
            return
        }

        // An empty phone is allowed. Otherwise it must be exactly 10 characters, and the
        // characters themselves are not checked.
        if (userphone != "") {
            if (userphone.length != 10) {
                lastToast = Toast.makeText(this, "Enter valid Phone number.", Toast.LENGTH_LONG)
                lastToast?.show()
                return
            }
        }

        lastToast?.cancel()

        // Stored before the request is sent. The previous value is restored if the update fails,
        // and onResponse stores it again on success.
        previousImgType = Preference().getPreference(this, "profile_img_type") ?: ""
        Preference().setPreference(this, "profile_img_type", imageType)

        // Reorders the dd/MM/yyyy text written by updateBirthDateText. For example, "05/03/1990"
        // splits into [05, 03, 1990] and becomes "1990-03-05". An empty field sends "".
        var birth_date = ""
        if (birthdate != "") {
            var dob = birthdate.split("/")
            birth_date = dob[2] + "-" + dob[1] + "-" + dob[0]
        }
        Log.w("msg", "userID== " + userId)
        updateProfile(userId, username, userphone, gender, imageType, birth_date)
    }

    /**
     * Public shows the remote image if profile_img holds a real address and shows the avatar view
     * otherwise. Private always shows the avatar.
     */
    private fun onImageTypeChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rbPublic) {
            if (profile_img != "null" && profile_img != "") {
                binding.avUserEditProfile.gone()
                binding.ivProfileImg.visible()

                Glide.with(baseContext)
                    .asBitmap()
                    .load(profile_img)
                    .placeholder(R.drawable.user_black_ic)
                    .error(R.drawable.user_black_ic)
                    .into(object : BitmapImageViewTarget(binding.ivProfileImg) {
                        override fun setResource(resource: Bitmap?) {
                            if (resource != null) {
                                // The image is shrunk to 50x50 without filtering, then wrapped in
                                // a circular drawable before being shown.
                                var scaleBitmap = Bitmap.createScaledBitmap(resource, 50, 50, false)
                                val circularBitmapDrawable: RoundedBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(baseContext.resources, scaleBitmap)
                                circularBitmapDrawable.isCircular = true
                                binding.ivProfileImg.setImageDrawable(circularBitmapDrawable)
                            }
                        }
                    })

            } else {
                binding.avUserEditProfile.visible()
                binding.ivProfileImg.gone()
            }
        } else if (checkedId == R.id.rbPrivate) {
            binding.avUserEditProfile.visible()
            binding.ivProfileImg.gone()
        }
    }

    /**
     * Each field is made non-focusable and disabled, and its key listener is removed, so it
     * displays text but cannot be typed into.
     */
    private fun lockEditableFields() {
        // === EMAIL -> SHOW ONLY ===
        binding.etEmailId.apply {
            isFocusable = false
            isEnabled = false
            isCursorVisible = false
            keyListener = null
        }

        // === USERNAME -> SHOW ONLY ===
        binding.etUserName.apply {
            isFocusable = false
            isEnabled = false
            isCursorVisible = false
            keyListener = null
        }
    }

    private fun onCancelClick() {
        onBackPressed()
    }

    /**
     * The progress bar is shown and the content is hidden. Only the delayed showProfileContent
     * reverses both.
     */
    fun loadProfileData() {

        binding.pbEditProfile.visible()
        binding.ablProfile.gone()
        Log.w("msg", "getUserProfileData  ")

        // The login_id preference is sent as the profile lookup key; userId is not involved in
        // this request.
        var call = UtilsApi.getAPIServiceEmojiNew(this.getBaseUrlNode()).getProfileDetail(this.getCommunity_GetProfile(), Preference().getPreference(this, "login_id"))

        Log.w("msg", "get profile call== " + call)

        call.enqueue(object : Callback<CommunityUserProfileModel?> {
            override fun onResponse(
                call: Call<CommunityUserProfileModel?>,
                response: Response<CommunityUserProfileModel?>) {
                try {
                    Log.w("msg", "get profile response " + response)
                    Log.w("msg", "get profile response body" + response.body())

                    // A null body or null profiledetail skips everything below, leaving the
                    // progress bar showing.
                    var userprofile = response.body()?.profiledetail

                    Log.w("msg", "get profile userprofile== " + userprofile)

                    if (userprofile != null) {
                        var birthDate = userprofile.birthDate.toString()
                        var profile_image_type = userprofile.profileImgType.toString()
                        profile_img = userprofile.profileImg.toString()

                        // Text fields are filled only when the value is not the string "null".
                        // tvUserName below is set even then.
                        if (userprofile.Name.toString() != "null") {
                            binding.etUserName.setText(userprofile.Name.toString())
                        }

                        binding.tvUserName.text = userprofile.Name.toString()
                        if (userprofile.Email.toString() != "null") {
                            binding.etEmailId.setText(userprofile.Email.toString())
                        }
                        if (userprofile.Mobile.toString() != "null") {
                            binding.etPhone.setText(userprofile.Mobile.toString())
                        }

                        // Matching ignores case. Any other value leaves both gender buttons
                        // unchecked, which a later save sends as "".
                        if (userprofile.Gender.toString() != "null") {
                            if (userprofile.Gender.toString().equals("Male", ignoreCase = true)) {
                                binding.rbMale.isChecked = true
                            }
                            if (userprofile.Gender.toString().equals("Female", ignoreCase = true)) {
                                binding.rbFemale.isChecked = true
                            }
                        }

                        // Only "public" or "private", in any case, checks a visibility button. Any
                        // other value leaves both unchecked.
                        if (profile_image_type.equals("public", ignoreCase = true)) {
                            if (userprofile.profileImg.toString() != "null" && userprofile.profileImg.toString() != "") {
                                binding.avUserEditProfile.gone()
                                binding.ivProfileImg.visible()

                                Glide.with(baseContext)
                                    .asBitmap()
                                    .load(userprofile.profileImg.toString())
                                    .placeholder(R.drawable.ic_community_user_profile)
                                    .error(R.drawable.ic_community_user_profile)
                                    .into(object : BitmapImageViewTarget(binding.ivProfileImg) {
                                        override fun setResource(resource: Bitmap?) {
                                            if (resource != null) {
                                                var scaleBitmap = Bitmap.createScaledBitmap(resource, 50, 50, false)
                                                val circularBitmapDrawable: RoundedBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(baseContext.resources, scaleBitmap)
                                                circularBitmapDrawable.isCircular = true
                                                binding.ivProfileImg.setImageDrawable(circularBitmapDrawable)
                                            }
                                        }
                                    })
                            } else {
                                binding.avUserEditProfile.visible()
                                binding.ivProfileImg.gone()
                            }
                            // Checking this button in code triggers onImageTypeChanged, which
                            // loads the same image again with the black user placeholder.
                            binding.rbPublic.isChecked = true
                        }
                        if (profile_image_type.equals("private", ignoreCase = true)) {
                            binding.rbPrivate.isChecked = true
                        }

                        // Parses yyyy-MM-dd into cal and converts the month to 0-based. For
                        // example, "1990-03-05" sets year 1990, month 2 and day 5. The all-zero
                        // date counts as no birth date.
                        if (birthDate != "" && birthDate != "null" && birthDate != "0000-00-00") {
                            var datevalue = birthDate.split("-")
                            cal.set(Calendar.YEAR, datevalue[0].toInt())
                            if (datevalue[1].toInt() == 1) {
                                cal.set(Calendar.MONTH, 0)
                            } else {
                                cal.set(Calendar.MONTH, datevalue[1].toInt() - 1)
                            }
                            cal.set(Calendar.DAY_OF_MONTH, datevalue[2].toInt())

                            updateBirthDateText()
                        }

                        // This key, not login_id, is what updateProfile sends to identify the
                        // user.
                        userId = userprofile.LoginKey.toString()
                        Log.w("msg", "get userID== " + userId)

                        //to move cursur in editText
                        binding.etUserName.setSelection(binding.etUserName.length())

                        // The progress bar stays up for 200 ms before the form appears. The
                        // Handler is bound to the thread running this callback.
                        Handler().postDelayed({
                            showProfileContent()
                        }, 200)


                    }

                } catch (e: NullPointerException) {
                    // A parse or view error lands in these catches. showProfileContent is then
                    // never posted, so the progress bar stays up.
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // On network failure the progress bar is hidden, but the form stays hidden too.
            override fun onFailure(call: Call<CommunityUserProfileModel?>, t: Throwable) {
                Log.w("msg", "get profile onFailure== " + t.message)
                binding.pbEditProfile.gone()
                Toast.makeText(baseContext, "Unable to load profile.", Toast.LENGTH_SHORT).show()

            }
        })

    }

    private fun showProfileContent() {
        binding.pbEditProfile.gone()
        binding.ablProfile.visible()
    }

    /**
     * Locale.US keeps ASCII digits in dd/MM/yyyy, the layout onSaveClick splits on "/".
     */
    fun updateBirthDateText() {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        var currDateTimemillis = sdf.format(cal.getTime()).toString()
        binding.etBirthDate.setText(currDateTimemillis)
    }

    fun updateProfile(userId:String, username: String, userphone: String, gendertype: String, img_type: String, birth_date: String) {
        try {
            Log.w("msg", "updateProfileData ")

            // birth_date is passed before img_type, an order that differs from this method's
            // parameters.
            var call = UtilsApi.getAPIServiceEmojiNew(this.getBaseUrlNode()).updateProfileDetail(this.getCommunity_Login(), userId, username, userphone, gendertype, birth_date, img_type)

            Log.w("msg", "update profile call== " + call)

            call.enqueue(object : Callback<CommunityUserProfileModel?> {
                // Retrofit calls onResponse for any HTTP reply, error codes included, so the
                // status and body are checked before the success toast.
                override fun onResponse(
                    call: Call<CommunityUserProfileModel?>,
                    response: Response<CommunityUserProfileModel?>) {
                    Log.w("msg", "update profile response== " + response)
                    if (!response.isSuccessful || response.body() == null) {
                        // Undoes the preference write made in onSaveClick.
                        Preference().setPreference(this@EditProfileActivity, "profile_img_type", previousImgType)
                        Toast.makeText(baseContext, "Unable to update profile.", Toast.LENGTH_SHORT).show()
                        return
                    }
                    Preference().setPreference(this@EditProfileActivity, "profile_img_type", img_type)

                    Toast.makeText(baseContext, "Update Successfully", Toast.LENGTH_SHORT).show()
                    // The screen closes only on success; on failure it stays open so the user can
                    // retry.
                    onBackPressed()
                }

                override fun onFailure(call: Call<CommunityUserProfileModel?>, t: Throwable) {
                    Log.w("msg", "update profile error== " + t.message)
                    // A transport failure restores the earlier visibility, the same as an error
                    // response.
                    Preference().setPreference(this@EditProfileActivity, "profile_img_type", previousImgType)
                    Toast.makeText(baseContext, "Unable to update profile.", Toast.LENGTH_SHORT).show()

                }
            })


        } catch (e: java.lang.Exception) {
            Log.w("msg", "update Exception== " + e.printStackTrace())
        }

    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the incoming context with the app's locale before the activity uses it, so strings
        // resolve in the chosen language.
        super.attachBaseContext(newBase?.setLocaleLanguage())
    }

    fun checkAndShowAdWithRemote() {
        // The banner goes into the adView inside ad_rel_top. The last argument is the remote
        // config flag for bottom ads on all activities.
        BannerAds.loadAdmob_BannerADs(
            this,
            findViewById<View>(R.id.ad_rel_top).findViewById(R.id.adView),
            screenName,
            MainApp.getInstance().firebaseAnalytics,
            "",
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled)
        )
    }

    override fun onResume() {
        super.onResume()

        // For ad-free users the whole banner container is hidden on every resume, whatever
        // checkAndShowAdWithRemote loaded.
        if (StaticMethod.checkIsAppAdFree(this)) {
            val b_layout = findViewById<View>(R.id.ad_rel_top)
            b_layout.gone()
        }
    }

}
