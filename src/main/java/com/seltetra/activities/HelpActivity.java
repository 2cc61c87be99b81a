/*
 * Shows a four-step help carousel built from parallel arrays of images and step labels, in a
 * ViewPager with a circle indicator. A Timer ticks every two seconds and posts to a main-thread
 * Handler, which advances the pager and wraps to the first page after the last. The current page
 * is a static field shared by the timer runnable and the page listener, so manual swipes change
 * where auto-advance continues. The timer is cancelled in onDestroy.
 */
package com.seltetra.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.seltetra.adapters.SlidingImage_Adapter;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.models.HelpImageModel;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

@SuppressWarnings("ALL")
public class HelpActivity extends BaseActivity {
    public String tag = HelpActivity.class.getSimpleName();
    /**
     * Static and never reset in onCreate, so a new instance starts from the value the previous one
     * left.
     */
    public static int currentPage = 0;
    public static int pageCount;

    public static void setCurrentPage(int currentPage) {
        HelpActivity.currentPage = currentPage;
    }

    public static ViewPager getPager(HelpActivity helpActivity) {
        return helpActivity.pager;
    }

    public static int getPageCount() {
        return pageCount;
    }

    public static int getCurrentPage() {
        return currentPage;
    }

    public ViewPager pager;

    private Timer swipeTimer;

    public ArrayList helpImages;


    /**
     * Paired with stepTexts by index; buildHelpImages reads indices 0 to 3, so both arrays need at
     * least four entries.
     */
    public int[] imageIds;
    public String[] stepTexts;

    {
        imageIds = new int[]{
                R.drawable.ic_help1,
                R.drawable.img_help2,
                R.drawable.img_help3,
                R.drawable.img_help4
        };
    }

    {
        stepTexts = new String[]{
                "STEP 1 OF 4",
                "STEP 2 OF 4",
                "STEP 3 OF 4",
                " STEP 4 OF 4"
        };
    }

    //This is auto slider timer with handler
    private void init() {
        // Requires helpImages to be built already, since the adapter and pageCount both come from
        // it.
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new SlidingImage_Adapter(HelpActivity.this, helpImages, stepTexts));

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        indicator.setViewPager(pager);

        final float density = getResources().getDisplayMetrics().density;

        // Converts 5 dp to pixels; at density 2.0 the radius is 10 px.
        indicator.setRadius(5 * density);

        pageCount = helpImages.size();
        // Created on the main thread in onCreate; the Timer runs on its own thread, so posting
        // through this handler keeps setCurrentItem on the UI thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Post-increment shows currentPage and then advances it; with four pages, showing
                // page 3 leaves it at 4, so the next tick resets it to 0 and wraps.
                if (currentPage == getPageCount()) {
                    setCurrentPage(0);
                }
                getPager(HelpActivity.this).setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 2000, 2000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Records the selected page so auto-advance follows a manual swipe.
                setCurrentPage(position);

            }

            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

    }

    /**
     * Fixed four-step loop pairing imageIds[i] with stepTexts[i].
     */
    public final ArrayList buildHelpImages(){
        ArrayList ourImages = new ArrayList<>();
        for(int i=0;i<4;i++){
            HelpImageModel helpImageModel = new HelpImageModel();
            helpImageModel.setImage_drawable(imageIds[i]);
            helpImageModel.setImage_text(stepTexts[i]);
            Log.w("msg","text "+stepTexts[i]);
            ourImages.add(helpImageModel);
        }
        return ourImages;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        String screenVisit = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_help);

        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(tag, screenVisit, new Bundle(), false);
        helpImages = new ArrayList<>();
        helpImages = buildHelpImages();
        init();
        // Hands the screen-visit label to the paywall logic with a callback that does nothing.
        PaywallRedirectionKt.paywallRedirection(this, screenVisit, () -> emptyUnit());

    }

    @Override
    public void onDestroy() {
        // Stops further ticks so no more updates are posted for a destroyed activity's pager.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    private static Unit emptyUnit() {


        return null;
    }

}
