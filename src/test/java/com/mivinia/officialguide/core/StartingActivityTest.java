/*
 * Robolectric tests that start StartingActivity, run one second of its main looper and find the
 * framework DialogFragment it shows under the tag "dialog". They check the notice dialog's texts,
 * image and hidden cancel button, and that the login fragment behind it is hidden. They also cover
 * what the dialog's buttons and its dismissal do to the activity.
 */
package com.mivinia.officialguide.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivinia.officialguide.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {

    private StartingActivity activity;
    /**
     * The dialog fragment found after setup; tests compare it with later lookups and act on its
     * dialog.
     */
    private DialogFragment shown;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(StartingActivity.class);
        // Running one second of looper time lets work that is queued or delayed up to then
        // complete before the fragment is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void startShowsTheNoticeDialogOverTheHiddenLoginScreen() {
        Dialog dialog = shown.getDialog();
        assertTrue(dialog.isShowing());
        // The login screen is the support fragment in start_activity_frame_layout, and its view
        // stays GONE while the notice shows.
        assertEquals(View.GONE, activity.getSupportFragmentManager()
                .findFragmentById(R.id.start_activity_frame_layout).getView().getVisibility());
        assertEquals(activity.getString(R.string.eie_dialog_title),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(activity.getString(R.string.eie_dialog_body),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        TextView ok = dialog.findViewById(R.id.dialog_ok);
        assertEquals(activity.getString(R.string.eie_dialog_action), ok.getText().toString());
        assertTrue(ok.isShown());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
        ImageView image = dialog.findViewById(R.id.dialog_image);
        // Robolectric's drawable shadow reports the resource id the image was created from.
        assertEquals(R.drawable.notification_news, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loginButtonShowsTheDialogInPlaceOfTheOneShown() {
        activity.findViewById(R.id.login_login_btn).performClick();
        // idle runs only the work that is already due, so the click's effects complete without
        // moving the clock.
        shadowOf(getMainLooper()).idle();

        DialogFragment now = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        // A new instance under the same tag, with exactly one showing dialog overall, means the
        // old dialog was replaced rather than stacked.
        assertNotSame(shown, now);
        assertTrue(now.getDialog().isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void actionButtonOpensTheStorePage() {
        shown.getDialog().findViewById(R.id.dialog_ok).performClick();

        // Robolectric records the intent passed to startActivity instead of launching it, and
        // hands it back here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.mivinia.virtualtour", intent.getDataString());
    }

    @Test
    public void dismissingTheDialogEndsTheActivity() {
        // Dismissing the dialog directly, without a button, must still finish the activity once
        // the looper runs.
        shown.getDialog().dismiss();
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
