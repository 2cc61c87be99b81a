/*
 * Hosts a feedback screen with three panels: a scrollable question area, a rating prompt and a
 * thank-you panel. onCreate binds the views, opens a local EasyDB table and reads the
 * "ShowFeedback" and "Use" intent extras into string fields. Submit opens SplashScreenActivity and
 * Cancel closes the screen. A layout listener keeps a flag saying whether the soft keyboard looks
 * open, and Cancel reads that flag to decide whether to toggle the keyboard before finishing.
 * Dynamiclbl appends HTML-formatted labels to a given layout, and the two panel methods switch
 * which panel is shown.
 */
package com.seltetra.theme_keyboard.feedback;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltetra.activities.SplashScreenActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my.photo.picture.keyboard.keyboard.theme.R;

import p32929.androideasysql_library.Column;
import p32929.androideasysql_library.EasyDB;

/**
 * Feedback screen that swaps between a scrollable question area, a rating prompt and a thank-you
 * panel. showDialogRating and ThankYouAlert each leave exactly one of the three visible.
 */
public class NotificationActivity extends AppCompatActivity {
    LinearLayout DynamicFeedbackLayout;
    ImageView btnBack;
    ScrollView feedbackScroll;
    LinearLayout thanksLayout, ratingLayout;
    Button btnNo, btnYes;
    /**
     * Holds 1 while the global layout listener judges the soft keyboard open and 0 otherwise;
     * Cancel reads it and resets it.
     */
    int keyboardShow = 0;
    /**
     * fontSize is passed to TextView.setTextSize, so it is read as scaled pixels (sp).
     */
    Float fontSize = 20f, BtnfontSize = 18f;
    String showNotification = "", ShowNotificationUse = "", AppUseCount = "0", ShowQuestion = "", dbUuid = "", showUsewise = "";
    boolean singalPress1 = false, submitPressed = false;
    Map<String, ArrayList<String>> QuestionCategory = new HashMap<>();
    Map<String, Map<String, String>> Answer = new HashMap<>();
    EasyDB easyDB = EasyDB.init(getBaseContext(), "TEST").setTableName("DEMO TABLE");
    /**
     * One params object is shared by every label that Dynamiclbl creates, so the margin it sets
     * applies to all of them.
     */
    LinearLayout.LayoutParams paramslbl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        singalPress1 = false;
        submitPressed = false;


        LinearLayout main = findViewById(R.id.main);
        btnBack = findViewById(R.id.btnBack);
        feedbackScroll = findViewById(R.id.feedbackScroll);
        thanksLayout = findViewById(R.id.thanksLayout);
        ratingLayout = findViewById(R.id.ratingLayout);
        btnNo = findViewById(R.id.btnNo);
        btnYes = findViewById(R.id.btnYes);
        Button btnCancel = findViewById(R.id.btnCancel);
        Button btnSubmit = findViewById(R.id.btnSubmit);
        DynamicFeedbackLayout = findViewById(R.id.DynamicFeedbackLayout);

        // Declares the table's columns: UniqId is text and not null, and the other three are plain
        // text.
        easyDB = EasyDB.init(getBaseContext(), "TEST").setTableName("DEMO TABLE")
                .addColumn(new Column("UniqId", new String[]{"text", "not null"}))
                .addColumn(new Column("Gender", new String[]{"text"}))
                .addColumn(new Column("AppUseCount", new String[]{"text"}))
                .addColumn(new Column("AlarmSet", new String[]{"text"}))
                .doneTableColumn();


        // Each extra is copied only when present, so a missing extra leaves the field at its ""
        // default.
        if (getIntent().getStringExtra("ShowFeedback") != null) {
            showNotification = getIntent().getStringExtra("ShowFeedback");
        }
        if (getIntent().getStringExtra("Use") != null) {
            showUsewise = getIntent().getStringExtra("Use");
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag lets only the first tap start the splash screen, so a quick double tap
                // cannot launch it twice.
                if (!submitPressed) {
                    submitPressed = true;

                    Intent intent = new Intent(getBaseContext(), SplashScreenActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the keyboard is judged open, toggleSoftInput flips its state, which hides
                // it before the activity closes.
                if (keyboardShow == 1) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    keyboardShow = 0;
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                finish();
            }
        });


        // checking Keyboard is Open or not
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View view = main.getRootView();
                int screenHeight = view.getHeight();

                // The root view's height minus main's height is the space that something else,
                // taken to be the keyboard, now covers.
                int keypadHeight = screenHeight - main.getHeight();

                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Divides horizontal dpi by 160 and multiplies by 200 to get a pixel threshold; at
                // xdpi 320 that gives 2 × 200 = 400 px, so a gap of more than 400 px counts as the
                // keyboard being shown.
                Float yInches = metrics.xdpi / 160;
                Float yMeter = yInches * 200;

                if (keypadHeight > Math.round(yMeter)) {
                    keyboardShow = 1;
                } else {
                    keyboardShow = 0;
                }
            }
        });


    }

    public void Dynamiclbl(String text, LinearLayout layout) {
        TextView lbl = new TextView(getBaseContext());
        lbl.setLayoutParams(paramslbl);
        // The bottom margin scales with screen width using integer math: 1080 px wide gives 80 px,
        // and 720 px wide gives 57600 / 1080 = 53 px.
        paramslbl.setMargins(0, 0, 0, Resources.getSystem().getDisplayMetrics().widthPixels * 80 / 1080);

        // FROM_HTML_MODE_COMPACT needs API 24 (N) or later, so older devices use the
        // single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lbl.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            lbl.setText(Html.fromHtml(text));
        }

        lbl.setTextColor(Color.parseColor("#000000"));
        lbl.setTextSize(fontSize);
        // Adds 1.5 px of extra spacing and multiplies line height by 1.5.
        lbl.setLineSpacing((float) 1.5, (float) 1.5);
        layout.addView(lbl);
    }

    public void showDialogRating() {
        ratingLayout.setVisibility(View.VISIBLE);
        feedbackScroll.setVisibility(View.GONE);
        thanksLayout.setVisibility(View.GONE);
    }


    public void ThankYouAlert() {
        ratingLayout.setVisibility(View.GONE);
        feedbackScroll.setVisibility(View.GONE);
        thanksLayout.setVisibility(View.VISIBLE);
    }

}
