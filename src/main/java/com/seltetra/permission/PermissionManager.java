/*
 * Shows an explanatory prompt before asking for runtime permissions through the Permissions
 * library and reports the outcome through one of two callback interfaces. Each doPermissionTask
 * overload calls doNext at once when every permission is already held. Otherwise it builds a
 * PromptDialog whose icon and texts come from the first permission and shows it only for a live
 * Activity context. Grant hands the request to Permissions.check, and Not now reports
 * noPermission(false). The static grantRequested flag and StaticMethod.isPermiationDialogOpen are
 * shared by all requests, so only one request at a time is tracked correctly.
 */
package com.seltetra.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.refactor.lib.colordialog.PromptDialog;

import com.seltetra.staticData.StaticMethod;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class PermissionManager {
    /**
     * Reset at the start of each request and set when Grant is tapped; onDialogDismiss reads it to
     * decide whether the dismissal itself reports noPermission.
     */
    public static boolean grantRequested = false;

    /**
     * Variant for callBack. An empty permissions array passes hasPermissions as true and goes
     * straight to doNext, so permissions[0] is only read when at least one entry exists.
     */
    public static void doPermissionTask(final Context context, final PermissionManager.callBack callback, final String[] permissions) {
        PreferenceManager.saveData(context,PreferenceKeys.SystemDialogOpened,true);
        grantRequested= false;
        // With a null context, neither the prompt nor any callback runs.
        if (context != null) {
            if (!hasPermissions(context, permissions)) {
                // Cleared again by the dismiss listener whenever the prompt closes.
                StaticMethod.isPermiationDialogOpen=true;
                Dialog mDialog = new PromptDialog(context)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setIcon(getIcon(permissions[0]))
                        .setTitleText(R.string.permission_required)
                        .setContentText(getHeaderText(permissions[0]))
                        .setOtherContentText(context.getString(getSubText(permissions[0])))
                        .setPositiveListener(R.string.grant_access, new PromptDialog.OnPositiveListener() {
                            @Override
                            public void onClick(PromptDialog dialog) {
                                // If the activity is no longer alive, tapping Grant does nothing
                                // and the prompt stays open.
                                if (canShowPrompt(context)) {
                                    dialog.dismiss();
                                    // From here the outcome is reported by the PermissionHandler
                                    // below instead of by the dismiss listener.
                                    grantRequested = true;
                                    Permissions.check(context, permissions
                                            , null, null, new PermissionHandler() {
                                        @Override
                                        public void onDenied(Context context, ArrayList deniedPermissions) {
                                            super.onDenied(context, deniedPermissions);
                                            // Permissions are checked again so partial grants are
                                            // visible; for example, with CAMERA granted and
                                            // RECORD_AUDIO denied, isAllGranted is false.
                                            boolean isAllGranted = hasPermissions(context, permissions);
                                            callback.noPermission(isAllGranted);
                                        }

                                        @Override
                                        public void onGranted() {
                                            callback.doNext();
                                        }
                                    });
                                }
                            }
                        })
                        .setNegativeListener(context.getString(R.string.not_now), dialog -> {
                            // Goes through dismissAndDeny, which reports noPermission(false) only
                            // while the activity is alive.
                            dismissAndDeny(context, callback, dialog);
                        });
                // Every dismissal except the one after Grant calls noPermission. After Grant, the
                // permission result alone reports the outcome.
                mDialog.setOnDismissListener(dialog -> {
                    onDialogDismiss(callback, dialog);
                });
                // For a non-Activity or finishing context the prompt is built but never shown, and
                // no callback fires.
                if (isActivityAlive(context))
                    mDialog.show();


            } else {
                // Already held: doNext runs synchronously with no prompt, and
                // isPermiationDialogOpen is left unchanged.
                callback.doNext();
            }
        }
    }


    /**
     * Variant for callBackWithDismiss. Every prompt dismissal while the activity is alive calls
     * onDismiss, including the one right after Grant, in addition to doNext or noPermission from
     * the permission result.
     */
    public static void doPermissionTask(final Context context, final PermissionManager.callBackWithDismiss callback, final String[] permissions) {
        PreferenceManager.saveData(context,PreferenceKeys.SystemDialogOpened,true);
        grantRequested= false;
        if (context != null) {
            if (!hasPermissions(context, permissions)) {
                StaticMethod.isPermiationDialogOpen=true;
                Dialog mDialog = new PromptDialog(context)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setIcon(getIcon(permissions[0]))
                        .setTitleText(context.getString(R.string.permission_required))
                        .setContentText(getHeaderText(permissions[0]))
                        .setOtherContentText(context.getString(getSubText(permissions[0])))
                        .setPositiveListener(context.getString(R.string.grant_access), new PromptDialog.OnPositiveListener() {
                            @Override
                            public void onClick(PromptDialog dialog) {
                                if (canShowPrompt(context)) {
                                    dialog.dismiss();
                                    grantRequested = true;

                                    Permissions.check(context, permissions
                                            , null, null, new PermissionHandler() {
                                        @Override
                                        public void onDenied(Context context, ArrayList deniedPermissions) {
                                            super.onDenied(context, deniedPermissions);
                                            boolean isAllGranted = hasPermissions(context, permissions);

                                            // SystemDialogOpened is written again after the system
                                            // result, both on denial and on grant.
                                            PreferenceManager.saveData(context,PreferenceKeys.SystemDialogOpened,true);

                                            callback.noPermission(isAllGranted);
                                        }

                                        @Override
                                        public void onGranted() {
                                            PreferenceManager.saveData(context,PreferenceKeys.SystemDialogOpened,true);

                                            callback.doNext();
                                        }
                                    });
                                }
                            }
                        })
                        .setNegativeListener(context.getString(R.string.not_now), dialog -> {
                            dismissAndDenyWithDismiss(context, callback, dialog);
                        });
                mDialog.setOnDismissListener(dialog -> {
                    onDialogDismissWithCallback(context, callback, dialog);
                });
                if (isActivityAlive(context)) {
                    mDialog.show();
                }


            } else {
                callback.doNext();
            }
        }
    }

    /**
     * Not now handler for callBackWithDismiss; it neither dismisses nor reports when the activity
     * is gone.
     */
    public static void dismissAndDenyWithDismiss(Context context, final PermissionManager.callBackWithDismiss callback, PromptDialog dialog) {
        if (isActivityAlive(context)) {
            dialog.dismiss();
            callback.noPermission(false);
        }
    }

    /**
     * Any context that is not an Activity, such as an application context, counts as not alive.
     */
    public static boolean isActivityAlive(Context context) {
        if (context instanceof FragmentActivity) {
            return !((FragmentActivity) context).isDestroyed() && !((FragmentActivity) context).isFinishing();
        } else if (context instanceof Activity) {
            return !((Activity) context).isDestroyed() && !((Activity) context).isFinishing();
        }
        return false;
    }

    public static boolean canShowPrompt(Context context) {
        return isActivityAlive(context);
    }

    /**
     * Not now handler for callBack; the same alive check decides both the dismissal and the
     * report.
     */
    public static void dismissAndDeny(Context context, final PermissionManager.callBack callback, PromptDialog dialog) {
        if (isActivityAlive(context)) {
            dialog.dismiss();
            callback.noPermission(false);
        }
    }

    /**
     * Clears the open flag and reports noPermission(false) unless Grant was tapped since the
     * request began, in which case the permission result reports the outcome.
     */
    public static void onDialogDismiss(final PermissionManager.callBack callback, DialogInterface dialog) {
        // Cleared on every dismissal, whichever button or back action caused it.
        StaticMethod.isPermiationDialogOpen=false;
        if (!grantRequested) {
            callback.noPermission(false);
        }
    }

    /**
     * Unlike onDialogDismiss, grantRequested is not consulted here; only the alive check decides
     * whether onDismiss runs.
     */
    public static void onDialogDismissWithCallback(Context context, PermissionManager.callBackWithDismiss callback, DialogInterface dialog) {
        StaticMethod.isPermiationDialogOpen=false;
        if (isActivityAlive(context)) {
            callback.onDismiss();
        }
    }

    /**
     * String.matches treats the constant as a regular expression, so its dots match any character;
     * an identical permission name still matches. The three storage permissions share one header,
     * and unknown permissions get R.string.other.
     */
    public static int getHeaderText(String permission) {
        if (permission.matches(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return (R.string.media_and_storage);
        } else if (permission.matches(Manifest.permission.READ_MEDIA_IMAGES)) {
            return (R.string.media_and_storage);
        } else if (permission.matches(Manifest.permission.READ_MEDIA_AUDIO)) {
            return (R.string.media_and_storage);
        }
        else if (permission.matches(Manifest.permission.READ_CONTACTS)) {
            return (R.string.contacts);
        } else if (permission.matches(Manifest.permission.CAMERA)) {
            return (R.string.camera);
        } else if (permission.matches(Manifest.permission.RECORD_AUDIO)) {
            return (R.string.record_audio);
        }
        return (R.string.other);

    }

    /**
     * Returns 0 instead of a drawable id for any permission not listed.
     */
    public static int getIcon(String permission) {
        if (permission.matches(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return (R.drawable.ic_storage);
        } else if (permission.matches(Manifest.permission.READ_MEDIA_IMAGES)) {
            return (R.drawable.ic_storage);
        } else if (permission.matches(Manifest.permission.READ_MEDIA_AUDIO)) {
            return (R.drawable.ic_storage);
        }
        else if (permission.matches(Manifest.permission.READ_CONTACTS)) {
            return (R.drawable.ic_contact);
        } else if (permission.matches(Manifest.permission.CAMERA)) {
            return (R.drawable.ic_photo_camera);
        } else if (permission.matches(Manifest.permission.RECORD_AUDIO)) {
            return (R.drawable.ic_speaker);
        }
        return 0;
    }

    /**
     * Any permission not listed falls back to R.string.xyz_permission_des.
     */
    public static int getSubText(String permission) {
        if (permission.matches(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return (R.string.storage_permission_des);
        } else if (permission.matches(Manifest.permission.READ_MEDIA_IMAGES)) {
            return (R.string.storage_permission_des);
        } else if (permission.matches(Manifest.permission.READ_MEDIA_AUDIO)) {
            return (R.string.storage_permission_des);
        }
        else if (permission.matches(Manifest.permission.READ_CONTACTS)) {
            return (R.string.read_contact_des);
        } else if (permission.matches(Manifest.permission.CAMERA)) {
            return (R.string.camara_permission_des);
        } else if (permission.matches(Manifest.permission.RECORD_AUDIO)) {
            return (R.string.record_audio_des);
        }
        return (R.string.xyz_permission_des);
    }

    /**
     * checkCallingOrSelfPermission also counts a calling process's grant during IPC; each check is
     * logged at verbose level, and a null context yields false.
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = false;
        if (context != null) {
            int res = context.checkCallingOrSelfPermission(permission);
            Log.v("msg","permission: "+ permission + " = \t\t"+(res == PackageManager.PERMISSION_GRANTED ? "GRANTED":"DENIED")) ;
            if (res == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                hasPermission = false;
            }
        }

        return hasPermission;
    }


    /**
     * There is no early exit, so every permission is checked and logged. An empty argument list
     * returns true, and one missing permission among several returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        boolean hasAllPermissions = true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                hasAllPermissions = false;
            }
        }
        return hasAllPermissions;
    }


    public interface callBack {
        void doNext();

        void noPermission(boolean isAllGranted);
    }

    public interface callBackWithDismiss {
        void doNext();

        void noPermission(boolean isAllGranted);

        void onDismiss();
    }

}
