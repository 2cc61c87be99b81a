package com.seltetra.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityVoiceInputInstallationBinding;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

/**
 * Opened by the keyboard's voice key when no voice recognition is installed: Download opens the
 * store listing of Google's voice input app, Later closes the screen.
 */
public class VoiceInputInstallationActivity extends AppCompatActivity {
    public static final String VOICE_INPUT_PACKAGE = "com.google.android.googlequicksearchbox";

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVoiceInputInstallationBinding binding = ActivityVoiceInputInstallationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnDownload.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + VOICE_INPUT_PACKAGE)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + VOICE_INPUT_PACKAGE)));
            }
            finish();
        });
        binding.btnLater.setOnClickListener(v -> finish());
    }
}
