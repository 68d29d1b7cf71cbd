/*
 * Shows the starting layout, then posts a message to its own handler, and the handler swaps the
 * login screen fragment into the frame when the main looper delivers it. The handler holds the
 * activity only weakly, so a message that arrives after the activity is gone does nothing. The
 * activity also serves as the listener for push dialogs: the positive button opens a store page
 * through an ACTION_VIEW intent, and any dismissal finishes the activity.
 */
package com.mivinia.officialguide.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;

import com.mivinia.officialguide.R;
import com.mivinia.officialguide.core.dialog.PushDialogFragment;
import com.mivinia.officialguide.core.fragments.LoginScreenFragment;

import java.lang.ref.WeakReference;

public final class StartingActivity extends AppCompatActivity implements
        PushDialogFragment.PushDialogListener {

    public static final int MSG_TRANSIT = 1;

    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.starting_activity);

        mHandler = new MsgHandler(this);
        // Posting the message rather than calling directly defers the fragment transaction until
        // onCreate has returned and the looper reaches it.
        mHandler.sendEmptyMessage(MSG_TRANSIT);
    }

    private void goToLoginScreenFragment(boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();

        // Replace removes whatever fragment currently occupies the frame before adding the login
        // screen.
        transaction.replace(R.id.start_activity_frame_layout,
                LoginScreenFragment.getInstance());
        transaction.commit();
    }

    @Override
    public void onPositiveClick(PushDialogFragment dialog) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.mivinia.virtualtour")));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal of a push dialog shown over this activity ends the activity, whether it
        // comes from a button or the back key.
        finish();
    }

    /**
     * Static, so it keeps no implicit reference to the activity, and a queued message cannot keep
     * a destroyed activity in memory.
     */
    private static class MsgHandler extends Handler {
        private final WeakReference<StartingActivity> mParentReference;

        public MsgHandler(StartingActivity parent) {
            mParentReference = new WeakReference<StartingActivity>(parent);
        }

        @Override
        public void handleMessage(Message msg) {
            final StartingActivity parent = mParentReference.get();

            // The referent is null once the activity has been collected, and the message is then
            // dropped.
            if (parent == null) {
                return;
            }

            switch (msg.what) {
            case MSG_TRANSIT:
                parent.goToLoginScreenFragment(true);
                break;

            default:
                break;
            }
        }
    }
}
