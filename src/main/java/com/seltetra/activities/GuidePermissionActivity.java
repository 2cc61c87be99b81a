package com.seltetra.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import my.photo.picture.keyboard.keyboard.theme.R;

/** The hint laid over a system settings screen the app opened: it names the permission to grant; a tap closes it. */
public class GuidePermissionActivity extends AppCompatActivity {

    public static void openActivityGuildPermission(Context context, String settingsAction) {
        Intent intent = new Intent(context, GuidePermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setText(R.string.grant_app_permission);
        hint.setOnClickListener(v -> finish());
        setContentView(hint);
    }
}
