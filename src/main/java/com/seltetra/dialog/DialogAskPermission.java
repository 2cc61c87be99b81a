/*
 * Explains one permission to the user and lets them confirm it. getInstance stores the permission
 * action and a SuccessListener. onCreateDialog inflates the layout and calls setupContent, which
 * picks the message from the action and wires the action button to onActionClick. Tapping that
 * button closes the dialog and then calls the listener, and onStart styles the window with a
 * dimmed backdrop and a transparent background.
 */
package com.seltetra.dialog;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogAskPermissionBinding;

public class DialogAskPermission extends DialogFragment {

    public DialogAskPermissionBinding binding;

    public SuccessListener listener;
    public String permissionAction;

    /**
     * Compares the action against five Settings actions and READ_EXTERNAL_STORAGE. An unmatched
     * value keeps the layout's default text, but the click listener is still set.
     */
    private void setupContent() {
        if (permissionAction.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            binding.tvContent.setText(getString(R.string.overlay_permission));
        } else if (permissionAction.equals(Settings.ACTION_ACCESSIBILITY_SETTINGS)) {
            binding.tvContent.setText(getString(R.string.accessibility_setting_permission));
        } else if (permissionAction.equals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)) {
            binding.tvContent.setText(getString(R.string.listen_notification_permission));
        } else if (permissionAction.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS)) {
            binding.tvContent.setText(getString(R.string.write_setting_permission));
        } else if (permissionAction.equals(Settings.ACTION_USAGE_ACCESS_SETTINGS)) {
            binding.tvContent.setText(getString(R.string.grant_app_permission));
        } else if (permissionAction.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            binding.tvContent.setText(getString(R.string.external_storage_permission));
        }
        binding.tvAction1.setOnClickListener(this::onActionClick);
    }

    /**
     * The fields are set directly, not through fragment arguments, so the instance has to come
     * from here for setupContent to find permissionAction.
     */
    public static DialogAskPermission getInstance(String permissionAction, SuccessListener listener) {
        DialogAskPermission dialogAskPermission = new DialogAskPermission();
        dialogAskPermission.listener = listener;
        dialogAskPermission.permissionAction = permissionAction;
        return dialogAskPermission;
    }

    public final void onActionClick(View view) {
        // Only the tv_action_1 view triggers the callback.
        if (view.getId() != R.id.tv_action_1) {
            return;
        }
        // The dialog is dismissed first; with a null listener the tap only closes it.
        dismiss();
        if (listener == null) {
            return;
        }
        listener.onSuccess();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        binding = DialogAskPermissionBinding.inflate(getLayoutInflater());
        DialogAskPermissionBinding.bind(binding.getRoot());
        View rootView = binding.getRoot();
        builder.setView(rootView);
        // If setupContent throws, for example on a null permissionAction, the dialog is still
        // built, but without message text or a button handler.
        try {
            setupContent();
        } catch (Exception ignored) {

        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.7f;
            // The flags are ORed in so existing ones stay, and FLAG_DIM_BEHIND makes the 0.7
            // dimAmount take effect.
            params.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // The transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public interface SuccessListener {
        void onSuccess();
    }
}
