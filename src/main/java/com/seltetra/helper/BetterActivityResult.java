package com.seltetra.helper;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/** An activity-result launcher registered up front (before the caller starts), for starting screens whose result is awaited. */
public class BetterActivityResult<Input, Result> {

    private final ActivityResultLauncher<Input> launcher;

    private BetterActivityResult(ActivityResultLauncher<Input> launcher) {
        this.launcher = launcher;
    }

    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { }));
    }
}
