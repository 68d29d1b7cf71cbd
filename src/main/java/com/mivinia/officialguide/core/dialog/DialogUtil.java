/*
 * Shows dialog fragments on the platform fragment manager under a tag, first removing any fragment
 * that already holds that tag so the new dialog replaces it. showNotificationDialog picks a
 * positive label from the notification type and builds a PushDialogFragment, and
 * getAlertDialogBuilder chooses a dialog theme by API level.
 */
package com.mivinia.officialguide.core.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Build;

import com.mivinia.officialguide.R;
import com.mivinia.officialguide.core.utils.Constants;

public final class DialogUtil {

    private static final String FRAGMENT_TAG = "dialog";

    public static void showNotificationDialog(Activity activity, String title,
            String message, int type, String alertId) {
        String positiveButtonText;
        String negativeButtonText;

        // The memento type gets show/close labels; all other types get ok/cancel. The negative
        // text is picked but not passed on.
        if (type == Constants.DETAILS_MEMENTO) {
            positiveButtonText = activity.getResources().getString(
                    R.string.push_show);
            negativeButtonText = activity.getResources().getString(
                    R.string.push_close);
        } else {
            positiveButtonText = activity.getResources().getString(
                    R.string.ok);
            negativeButtonText = activity.getResources()
                    .getString(R.string.cancel);
        }

        // The host activity must implement PushDialogFragment.PushDialogListener, because the
        // fragment's onAttach throws otherwise.
        DialogFragment dialog = PushDialogFragment.createInstance(title,
                message, type, alertId, positiveButtonText);

        showDialog(activity, dialog, FRAGMENT_TAG);
    }

    @SuppressLint("CommitTransaction")
    public static void showDialog(Activity activity, DialogFragment dialog) {
        showDialog(activity, dialog, FRAGMENT_TAG);
    }

    @SuppressLint("CommitTransaction")
    public static void showDialog(Activity activity, DialogFragment dialog,
            String tag) {
        FragmentManager fm = activity.getFragmentManager();

        Fragment prevDialog = fm.findFragmentByTag(tag);
        // The removal and show each schedule a transaction, and they run in order, so the old
        // dialog is gone before the new one is added under the same tag.
        if (prevDialog != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(prevDialog);
            ft.commit();
        }

        dialog.show(fm, tag);
    }

    public static AlertDialog.Builder getAlertDialogBuilder(Context context) {
    	int theme;
    	// Lollipop and later use the app's own dialog style, and earlier versions fall back to the
    	// platform holo light theme.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    		theme = R.style.ThemeDialog;
    	} else {
    		theme = AlertDialog.THEME_HOLO_LIGHT;
    	}
    	
        return new AlertDialog.Builder(context, theme);
    }
}
