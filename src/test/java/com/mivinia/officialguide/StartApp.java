package com.mivinia.officialguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.mivinia.officialguide.core.StartingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's start, not a test: Robolectric hosts the real StartingActivity, runs its main looper
 * for three seconds of its clock and prints what the window then shows.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Robolectric.setupActivity(StartingActivity.class);
        // Three seconds of the looper's clock lets delayed posts from startup run before the
        // window is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Only the most recent dialog is inspected; earlier ones are ignored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            System.out.println("No dialog shows.");
            return;
        }
        // Hidden buttons print as "(hidden)" rather than their text.
        for (int id : new int[] {R.id.dialog_title, R.id.dialog_content, R.id.dialog_ok, R.id.dialog_cancel}) {
            TextView view = dialog.findViewById(id);
            System.out.println(view.getResources().getResourceEntryName(id) + ": "
                    + (view.isShown() ? "\"" + view.getText() + "\"" : "(hidden)"));
        }
    }
}
