/*
 * Shows a screen whose button logs a click event and opens this app's own store listing, found by
 * its package name.
 */
package com.seltetra.theme_keyboard.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.seltetra.theme_keyboard.Utility.FabricLog;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

import my.photo.picture.keyboard.keyboard.theme.R;

public class CorruptedActivity extends AppCompatActivity {

    Button btnreinstall;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corrupted);

        btnreinstall = (Button)findViewById(R.id.btnreinstall);

        btnreinstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FabricLog.Log(FabricLogKey.Reinstall_Click,FabricLogKey.Reinstall_Click_Tag,"click");
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="+ getApplicationContext().getPackageName()));
                // NO_HISTORY keeps the store page off the back stack once it is left, and
                // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e) {
                    // When no app handles market: links, the same listing opens as a web page
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName())));
                }

            }
        });
    }
}
