/*
 * Builds the keyboard app's settings screen. Each time the view is created it inflates the layout,
 * logs an analytics event, loads the row icons, and gives each row a click listener that opens
 * another screen, a share sheet, the store page or a web page. A bottom native ad is requested
 * only when a stored string preference reads "true". Two other preferences decide whether the
 * no-ads row is shown and what the game row opens. Seven of the rows share one timestamp,
 * mLastClickTime, so a tap on any of them blocks taps on all of them for 700 ms.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.activity.AboutUsActivity;
import com.seltetra.theme_keyboard.activity.AdsPoActivity;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.activity.DonateActivity;
import com.seltetra.theme_keyboard.activity.FontListActivity;
import com.seltetra.theme_keyboard.activity.GameListActivity;
import com.seltetra.theme_keyboard.activity.LanguagesListActivity;
import com.seltetra.theme_keyboard.activity.PreferenceActivity;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.view.TemplateView;
import com.squareup.picasso.Picasso;

import my.photo.picture.keyboard.keyboard.theme.R;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

/**
 * Each onCreateView inflates a fresh view and reassigns every view field below, so those fields
 * only point at live views while a view exists.
 */
public class MYSettingFragment extends Fragment {


    /**
     * Icon views for the rows; each is filled from a drawable resource in onCreateView.
     */
    ImageView ic_setting_diy, ic_setting_language, ic_setting_preference, ic_setting_font, ic_setting_about, ic_setting_rate, ic_setting_share, ic_noAd, icDonate, icGame;
    /**
     * Time of the last accepted click, taken from SystemClock.elapsedRealtime(). It is shared by
     * the debounced rows, so a tap on one row also blocks a tap on another row for 700 ms. It
     * starts at 0, so the first tap is accepted once the device has been up for at least 700 ms.
     */
    private long mLastClickTime = 0;

    /**
     * Clickable row containers; each gets its own listener in onCreateView.
     */
    LinearLayout layoutaboutus, layoutlanguages, layoutrateus, layoutshareapp, layoutpreference, layoutfont, layoutnoAd, layoutdonate, layoutgame, layoutbackground;
    /**
     * Native ad slot at the bottom of the screen; it is made visible only from the ad-loaded
     * callback.
     */
    private TemplateView admob_native_template;

    /**
     * Address that openPortal opens in a Custom Tab when the game row is tapped and
     * is_game_url_enabled reads "true".
     */
    String game_uri = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";

    /**
     * Set in onAttach to the context the fragment is attached to.
     */
    Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_settting, container, false);

        // Logs that the settings screen was opened. Any exception from the analytics call is
        // swallowed, so logging can never stop the screen from building.
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Activity_Log).
                        putCustomAttribute(FabricLogKey.Activity_Tag, FabricLogKey.Activity_Setting));
            } catch (Exception e) {
            }
        }

        admob_native_template = view.findViewById(R.id.admob_native_template);

        ic_setting_diy = view.findViewById(R.id.ic_setting_diy);
        ic_setting_language = view.findViewById(R.id.ic_setting_language);
        ic_setting_preference = view.findViewById(R.id.ic_setting_preference);
        ic_setting_font = view.findViewById(R.id.ic_setting_font);
        ic_setting_about = view.findViewById(R.id.ic_setting_about);

        ic_noAd = view.findViewById(R.id.ic_noAd);
        ic_setting_share = view.findViewById(R.id.ic_setting_share);
        ic_setting_rate = view.findViewById(R.id.ic_setting_rate);

        icDonate = view.findViewById(R.id.icDonate);
        icGame = view.findViewById(R.id.icGame);

        // Preferences are stored as strings, so this flag is compared with the literal "true".
        // equals is case-sensitive, so "TRUE" or "false" both hide the ad slot.
        String showAds = PreferenceManager.getStringData(getActivity(), "is_setting_list_ad_enabled");

        if (showAds.equals("true")) {
            loadNativeAdsBottom(getActivity());
        } else {
            // GONE, rather than INVISIBLE, also releases the space the ad slot would take in the
            // layout.
            admob_native_template.setVisibility(View.GONE);
        }


        // Glide.with(getActivity()) ties each image load to the host activity's lifecycle. The
        // donate and game icons are loaded through Picasso instead.
        Glide.with(getActivity()).load(R.drawable.ic_setting_diy).into(ic_setting_diy);
        Glide.with(getActivity()).load(R.drawable.ic_setting_language).into(ic_setting_language);
        Glide.with(getActivity()).load(R.drawable.ic_setting_font).into(ic_setting_font);
        Glide.with(getActivity()).load(R.drawable.ic_setting_preference).into(ic_setting_preference);
        Glide.with(getActivity()).load(R.drawable.ic_setting_about).into(ic_setting_about);

        Glide.with(getActivity()).load(R.drawable.ic_ads).into(ic_noAd);
        Picasso.with(getActivity()).load(R.drawable.nav_donate).into(icDonate);
        Picasso.with(getActivity()).load(R.drawable.nav_game).into(icGame);
        Glide.with(getActivity()).load(R.drawable.ic_setting_share).into(ic_setting_share);
        Glide.with(getActivity()).load(R.drawable.ic_setting_rate).into(ic_setting_rate);

        layoutbackground = view.findViewById(R.id.layoutbackground);
        // The background row opens the DIY theme screen.
        layoutbackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce, for example: an accepted tap at 10000 ms sets mLastClickTime. A tap at
                // 10500 ms gives 500 < 700 and is dropped without updating the timestamp. A tap at
                // 10800 ms gives 800 and goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // This row logs two events: the generic settings-option click, and a DIY-entry
                // event tagged as coming from settings.
                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Setting_Option_Click).
                                putCustomAttribute(FabricLogKey.Setting_Option_Click_Tag, FabricLogKey.Setting_Option_Diy));
                    } catch (Exception e) {
                    }
                }

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Diy_Click_Log).
                                putCustomAttribute(FabricLogKey.Diy_Click_Tag_Log, FabricLogKey.From_Setting));
                    } catch (Exception e) {
                    }
                }

                // getActivity() returns null once the fragment is detached. In that case the click
                // is logged but no screen is opened.
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), DiyActivity.class);
                    // Extras are looked up by their exact key strings, so the spellings
                    // "fromDiyList" and "thmeEdit" must match on the receiving side. Both are sent
                    // as false here.
                    intent.putExtra("fromDiyList", false);
                    intent.putExtra("thmeEdit", false);
                    startActivity(intent);
                }
            }
        });


        layoutaboutus = view.findViewById(R.id.layoutaboutus);
        layoutaboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Setting_Option_Click).
                                putCustomAttribute(FabricLogKey.Setting_Option_Click_Tag, FabricLogKey.Setting_Option_About_Us));
                    } catch (Exception e) {
                    }
                }

                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Share row: sends a plain-text message that ends with a link to this app's store page.
        layoutshareapp = view.findViewById(R.id.layoutshareapp);
        layoutshareapp.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Setting_Option_Click).
                                putCustomAttribute(FabricLogKey.Setting_Option_Click_Tag, FabricLogKey.Setting_Option_Share_App));
                    } catch (Exception e) {
                    }
                }

                if (getActivity() != null) {
                    // Any exception while building or starting the share sheet is swallowed, so
                    // the user simply stays on this screen.
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        // FLAG_ACTIVITY_NEW_TASK is set on the inner intent here and again on the
                        // chooser below.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setType("text/plain");
                        // The text is the share_text string, a blank line, and then the store URL
                        // built from the running package name. For example, package
                        // com.example.app gives "...details?id=com.example.app".
                        i.putExtra(Intent.EXTRA_TEXT, getActivity().getResources().getString(R.string.share_text) + "\n\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                        // Wrapping the intent in a chooser makes the system show the app picker on
                        // every share instead of reusing a default app.
                        Intent chooser = Intent.createChooser(i, "Share via");
                        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(chooser);
                    } catch (Exception e) {
                    }


                }
            }
        });
        // Rate row: opens this app's store listing.
        layoutrateus = view.findViewById(R.id.layoutrateus);
        layoutrateus.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Setting_Option_Click).
                                putCustomAttribute(FabricLogKey.Setting_Option_Click_Tag, FabricLogKey.Setting_Option_Rate_Us));
                    } catch (Exception e) {
                    }
                }

                if (getActivity() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                                    + getActivity().getPackageName()));
                    // NO_HISTORY keeps the store page off the back stack. NEW_DOCUMENT together
                    // with MULTIPLE_TASK opens it as a separate task, so Back returns to this app.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + getActivity().getPackageName())));
                    }
                }
            }
        });

        layoutlanguages = view.findViewById(R.id.layoutlanguages);
        // The language, preference and font rows all follow one pattern: debounce, log their own
        // option tag, then open their list screen if the fragment is still attached.
        layoutlanguages.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Setting_Option_Click).
                                putCustomAttribute(FabricLogKey.Setting_Option_Click_Tag, FabricLogKey.Setting_Option_Language));
                    } catch (Exception e) {
                    }
                }

                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), LanguagesListActivity.class);
                    startActivity(intent);
                }
            }
        });

        layoutpreference = view.findViewById(R.id.layoutpreference);
        layoutpreference.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Setting_Option_Click).
                                putCustomAttribute(FabricLogKey.Setting_Option_Click_Tag, FabricLogKey.Setting_Option_Prefrence));
                    } catch (Exception e) {
                    }
                }

                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), PreferenceActivity.class);
                    startActivity(intent);
                }
            }
        });
        layoutfont = view.findViewById(R.id.layoutfont);
        layoutfont.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Setting_Option_Click).
                                putCustomAttribute(FabricLogKey.Setting_Option_Click_Tag, FabricLogKey.Setting_Option_Font_Key));
                    } catch (Exception e) {
                    }
                }

                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), FontListActivity.class);
                    startActivity(intent);
                }
            }
        });

        // The no-ads, donate and game rows are not debounced and never read or update
        // mLastClickTime.
        layoutnoAd = view.findViewById(R.id.layoutnoAd);
        layoutdonate = view.findViewById(R.id.layoutdonate);
        layoutgame = view.findViewById(R.id.layoutgame);

        layoutnoAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AdsPoActivity.class);
                // Tags this launch with the source value "settingFrag" under the "from" key.
                intent.putExtra("from", "settingFrag");
                getActivity().startActivity(intent);
            }
        });

        // The no-ads row is shown only when is_pro_app_enabled_new reads exactly "true". Its
        // listener is attached either way, but a GONE view cannot be tapped.
        if (PreferenceManager.getStringData(getActivity(), "is_pro_app_enabled_new").equals("true")) {
            layoutnoAd.setVisibility(View.VISIBLE);
        } else {
            layoutnoAd.setVisibility(View.GONE);

        }


        layoutdonate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Opens the donate screen with no extras.
                Intent intent = new Intent(getActivity(), DonateActivity.class);
                getActivity().startActivity(intent);

            }
        });

        layoutgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is read again on every tap, so a changed value takes effect
                // without recreating the view. "true" opens game_uri in a Custom Tab; any other
                // value opens GameListActivity.
                if (PreferenceManager.getStringData(getActivity(), "is_game_url_enabled").equals("true")) {
                    openPortal();
                } else {
                    Intent intent = new Intent(getActivity(), GameListActivity.class);
                    // This launch carries "FromDiyPreview" under the "from" key.
                    intent.putExtra("from", "FromDiyPreview");
                    startActivity(intent);
                }
            }
        });


        return view;

    }

    /**
     * Requests one native ad using the ad unit id stored in R.string.admob_native_new. The slot is
     * hidden before the request and made visible only from the loaded callback, so it never shows
     * empty. A failed load keeps the slot GONE, or returns it to GONE.
     */
    public void loadNativeAdsBottom(Context context) {

        admob_native_template.setVisibility(View.GONE);
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.admob_native_new))
                .forUnifiedNativeAd(new  UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded( UnifiedNativeAd unifiedNativeAd) {
                        // The ad object is handed to the template view, which renders it;
                        // visibility changes only after the template holds the ad.
                        admob_native_template.setNativeAd(unifiedNativeAd);
                        admob_native_template.setVisibility(View.VISIBLE);
                    }

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // errorCode is not inspected: every failure is handled the same way, by
                        // hiding the slot.
                        admob_native_template.setVisibility(View.GONE);

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build()).build();

        // The ad request itself is built by MediationHelper for the native ad type. Nothing
        // appears on screen until one of the callbacks above fires.
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));

    }

    /**
     * Opens game_uri in a Custom Tab with a black toolbar, the page title shown, a default share
     * menu item and the ic_back drawable as the close button. If no browser that supports Custom
     * Tabs is available, the helper's WebViewFallback opens the address in a WebView instead.
     */
    private void openPortal() {
        // The drawable is decoded into a Bitmap because the Custom Tabs builder takes the close
        // icon as a Bitmap, not as a resource id.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_back);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(this.getResources().getColor(R.color.black))
                .setShowTitle(true)
                .setCloseButtonIcon(icon)
                .build();
        // Adds the helper library's keep-alive extra to the tab intent; this must happen before
        // openCustomTab launches that intent.
        CustomTabsHelper.addKeepAliveExtra(getActivity(), customTabsIntent.intent);
        CustomTabsHelper.openCustomTab(
                getActivity(), customTabsIntent,
                Uri.parse(game_uri),
                new WebViewFallback());


    }

    /**
     * Stores the context the fragment is attached to in mContext, before any view is created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


}
