/*
 * Shows a four-step help slideshow in a ViewPager with a circle indicator that advances on its own
 * every two seconds. populateList pairs each drawable in myImageList with the caption at the same
 * index in stringlist, and init wires the pager, indicator and auto-advance. A Timer thread posts
 * an Update runnable to a main-thread Handler, because pager changes must run on the UI thread.
 * The page listener copies the user's swipes into currentPage so auto-advance continues from
 * there, and onDestroy cancels the timer.
 */
package com.seltetra.theme_keyboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.seltetra.theme_keyboard.Model.HelpImageModel;
import com.seltetra.theme_keyboard.adapter.SlidingImage_Adapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import my.photo.picture.keyboard.keyboard.theme.R;

public class HelpActivity extends AppCompatActivity {
    private ViewPager mPager;
    private Timer swipeTimer;
    private ArrayList<HelpImageModel> helpImageModelArrayList;
    /**
     * Both arrays must hold at least four entries, since populateList reads indexes 0 to 3.
     */
    private int[] myImageList = new int[]{R.drawable.ic_help1,
            R.drawable.img_help2, R.drawable.img_help3, R.drawable.img_help4};
    private String[] stringlist = new String[]{"STEP 1 OF 4",
            "STEP 2 OF 4", "STEP 3 OF 4", " STEP 4 OF 4"};
    /**
     * Static, so the position keeps its value across instances of the activity.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        helpImageModelArrayList = new ArrayList<HelpImageModel>();
        helpImageModelArrayList = populateList();
        init();
    }

    private ArrayList<HelpImageModel> populateList() {
        ArrayList<HelpImageModel> list = new ArrayList<HelpImageModel>();
        for (int i = 0; i < 4; i++) {
            HelpImageModel imageModel = new HelpImageModel();
            imageModel.setImage_drawable(myImageList[i]);
            imageModel.setImage_text(stringlist[i]);
            Log.w("msg", "text " + stringlist[i]);
            list.add(imageModel);
        }
        return list;
    }

    private void init() {
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(HelpActivity.this, helpImageModelArrayList, stringlist));
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        indicator.setViewPager(mPager);

        final float density = getResources().getDisplayMetrics().density;

        // Converts a 5 dp radius into pixels for the indicator.
        indicator.setRadius(5 * density);

        NUM_PAGES = helpImageModelArrayList.size();


        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps after the last page. Example: with 4 pages, currentPage 3 shows page 3 and
                // becomes 4, and the next tick resets it to 0.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
        // First tick after 2000 ms, then one every 2000 ms.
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
                // Keeps the auto-advance in step when the user swipes by hand.
                currentPage = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so it no longer posts page changes after the activity is gone.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

}
