/*
 * Robolectric tests of DialogUtil hosted by a started StartingActivity. Each call shows a
 * notification dialog, runs the main looper and reads the window of the dialog found under the tag
 * "dialog". The tests check how the type number and alert id set the action button's label, image
 * and visibility, the theme of the alert builder, and the refusal of a host activity that is not
 * the dialog's listener.
 */
package com.mivinia.officialguide.core.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mivinia.officialguide.R;
import com.mivinia.officialguide.core.StartingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    private final Activity activity = Robolectric.setupActivity(StartingActivity.class);

    private View show(int type, String alertId) {
        DialogUtil.showNotificationDialog(activity, "Title", "Message", type, alertId);
        // The dialog is added through a fragment transaction, so the looper must run before the
        // fragment can be found.
        shadowOf(getMainLooper()).idle();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog"))
                .getDialog().getWindow().getDecorView();
    }

    @Test
    public void notificationDialogTakesTheTypesLabelAndImage() {
        // Type 15 should label the button push_show and use the memento image, while type 6 gets
        // the plain ok label.
        View memento = show(15, "7");
        assertEquals(activity.getString(R.string.push_show),
                ((Button) memento.findViewById(R.id.dialog_ok)).getText().toString());
        assertEquals(R.drawable.notification_memento, shadowOf(
                ((ImageView) memento.findViewById(R.id.dialog_image)).getDrawable()).getCreatedFromResId());

        assertEquals(activity.getString(R.string.ok),
                ((Button) show(6, "7").findViewById(R.id.dialog_ok)).getText().toString());
    }

    @Test
    public void actionButtonHidesForTypes8And1009AndForNoIdUnlessType15() {
        assertEquals(View.GONE, show(8, "7").findViewById(R.id.dialog_ok).getVisibility());
        assertEquals(View.GONE, show(1009, "7").findViewById(R.id.dialog_ok).getVisibility());
        // A null alert id hides the button for type 4 but not for type 15.
        assertEquals(View.GONE, show(4, null).findViewById(R.id.dialog_ok).getVisibility());
        assertEquals(View.VISIBLE, show(15, null).findViewById(R.id.dialog_ok).getVisibility());
    }

    @Test
    public void alertDialogBuilderUsesThemeDialog() {
        assertEquals(R.style.ThemeDialog, ((ContextThemeWrapper) DialogUtil
                .getAlertDialogBuilder(activity).getContext()).getThemeResId());
    }

    @Test
    public void pushDialogRefusesAHostThatIsNotItsListener() {
        Activity plain = Robolectric.setupActivity(Activity.class);
        DialogUtil.showNotificationDialog(plain, "Title", "Message", 4, "7");
        // The exception appears only while the looper runs, so the host check happens in the
        // queued work and not inside the showNotificationDialog call.
        assertThrows(IllegalArgumentException.class, () -> shadowOf(getMainLooper()).idle());
    }
}
