/*
 * Builds the about screen and wires each of its rows to an action. onCreate inflates the layout,
 * applies one bundled font to the text views and shows the installed version name. It then gives
 * each row a click handler that opens a browser, mail, social app, store page, share chooser or
 * the notification settings screen. The social rows choose a deep link or a web URL depending on
 * what is installed, using getFacebookPageURL and isIntentAvailable. The update row sends the
 * package name and version code to the update-check service, and a "true" reply leads to
 * showUpdatenDialog, whose dialog is kept in update so onDestroy can cancel it.
 */
package com.seltetra.theme_keyboard.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.Utility.FabricLog;
import com.seltetra.utility.Utils;
import com.seltetra.theme_keyboard.asynctasks.GetDataFromServer;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * Clickable rows of the screen; onCreate gives each one its own anonymous click handler.
     */
    MaterialRippleLayout rate_lyout, contact_layout, update_lyout, privacy_lyout, facbook_lyout,
            insta_lyout, tiktok_lyout, notify_lyout, sharefriend_layout;
    private ImageView BackButton;
    /**
     * Cached in onCreate and read by the Instagram handler; the TikTok handler declares a local of
     * the same name that hides this field.
     */
    private PackageManager pm;
    /**
     * Written by the TikTok handler, which then reads it as the default profile link.
     */
    private Uri uri;
    /**
     * Holds the most recent dialog built by showUpdatenDialog, so onDestroy can cancel it before
     * the activity goes away; null until an update has been offered.
     */
    AlertDialog update;

    private TextView app_version, share, rate, contact, text1, text2, text3, suppoerts, app_name;
    private MaterialRippleLayout back_rel_layout;

    public AboutUsActivity() {
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        FabricLog.Log(FabricLogKey.Activity_Log, FabricLogKey.Activity_Tag, FabricLogKey.Activity_About_Us);

        // Loaded once and shared by every text view below; createFromAsset throws if the asset
        // file is absent, so the file name must match the bundled asset exactly.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "GOTHAM-PRO-REGULAR.OTF");

        app_version = findViewById(R.id.app_version);
        share = findViewById(R.id.share);
        back_rel_layout = findViewById(R.id.back_rel_layout);
        BackButton = findViewById(R.id.BackButton);
        // The back row and the back icon do the same thing: finish the activity and return to the
        // previous screen.
        back_rel_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rate = findViewById(R.id.rate);
        contact = findViewById(R.id.contact);
        suppoerts = findViewById(R.id.suppoerts);
        app_name = findViewById(R.id.app_name);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(com.onesignal.R.id.text2);
        text3 = findViewById(R.id.text3);
        rate_lyout = findViewById(R.id.rate_lyout);
        contact_layout = findViewById(R.id.contact_layout);
        update_lyout = findViewById(R.id.update_lyout);
        privacy_lyout = findViewById(R.id.privacy_lyout);
        facbook_lyout = findViewById(R.id.facbook_lyout);
        insta_lyout = findViewById(R.id.insta_lyout);
        tiktok_lyout = findViewById(R.id.tiktok_lyout);
        notify_lyout = findViewById(R.id.notify_lyout);
        sharefriend_layout = findViewById(R.id.sharefriend_layout);

        pm = getPackageManager();

        // The seven body texts get the regular face, while the app name and the support heading
        // get the same face in bold style.
        app_version.setTypeface(typeface);
        share.setTypeface(typeface);
        rate.setTypeface(typeface);
        contact.setTypeface(typeface);
        text1.setTypeface(typeface);
        text2.setTypeface(typeface);
        text3.setTypeface(typeface);
        app_name.setTypeface(typeface, Typeface.BOLD);
        suppoerts.setTypeface(typeface, Typeface.BOLD);

        app_name.setText(com.wang.avi.R.string.app_name);

        PackageInfo pInfo = null;

        // Reads this app's own package entry with flags 0, only to get versionName and
        // versionCode.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        String versionName = pInfo.versionName;
        // Declared final so the anonymous update handler can capture it and send it to the
        // update-check service.
        final int verCode = pInfo.versionCode;

        // For example, a versionName of "1.2" is shown as "Version 1.2".
        app_version.setText("Version " + versionName);
        privacy_lyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The policy address comes from a string resource; if no installed app can
                    // view it, the first catch explains that a browser is needed, and any other
                    // failure gets the generic toast.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(AboutUsActivity.this, "No application can handle this request."
                            + " Please install a web browser.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });
        facbook_lyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The follow event is logged before the launch is tried, so the click is counted
                // even when the launch fails.
                FabricLog.Log(FabricLogKey.Follow_Us_Click, FabricLogKey.Follow_Us_Click_Tag, FabricLogKey.Follow_Us_Click_Facebook);

                try {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                    // getFacebookPageURL returns an fb: link when the Facebook app is installed
                    // and a plain web URL otherwise, so this one intent serves both cases.
                    String facebookUrl = getFacebookPageURL(getApplicationContext());
                    facebookIntent.setData(Uri.parse(facebookUrl));
                    startActivity(facebookIntent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }

            }


        });
        insta_lyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FabricLog.Log(FabricLogKey.Follow_Us_Click, FabricLogKey.Follow_Us_Click_Tag, FabricLogKey.Follow_Us_Click_Insta);

                final Intent intent = new Intent(Intent.ACTION_VIEW);

                try {
                    // getPackageInfo throws NameNotFoundException when Instagram is not installed,
                    // so the catch below is the not-installed path; when it is installed,
                    // setPackage makes the profile open inside that app.
                    if (pm.getPackageInfo("com.instagram.android", 0) != null) {
                        intent.setData(Uri.parse("https://www.instagram.com/example_account/"));
                        intent.setPackage("com.instagram.android");
                        startActivity(intent);
                    } else {

                        final Uri instagramUri = Uri.parse("http://www.instagram.com/example_account/");
                        final Intent likeIng = new Intent(Intent.ACTION_VIEW, instagramUri);
                        likeIng.setPackage("com.instagram.android");
                        if (isIntentAvailable(getApplicationContext(), likeIng)) {
                            startActivity(likeIng);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/")));
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // With the app missing, the profile link is sent as an open VIEW intent;
                    // isIntentAvailable first checks that some activity resolves it, and if none
                    // does, the Instagram home page is opened instead.
                    final Uri instagramUri = Uri.parse("http://www.instagram.com/example_account/");
                    final Intent likeIng = new Intent(Intent.ACTION_VIEW, instagramUri);
                    if (isIntentAvailable(getApplicationContext(), likeIng)) {
                        startActivity(likeIng);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/")));
                    }
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });
        tiktok_lyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FabricLog.Log(FabricLogKey.Follow_Us_Click, FabricLogKey.Follow_Us_Click_Tag, FabricLogKey.Follow_Us_Click_Tiktok);

                final PackageManager pm = getPackageManager();
                uri = Uri.parse("http://vm.tiktok.com/example/");
                try {
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    // getLaunchIntentForPackage returns null when TikTok is not installed or has
                    // no launcher activity; in that case the longer share-page URL is opened,
                    // otherwise the short profile link is, and neither intent is tied to a
                    // package.
                    if (pm.getLaunchIntentForPackage("com.zhiliaoapp.musically") == null) {
                        Uri shareUri = Uri.parse("https://www.tiktok.com/share_img/user/1000000000000000000?u_code=example&language=en&timestamp=1554187131&user_id=10000000000&utm_source=more&utm_campaign=client_share&utm_medium=android&share_app_name=musically&share_iid=");
                        likeIng = new Intent(Intent.ACTION_VIEW, shareUri);
                        startActivity(likeIng);

                    } else {
                        startActivity(likeIng);
                    }
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }

            }
        });

        notify_lyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent with no try block; it relies on NotificationSettingActivity
                // being declared in the manifest.
                Intent likeIng = new Intent(getApplicationContext(), NotificationSettingActivity.class);
                startActivity(likeIng);
            }
        });

        update_lyout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The call passes the callback, the update-check URL, the package name and version
                // code, and the parameter names "pkg_name" and "version".
                GetDataFromServer.callService(new GetDataFromServer.CallBack() {
                    @Override
                    public void onResponse(String response) {
                        // A null reply or the server's internal-error page text is dropped with no
                        // message to the user.
                        if (response != null && (!response.matches("The page cannot be displayed because an internal server error has occurred."))) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response);
                                String responsefromserver = jsonObject.getString("response");
                                String iscompulsory = jsonObject.getString("iscompulsory");
                                // Stores the "more_app" value in the static Utils.more_app field
                                // for other screens to use, whether or not an update is available.
                                Utils.more_app = jsonObject.getString("more_app");
                                // Only the exact string "true" offers an update, and any other
                                // value shows the no-update toast; a reply missing any of the
                                // three keys throws JSONException and is dropped silently.
                                if (responsefromserver.matches("true")) {
                                    showUpdatenDialog(iscompulsory);
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Update Avaiable", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {

                            }
                        }
                    }
                }, allURL.CHECK_UPDATE, "" + getPackageName(), String.valueOf(verCode), "pkg_name", "version");


            }
        });
        sharefriend_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The shared text is the share_text resource, a blank line, then the store
                    // details link built from this app's package name.
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, ""
                            + getApplicationContext().getResources().getString(R.string.share_text) + "\n\n"
                            + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "");
                    Intent richieste = Intent.createChooser(intent, "Share via");
                    // The chooser is started from the application context rather than the
                    // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that, so both
                    // intents set it.
                    richieste.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(richieste);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });

        contact_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A mailto URI opens the device's mail app addressed to the contact; with no
                    // mail app the toast is shown.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@mail.example"));
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });

        rate_lyout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The market: scheme opens the store app directly; NO_HISTORY keeps it off the
                // back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task, a flag
                // mix the SuppressLint annotation keeps lint from flagging.
                final Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // With no store app to take the market: link, the same details page is opened
                    // as a web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (Exception e) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });


    }


    //method to get the right URL to use in the intent
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {

            // The NameNotFoundException from this lookup is how a missing Facebook app is
            // detected; the versionCode threshold only chooses between the facewebmodal link,
            // which wraps the web URL, and the page-id link.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + allURL.FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + allURL.FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return allURL.FACEBOOK_URL; //normal web url
        }
    }

    /**
     * Returns true when at least one activity resolves the intent. MATCH_DEFAULT_ONLY counts only
     * activities in the DEFAULT category, which startActivity needs for implicit intents, and a
     * package set on the intent limits the match to that package.
     */
    private boolean isIntentAvailable(Context ctx, Intent intent) {
        final PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * The Update button opens the store web page for this package. A Cancel button is added only
     * when iscompulsory is exactly "0", so any other value leaves Update as the only button, and
     * an outside tap cannot dismiss the dialog.
     */
    private void showUpdatenDialog(final String iscompulsory) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AboutUsActivity.this);
        alertDialogBuilder.setTitle("Update");
        alertDialogBuilder
                .setMessage("You Need To Update " + getResources().getString(com.wang.avi.R.string.app_name) + " For New Features.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
        if (iscompulsory.matches("0")) {
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        }
        update = alertDialogBuilder.create();
        update.setCanceledOnTouchOutside(false);
        // Skips showing when the activity is already destroyed, since a dialog cannot attach its
        // window to a destroyed activity.
        if (!isDestroyed()) update.show();
    }

    @Override
    public void onDestroy() {
        // update stays null when no update was offered; the check avoids calling cancel on null,
        // and it runs before super.onDestroy.
        if (update != null) {
            update.cancel();
        }
        super.onDestroy();
    }
}
