/*
 * Resolves the ad unit ID string for each ad placement (interstitial, rewarded, rewarded
 * interstitial, banner, app-open and native, each with main, back/reload, splash or
 * screen-specific variants) from the shared FirebaseKeys.remoteConfig, an app string resource or a
 * placeholder literal. Each getter follows the same path: it asks Utility.verifyForTest, takes a
 * non-empty remote value if there is one, otherwise reads R.string with the given Context, and
 * uses a "YOUR_..._AD_UNIT_ID" literal when the Context is null. Afterwards the public static
 * wantToFail* flags, shared by every getter of the same ad format, can blank the result to "". Two
 * getters, admob_banner_control and isBackIdRequired, return config switches instead of ad IDs and
 * ignore both verifyForTest and the fail flags. Nothing is cached, so remote config should be
 * fetched and activated before these run, or only resource values are seen.
 */
package com.example.admob.adsId;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.example.admob.R;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.helper.Utility;

// Ad unit IDs come from remote config first, then string resources, then built-in defaults;
// Google's test IDs are returned when Utility.verifyForTest is false.
public class FirebaseAds {

    /**
     * Process-wide switches, one per ad format, read by every getter of that format; when one is
     * true each matching getter returns "" in place of the ID it resolved. wantToFailInter covers
     * seven interstitial getters, wantToFailNative eleven native getters and wantToFailBanner
     * seven banner getters. wantToFailOpenAds covers three app-open getters, wantToFailReward two
     * rewarded getters and wantToFailRewardInter two rewarded-interstitial getters. They are boxed
     * Booleans unboxed in each ternary, so they must stay non-null.
     */
    public static Boolean wantToFailBanner = false, wantToFailNative = false, wantToFailInter = false,
            wantToFailOpenAds = false, wantToFailReward = false, wantToFailRewardInter = false;

    /**
     * Main interstitial ID. Example: verifyForTest true, non-null context and remote
     * admob_interstitial empty gives the R.string.admob_interstitial text. With remote value "X"
     * it gives "X". With a null context it gives the placeholder literal. In every case
     * wantToFailInter true turns the result into "".
     */
    public static String interestialAdLoaderIDS(Context context) {
        String id;
        // verifyForTest receives the context before the null check below, so a null context
        // reaches Utility as it is.
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                // An empty string is taken as "not set remotely"; the value is fetched twice, once
                // to test it and once to assign it, so a config activation between the two reads
                // could mix values.
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_interstitial).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_interstitial);
                    Log.w("msg", "admob loadAdmobInt method  else first firbase   " + FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_interstitial));
                } else {
                    Log.w("msg", "admob loadAdmobInt method  else first project   ");
                    id = context.getResources().getString(R.string.admob_interstitial);
                }
            } else {
                Log.w("msg", "admob loadAdmobInt method  else first project   ");
                // Placeholder text that is returned as the ad unit when no Context is available to
                // read resources.
                id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/1033173712";
        }
        // Logged before the fail flag is applied, so the log shows the resolved ID even when the
        // caller receives "".
        Log.w("msg", "FirebaseAds admob_interstitial : " + id);

        return wantToFailInter ? "" : id;

    }

    /**
     * Same lookup as interestialAdLoaderIDS but with the interstitial_capping_id key and resource.
     * Its test-mode value is the same interstitial test ID, and it is blanked by the same
     * wantToFailInter flag.
     */
    public static String interestialAdLoaderCappingIDS(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.interstitial_capping_id).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.interstitial_capping_id);
                    Log.w("msg", "admob loadAdmobInt method  else first firbase   " + FirebaseKeys.remoteConfig.getString(FirebaseKeys.interstitial_capping_id));
                } else {
                    Log.w("msg", "admob loadAdmobInt method  else first project   ");
                    id = context.getResources().getString(R.string.interstitial_capping_id);
                }
            } else {
                Log.w("msg", "admob loadAdmobInt method  else first project   ");
                id = "YOUR_INTERSTITIAL_CAPPING_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/1033173712";
        }
        // Despite the capping label, this log and the one in interestialAdLoaderIDS share the
        // "msg" tag, so the label text is what tells them apart in the logs.
        Log.w("msg", "FirebaseAds admob_interstitial_capping : " + id);

        return wantToFailInter ? "" : id;

    }

    /**
     * Back/reload interstitial ID from admob_back_interstitial. Its log line reuses the main
     * interstitial label, so log output alone does not show which getter ran.
     */
    public static String interestialAdLoaderIDS_reLoad(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {

            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_interstitial).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_interstitial);
                    Log.w("msg", "admob loadAdmobInt method  else first firbase   " + FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_interstitial));
                } else {
                    Log.w("msg", "admob loadAdmobInt method  else first project   ");
                    id = context.getResources().getString(R.string.admob_back_interstitial);
                }
            } else {
                Log.w("msg", "admob loadAdmobInt method  else first project   ");
                id = "YOUR_BACK_INTERSTITIAL_AD_UNIT_ID";
            }

        } else {
            id = "ca-app-pub-3940256099942544/1033173712";
        }
        Log.w("msg", "FirebaseAds admob_interstitial : " + id);

        return wantToFailInter ? "" : id;

    }

    /**
     * Rewarded ID: remote admob_rewarded, then the resource, then the placeholder. Only the final
     * value is logged, not which source supplied it.
     */
    public static String rewardedAdLoader_ID(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_rewarded).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_rewarded);
                } else {
                    id = context.getResources().getString(R.string.admob_rewarded);
                }
            } else {
                id = "YOUR_REWARDED_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/5224354917";
        }
        Log.w("msg", "FirebaseAds admob_rewarded : " + id);

        // wantToFailReward is shared with rewardedAdLoader_ID_reload, so setting it blanks both
        // the main and back rewarded IDs.
        return wantToFailReward ? "" : id;

    }

    /**
     * Back rewarded ID, same order of sources using the admob_back_rewarded key and resource.
     */
    public static String rewardedAdLoader_ID_reload(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_rewarded).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_rewarded);
                } else {
                    id = context.getResources().getString(R.string.admob_back_rewarded);
                }
            } else {
                id = "YOUR_BACK_REWARDED_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/5224354917";
        }
        Log.w("msg", "FirebaseAds back_admob_rewarded : " + id);

        return wantToFailReward ? "" : id;

    }

    /**
     * Main banner ID. It takes an Activity, used here only for verifyForTest and resource access,
     * and logs nothing.
     */
    public static String bannerAds_ID(Activity context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_banner).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_banner);
                } else {
                    id = context.getResources().getString(R.string.admob_banner);
                }
            } else {
                id = "YOUR_BANNER_AD_UNIT_ID";

            }
        } else {
            id = "ca-app-pub-3940256099942544/6300978111";
        }

        // wantToFailBanner blanks this and every other banner getter, including the splash, home
        // and onboarding variants.
        return wantToFailBanner ? "" : id;

    }

    /**
     * Back app-open ID. The log messages say only which branch, remote or resource, was taken; the
     * ID itself is not logged.
     */
    public static String ReloadOpenAd_ID(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_appopen).equals("")) {
                    Log.w("msg", "admob open ad from reload  app but not play_store_download_required  iff-- ");
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_appopen);
                } else {
                    Log.w("msg", "admob open ad from  reload app but not play_store_download_required also no  else-- ");
                    id = context.getResources().getString(R.string.admob_back_appopen);

                }
            } else {
                id = "YOUR_BACK_APP_OPEN_AD_UNIT_ID";


            }
        } else {
            id = "ca-app-pub-3940256099942544/3419835294";
        }
        // wantToFailOpenAds is shared by the three app-open getters: this one, loadOpenAd_ID and
        // loadOpenAd_ID_splash.
        return wantToFailOpenAds ? "" : id;

    }

    /**
     * Back banner ID from admob_back_banner, resolved the same way as bannerAds_ID.
     */
    public static String bannerAds_ID_reload(Activity context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_banner).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_banner);
                } else {
                    id = context.getResources().getString(R.string.admob_back_banner);
                }
            } else {
                id = "YOUR_BACK_BANNER_AD_UNIT_ID";

            }
        } else {
            id = "ca-app-pub-3940256099942544/6300978111";
        }
        return wantToFailBanner ? "" : id;

    }

    /**
     * Splash-screen banner ID from admob_banner_splash; its test-mode value is the same banner
     * test ID the other banner getters use.
     */
    public static String bannerAds_ID_splash(Activity context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_banner_splash).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_banner_splash);
                } else {
                    id = context.getResources().getString(R.string.admob_banner_splash);
                }
            } else {

                id = "YOUR_SPLASH_BANNER_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/6300978111";
        }
        return wantToFailBanner ? "" : id;

    }

    /**
     * Main app-open ID from admob_appopen. Its branch logs are identical to those of
     * loadOpenAd_ID_splash, so they cannot be told apart in the logs.
     */
    public static String loadOpenAd_ID(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_appopen).equals("")) {

                    Log.w("msg", "admob open ad from app but not play_store_download_required  iff-- ");
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_appopen);
                } else {
                    Log.w("msg", "admob open ad from app but not play_store_download_required also no  else-- ");
                    id = context.getResources().getString(R.string.admob_appopen);

                }
            } else {
                id = "YOUR_APP_OPEN_AD_UNIT_ID";


            }
        } else {
            id = "ca-app-pub-3940256099942544/3419835294";
        }
        return wantToFailOpenAds ? "" : id;

    }

    /**
     * Splash app-open ID, resolved the same way from admob_appopen_splash.
     */
    public static String loadOpenAd_ID_splash(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_appopen_splash).equals("")) {

                    Log.w("msg", "admob open ad from app but not play_store_download_required  iff-- ");
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_appopen_splash);
                } else {
                    Log.w("msg", "admob open ad from app but not play_store_download_required also no  else-- ");
                    id = context.getResources().getString(R.string.admob_appopen_splash);

                }
            } else {
                id = "YOUR_SPLASH_APP_OPEN_AD_UNIT_ID";

            }
        } else {
            id = "ca-app-pub-3940256099942544/3419835294";
        }
        return wantToFailOpenAds ? "" : id;

    }

    /**
     * Rewarded interstitial ID. The remote key is the literal "reward_interstitial", not a
     * FirebaseKeys constant, so it must match the remote config parameter name exactly.
     */
    public static String rewardedInterstrial_ID(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString("reward_interstitial").equals("")) {
                    id = FirebaseKeys.remoteConfig.getString("reward_interstitial");
                } else {
                    id = context.getResources().getString(R.string.reward_interstitial);
                }
            } else {
                id = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/5354046379";
        }
        Log.w("msg", "FirebaseAds RewardedInterstrial_Load_ID : " + id);

        // Uses its own flag, wantToFailRewardInter, so rewarded-interstitial failure can be forced
        // without touching plain rewarded ads.
        return wantToFailRewardInter ? "" : id;

    }

    /**
     * Back rewarded interstitial ID, keyed by the literal "back_reward_interstitial" and the
     * matching resource.
     */
    public static String rewardedInterstrial_ID_reLoad(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString("back_reward_interstitial").equals("")) {
                    id = FirebaseKeys.remoteConfig.getString("back_reward_interstitial");
                } else {
                    id = context.getResources().getString(R.string.back_reward_interstitial);
                }
            } else {
                id = "YOUR_BACK_REWARDED_INTERSTITIAL_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/5354046379";
        }
        Log.w("msg", "FirebaseAds RewardedInterstrial_ReLoad_ID : " + id);

        return wantToFailRewardInter ? "" : id;

    }

    /**
     * Native ID for ads inside a list, from admob_recyclerview_native; like every other native
     * getter, its test-mode value is the native test ID.
     */
    public static String recyclerNativeAdLoader_ID(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_recyclerview_native).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_recyclerview_native);
                } else {
                    id = context.getResources().getString(R.string.admob_recyclerview_native);
                }
            } else {
                id = "YOUR_RECYCLER_NATIVE_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }
        Log.w("msg", "FirebaseAds admob_recyclerview_native : " + id);

        return wantToFailNative ? "" : id;

    }

    /**
     * Game interstitial ID: the admob_interstitial_game resource, or Google's test ID when
     * verifyForTest is false or there is no context. Blanked by the inter fail flag like the others.
     */
    public static String GameInterestialAdLoaderIDS(Context context) {
        String id;
        if (Utility.verifyForTest(context) && context != null) {
            id = context.getResources().getString(R.string.admob_interstitial_game);
        } else {
            id = "ca-app-pub-3940256099942544/1033173712";
        }
        return wantToFailInter ? "" : id;
    }

    /**
     * Splash interstitial ID. The remote key is the literal "interstitial_splash", while the
     * fallback resource is admob_interstitial_splash, so the two names differ.
     */
    public static String SplashInterestialAdLoaderIDS(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString("interstitial_splash").equals("")) {
                    id = FirebaseKeys.remoteConfig.getString("interstitial_splash");
                    Log.w("msg", "admob loadAdmobInt method  else first firbase   " + FirebaseKeys.remoteConfig.getString("interstitial_splash"));
                } else {
                    Log.w("msg", "admob loadAdmobInt method  else first project   ");
                    id = context.getResources().getString(R.string.admob_interstitial_splash);
                }
            } else {
                Log.w("msg", "admob loadAdmobInt method  else first project   ");
                id = "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/1033173712";
        }
        Log.w("msg", "FirebaseAds admob_interstitial : " + id);


        return wantToFailInter ? "" : id;

    }

    /**
     * Interstitial ID for a splash shown in a second session, keyed by the literal
     * "adid_splash_interstitial_second_session" for both the remote value and the resource name.
     */
    public static String SplashInterstitialSecondSessionAdLoaderIDS(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString("adid_splash_interstitial_second_session").equals("")) {
                    id = FirebaseKeys.remoteConfig.getString("adid_splash_interstitial_second_session");
                    Log.w("msg", "admob loadAdmobInt method  else first firbase   " + FirebaseKeys.remoteConfig.getString("adid_splash_interstitial_second_session"));
                } else {
                    Log.w("msg", "admob loadAdmobInt method  else first project   ");
                    id = context.getResources().getString(R.string.adid_splash_interstitial_second_session);
                }
            } else {
                Log.w("msg", "admob loadAdmobInt method  else first project   ");
                id = "YOUR_SPLASH_INTERSTITIAL_SECOND_SESSION_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/1033173712";
        }
        Log.w("msg", "FirebaseAds admob_interstitial : " + id);


        return wantToFailInter ? "" : id;

    }

    /**
     * Back list native ID. Unlike most getters, remote config is read before the context is
     * checked, so a null context still yields the remote ID when one is set.
     */
    public static String getAdmobRecyclerNativeAds_reloadAd(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            // The remote key is admob_recyclerview_back_native, but the resource below is
            // admob_back_recyclerview_native; renaming one does not rename the other.
            if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_recyclerview_back_native).equals("")) {
                id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_recyclerview_back_native);
            } else {
                if (context == null) {
                    // This early return skips the wantToFailNative check, so a null context with
                    // no remote value returns the placeholder even when native failure is forced.
                    return "YOUR_BACK_NATIVE_AD_UNIT_ID";
                }
                id = context.getResources().getString(R.string.admob_back_recyclerview_native);
            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }


        return wantToFailNative ? "" : id;

    }



    /**
     * Home native ID, with the same remote-first order as the previous getter.
     */
    public static String getAdmobHomeNativeAds(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_home_native).equals("")) {
                id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_home_native);
            } else {
                if (context == null) {
                    // With a null context and no remote value, this returns "" directly, the same
                    // result a forced failure gives, so callers cannot tell the two cases apart.
                    return "";
                }
                id = context.getResources().getString(R.string.admob_home_native);

            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }


        return wantToFailNative ? "" : id;

    }

    /**
     * Returns the remote all_activity_bottom_ad value or the admob_banner_control resource as a
     * mode string. It never consults verifyForTest or any fail flag, so test mode does not change
     * it.
     */
    public static String admob_banner_control(Context context) {
        String id;
        if (context != null) {
            if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.all_activity_bottom_ad).equals("")) {
                id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.all_activity_bottom_ad);
            } else {
                id = context.getResources().getString(R.string.admob_banner_control);
            }
        } else {
            // With no context the mode defaults to the literal "banner".
            id = "banner";
        }

        return id;

    }

    /**
     * Large native ID from admob_native; it logs the resolved value under the same label as
     * several other native getters.
     */
    public static String bigNativeAdLoader_ID(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_native).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_native);

                } else {
                    id = context.getResources().getString(R.string.admob_native);

                }
            } else {
                id = "YOUR_NATIVE_AD_UNIT_ID";


            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }
        Log.w("msg", "FirebaseAds admob_native : " + id);

        return wantToFailNative ? "" : id;

    }


    /**
     * Back large native ID from admob_back_native, resolved the same way.
     */
    public static String bigNativeAdLoader_ID_reload(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_native).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_back_native);

                } else {
                    id = context.getResources().getString(R.string.admob_back_native);
                }
            } else {
                id = "YOUR_BACK_NATIVE_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }
        Log.w("msg", "FirebaseAds back_admob_native : " + id);

        return wantToFailNative ? "" : id;

    }

    /**
     * Native ID for the theme detail screen, from admob_native_theme_details; its log line reuses
     * the generic admob_native label.
     */
    public static String bigNativeAdLoader_ID_themeDetail(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_native_theme_details).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_native_theme_details);

                } else {
                    id = context.getResources().getString(R.string.admob_native_theme_details);
                }
            } else {
                id = "YOUR_THEME_DETAILS_NATIVE_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }
        Log.w("msg", "FirebaseAds admob_native : " + id);

        return wantToFailNative ? "" : id;

    }


    /**
     * Banner ID for ads placed in a list, from admob_rv_banner.
     */
    public static String bannerRvAdsId(Activity activity) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(activity);
        if (verifyForTest) {
            if (activity != null) {

                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_rv_banner).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_rv_banner);
                } else {
                    id = activity.getResources().getString(R.string.admob_rv_banner);
                }
            } else {
                id = "YOUR_RECYCLER_BANNER_AD_UNIT_ID";

            }


        } else {
            id = "ca-app-pub-3940256099942544/6300978111";
        }


        return wantToFailBanner ? "" : id;

    }

    /**
     * Returns a switch as a String rather than a boolean: the remote back_id_required value, or
     * the resource, or "true" with no context. Callers must compare the text; an unparsable remote
     * value is passed through unchanged.
     */
    public static String isBackIdRequired(Context context) {
        String id;
        if (context != null) {
            if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.back_id_required).equals("")) {
                id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.back_id_required);

            } else {
                id = context.getResources().getString(R.string.back_id_required);
            }
        } else {
            id = "true";
        }
        return id;

    }

    /**
     * Native ID for the call-end screen, keyed by the literal "adid_call_sdk_native".
     */
    public static String getCallEndScreenNativeAdID(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString("adid_call_sdk_native").equals("")) {
                    id = FirebaseKeys.remoteConfig.getString("adid_call_sdk_native");
                } else {
                    id = context.getResources().getString(R.string.adid_call_sdk_native);
                }
            } else {
                id = "YOUR_CALLER_NATIVE_AD_UNIT_ID";


            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }
        Log.w("msg", "FirebaseAds admob_native : " + id);

        return wantToFailNative ? "" : id;

    }

    /**
     * Banner ID for the caller screen, keyed by the literal "adid_call_sdk_banner".
     */
    public static String bannerAdsIDCallerNativeBack(Activity activity) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(activity);
        if (verifyForTest) {
            if (activity != null) {

                if (!FirebaseKeys.remoteConfig.getString("adid_call_sdk_banner").equals("")) {
                    id = FirebaseKeys.remoteConfig.getString("adid_call_sdk_banner");
                } else {
                    id = activity.getResources().getString(R.string.adid_call_sdk_banner);
                }
            } else {
                id = "YOUR_CALLER_BANNER_AD_UNIT_ID";


            }


        } else {
            id = "ca-app-pub-3940256099942544/6300978111";
        }


        return wantToFailBanner ? "" : id;

    }


    /**
     * Language-screen native ID. The remote key adid_language_native and the resource
     * admob_native_language have different names.
     */
    public static String languageNativeAdLoader_ID(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.adid_language_native).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.adid_language_native);

                } else {
                    id = context.getResources().getString(R.string.admob_native_language);
                }
            } else {
                id = "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID";


            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }
        Log.w("msg", "FirebaseAds admob_native : " + id);

        return wantToFailNative ? "" : id;

    }

    /**
     * Native ID for the keyboard-enable onboarding step, keyed by the literal
     * "adid_onboard_enable_native".
     */
    public static String getEnableKeyboardNativeAdID(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString("adid_onboard_enable_native").equals("")) {
                    id = FirebaseKeys.remoteConfig.getString("adid_onboard_enable_native");
                } else {
                    id = context.getResources().getString(R.string.adid_onboard_enable_native);
                }
            } else {
                id = "YOUR_ONBOARD_ENABLE_NATIVE_AD_UNIT_ID";

            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }
        Log.w("msg", "FirebaseAds admob_native : " + id);

        return wantToFailNative ? "" : id;

    }

    /**
     * Home banner ID. isPinterestTheme is read only in test mode, where it picks between two test
     * IDs; in non-test mode it has no effect.
     */
    public static String bannerAds_ID_home(Activity context, Boolean isPinterestTheme) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_banner_home).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_banner_home);
                } else {
                    id = context.getResources().getString(R.string.admob_banner_home);

                }
            } else {
                id = "YOUR_HOME_BANNER_AD_UNIT_ID";


            }
        } else {
            // The flag is a boxed Boolean that is unboxed here, so a null argument fails only in
            // test mode, and only when this branch runs.
            if (isPinterestTheme) {
                id = "ca-app-pub-3940256099942544/2014213617";
            } else {
                id = "ca-app-pub-3940256099942544/6300978111";
            }

        }

        return wantToFailBanner ? "" : id;

    }

    /**
     * Interstitial shown when leaving the home screen, from adid_home_exit_interstitial; it is
     * blanked by the same wantToFailInter flag as every other interstitial getter.
     */
    public static String homeExitInterstitialAdId(Activity activity) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(activity);
        if (verifyForTest) {
            if (activity != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.adid_home_exit_interstitial).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.adid_home_exit_interstitial);
                } else {
                    id = activity.getResources().getString(R.string.adid_home_exit_interstitial);
                }
            } else {
                id = "YOUR_HOME_EXIT_INTERSTITIAL_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/1033173712";
        }


        return wantToFailInter ? "" : id;

    }

    /**
     * Native ID for the home themes fragment, from adid_home_themes_native.
     */
    public static String getHomeThemesFragNativeAdsId(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.adid_home_themes_native).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.adid_home_themes_native);

                } else {
                    id = context.getResources().getString(R.string.adid_home_themes_native);
                }
            } else {
                id = "YOUR_HOME_THEMES_NATIVE_AD_UNIT_ID";


            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }
        Log.w("msg", "FirebaseAds admob_native : " + id);

        return wantToFailNative ? "" : id;

    }

    /**
     * Onboarding native ID. The remote key adid_onboarding_native and the resource
     * admob_native_onboarding have different names.
     */
    public static String onBoardingNativeAdLoader_ID(Context context) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(context);
        if (verifyForTest) {
            if (context != null) {
                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.adid_onboarding_native).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.adid_onboarding_native);
                } else {
                    id = context.getResources().getString(R.string.admob_native_onboarding);

                }
            } else {
                id = "YOUR_ONBOARDING_NATIVE_AD_UNIT_ID";
            }
        } else {
            id = "ca-app-pub-3940256099942544/2247696110";
        }
        Log.w("msg", "FirebaseAds admob_native : " + id);

        return wantToFailNative ? "" : id;

    }

    /**
     * Banner ID for the splash/onboarding screens, from admob_splash_onboard_banner, even though
     * the method name refers to a back native ad.
     */
    public static String bannerAdsIDOnBoardingBackNative(Activity activity) {
        String id;
        boolean verifyForTest = Utility.verifyForTest(activity);
        if (verifyForTest) {
            if (activity != null) {

                if (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_splash_onboard_banner).equals("")) {
                    id = FirebaseKeys.remoteConfig.getString(FirebaseKeys.admob_splash_onboard_banner);

                } else {
                    id = activity.getResources().getString(R.string.admob_splash_onboard_banner);

                }

            } else {
                id = "YOUR_ONBOARDING_BANNER_AD_UNIT_ID";

            }

        } else {
            id = "ca-app-pub-3940256099942544/6300978111";
        }


        return wantToFailBanner ? "" : id;

    }
}
