/*
 * Shows a grid of key sounds from Utils.soundList, plays a preview of a tapped sound through a
 * SoundPool, and stores the chosen position both in Utils.selectedSountID and in the
 * "selectedSountID" preference. Two string preferences decide the bottom ad: nothing, a banner
 * (LoadAds) or a native template (loadNativeAdsBottom). The pool is created in onCreate, recreated
 * in onResume if it is null, and released in onDestroy, while the banner view is paused and
 * resumed alongside MediationHelper.
 */
package com.seltetra.theme_keyboard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.adapter.SoundAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SoundListActivity extends Activity {

    GridView soundGrid;
    MaterialRippleLayout sound_back_layout;
    ThemeDetailBottomTemplateView admob_native_template_bottom;
    private AdView mAdmobAdView;
    //preferences
    SharedPreferences.Editor edit;
    SharedPreferences prefs;
    SoundAdapter soundadp;
    AudioManager audioManager;
    /**
     * The pool plays up to 10 streams on the music stream, and soundID is the sample from the
     * latest load, kept so the next click can stop it.
     */
    private SoundPool spool;
    private int soundID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_sound);

        prefs = getSharedPreferences(PreferenceKeys.THEME_PREFS,
                Context.MODE_PRIVATE);
        edit = prefs.edit();

        // Volume keys then adjust the music stream, which is the stream the pool plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        FindViewByIDS();
        mAdmobAdView = findViewById(R.id.adView);
        admob_native_template_bottom = findViewById(R.id.admob_native_template_bottom);

        // An ad is shown only when the flag reads exactly "true". Then "banner" selects the
        // banner, and any other value selects the native template.
        if (PreferenceManager.getStringData(SoundListActivity.this, "is_all_activity_bottom_ad_enabled").equals("true")) {
            if (PreferenceManager.getStringData(SoundListActivity.this, "all_activity_bottom_ad").equals("banner")) {
                LoadAds();
            } else {
                loadNativeAdsBottom(SoundListActivity.this);
            }
        }

        sound_back_layout = (MaterialRippleLayout) findViewById(R.id.sound_back_layout);
        sound_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    public void loadNativeAdsBottom(final Context context) {

        // Both ad views start hidden, and only the native template becomes visible, when an ad
        // actually loads.
        admob_native_template_bottom.setVisibility(View.GONE);
        mAdmobAdView.setVisibility(View.GONE);

        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.admob_native_new))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        admob_native_template_bottom.setNativeAd(unifiedNativeAd);
                        admob_native_template_bottom.setVisibility(View.VISIBLE);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        admob_native_template_bottom.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }


    @Override
    protected void onPause() {
        super.onPause();
        MediationHelper.onPause(SoundListActivity.this);

        // Pause here and resume in onResume run whether or not any ad was requested, since the
        // banner view always comes from the layout.
        mAdmobAdView.pause();
    }


    @Override
    protected void onDestroy() {

        if (mAdmobAdView != null) {
            mAdmobAdView.destroy();
        }

        // Releasing frees the loaded samples, and setting the field to null keeps a released pool
        // from being used again.
        if (spool != null) {
            spool.release();
            spool = null;
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new pool is created only when none exists, so a normal resume keeps the existing pool
        // and its samples.
        if (spool == null) {
            spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        mAdmobAdView.resume();

        MediationHelper.onResume(this);


    }


    /**
     * Makes the banner visible, loads a MediationHelper banner request and hides the view again if
     * loading fails. Any exception thrown here is discarded.
     */
    private void LoadAds() {
        /* Admob Banner Ads */
        try {
            mAdmobAdView.setVisibility(View.VISIBLE);
            AdRequest adRequestBanner = MediationHelper.getAdReqvest(MediationHelper.ADTYPEBANNER);
            mAdmobAdView.loadAd(adRequestBanner);
            mAdmobAdView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorcode) {

                    mAdmobAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClicked() {
                }
            });

        } catch (Exception e) {
        }

        /* Admob Banner Ads end */
    }

    private void FindViewByIDS() {

        soundGrid = (GridView) findViewById(R.id.soundGrid);
        soundadp = new SoundAdapter(this.getApplicationContext(), Utils.soundList);
        soundGrid.setAdapter(soundadp);
        soundGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, final View view, final int pos, long listItem) {


                // Position 0 plays no preview but is still saved as the selection.
                if (pos >= 1) {
                    spool.stop(soundID);
                    // Loading is asynchronous, so playback waits for the load-complete callback
                    // instead of starting here.
                    soundID = spool.load(SoundListActivity.this, Utils.soundList[pos], 1);
                    // Volume is the stored "soundProgress" divided by 15. With the default of
                    // 0.66, both channels play at 0.044.
                    final float pro = prefs.getFloat("soundProgress", (float) 0.66) / 15;

                    // The listener is replaced on each click and plays soundID, the latest load,
                    // rather than the sampleId passed in.
                    spool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId,
                                                   int status) {


                            spool.play(soundID, pro, pro, 1, 0, 1.0f);
                        }

                    });
                }
                Utils.selectedSountID = pos;
                android.util.Log.w("msg", "Utils.selectedSountID==" + Utils.selectedSountID);

                // commit() writes synchronously, and the grid is redrawn afterwards so that it
                // reflects the new selection.
                edit.putInt("selectedSountID", pos);
                edit.commit();

                soundadp.notifyDataSetChanged();
            }
        });

    }
}
