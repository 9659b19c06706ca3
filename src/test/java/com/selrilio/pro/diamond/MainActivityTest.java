/*
 * Exercises MainActivity with Robolectric: the name box, three stepper rows (kc, vang, theluc),
 * the hack button, the status line and the dialogs it opens. State passes between app and test
 * through PrefsHelper on the test Application, which Robolectric replaces for every test, so each
 * test starts with nothing stored. storeRequest writes a saved request whose time is set back by a
 * chosen age. The activity opened afterwards uses that age to either restore the request or report
 * an overload. Network state comes from the shadow ConnectivityManager, which reports a connection
 * unless a test clears it.
 */
package com.selrilio.pro.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One hour in milliseconds, the unit used to age the stored request time.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * texts must follow the order of ids and have at least five entries, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void assertScreen(MainActivity activity, String... texts) {
        int[] ids = {R.id.tv_status, R.id.edt_name, R.id.kc, R.id.vang, R.id.theluc};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(activity, ids[i]));
        }
    }

    private void storeRequest(long age) {
        PrefsHelper.putBoolean(app, "ok", true);
        PrefsHelper.putString(app, "hack", "Bob");
        // time is now minus age, so age is how old the request looks when the activity next opens.
        PrefsHelper.putLong(app, "time", System.currentTimeMillis() - age);
        PrefsHelper.putString(app, "kc", "2000");
        PrefsHelper.putString(app, "vang", "3000");
        PrefsHelper.putString(app, "theluc", "4000");
    }

    @Test
    public void opensWithStoredNameAndZeroBoxes() {
        PrefsHelper.putString(app, "name", "Alice");
        assertScreen(open(), "", "Alice", "0", "0", "0");
    }

    @Test
    public void steppersAddAndTakeOffAThousandAndStopAtZero() {
        MainActivity activity = open();
        // Each row holds the minus view, the box and the plus view, in that order.
        int[][] rows = {{R.id.tvtru1, R.id.kc, R.id.tvcong1},
                {R.id.tv_tru2, R.id.vang, R.id.tv_cong2}, {R.id.tv_tru3, R.id.theluc, R.id.tv_cong3}};
        for (int[] row : rows) {
            TextView minus = activity.findViewById(row[0]);
            EditText box = activity.findViewById(row[1]);
            box.setText("");
            // The box was emptied first; plus treats an empty box as 0, so one click gives 1000.
            activity.findViewById(row[2]).performClick();
            assertEquals("1000", text(activity, row[1]));
            assertEquals(R.drawable.selecter_button_coypy, shadowOf(minus.getBackground()).getCreatedFromResId());
            minus.performClick();
            assertEquals("0", text(activity, row[1]));
            // A second minus at 0 keeps 0, so the count never goes below zero.
            minus.performClick();
            assertEquals("0", text(activity, row[1]));
            // The minus background is selecter_button_coypy above zero and goes back to tru at
            // zero.
            assertEquals(R.drawable.tru, shadowOf(minus.getBackground()).getCreatedFromResId());
            box.setText("");
            // Unlike plus, minus leaves an empty box empty instead of treating it as 0.
            minus.performClick();
            assertEquals("", text(activity, row[1]));
        }
    }

    @Test
    public void hackNeedsANameThenSavesTheRequest() {
        MainActivity activity = open();
        activity.findViewById(R.id.hack).performClick();
        assertEquals("Enter Username", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsHelper.getBoolean(app, "ok"));
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) activity.findViewById(R.id.edt_name)).setText("Bob");
        activity.findViewById(R.id.tvcong1).performClick();
        // Taken before the click, so the saved time must be no earlier than this.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.hack).performClick();
        assertEquals(activity.getString(R.string.hack), text(activity, R.id.tv_status));
        assertTrue(PrefsHelper.getBoolean(app, "ok"));
        assertEquals("Bob", PrefsHelper.getString(app, "hack"));
        assertTrue(PrefsHelper.getLong(app, "time") >= before);
        // The boxes are saved as their text: kc holds the 1000 from one plus click, and the others
        // stay 0.
        assertEquals("1000", PrefsHelper.getString(app, "kc"));
        assertEquals("0", PrefsHelper.getString(app, "vang"));
        assertEquals("0", PrefsHelper.getString(app, "theluc"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please wait for results after 24 hours",
                ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
    }

    @Test
    public void rateDialogOpensStoreOrCloses() {
        MainActivity activity = open();
        ((EditText) activity.findViewById(R.id.edt_name)).setText("Bob");
        activity.findViewById(R.id.hack).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btnRate).performClick();
        assertFalse(rate.isShowing());
        // getNextStartedActivity removes the intent it returns, so the null check after cancel
        // sees only activities started later.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.selrilio.pro.diamond", store.getDataString());

        activity.findViewById(R.id.hack).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btnrateCancel).performClick();
        assertFalse(again.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void requestJustUnder32HoursOldIsRestored() {
        // One minute inside the 32-hour limit, so the request is restored without a dialog. The
        // paired test uses one minute past the limit, a margin the test's own run time cannot
        // cross.
        storeRequest(32 * HOUR - 60000);
        MainActivity activity = open();
        assertNull(ShadowDialog.getLatestDialog());
        assertScreen(activity, activity.getString(R.string.hack), "Bob", "2000", "3000", "4000");
    }

    @Test
    public void requestOver32HoursOldShowsOverloadAndEitherButtonClears() {
        for (int button : new int[] {R.id.btnOk, R.id.btnhuy}) {
            // Stored again on every pass because the previous pass's button cleared it.
            storeRequest(32 * HOUR + 60000);
            MainActivity activity = open();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Error. Server App is overloaded .Please try again",
                    ((TextView) dialog.findViewById(R.id.hacktv)).getText().toString());
            assertEquals("", text(activity, R.id.tv_status));
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            // Either button closes the dialog and clears the stored request, setting ok back to
            // false and hack to empty.
            assertFalse(PrefsHelper.getBoolean(app, "ok"));
            assertEquals("", PrefsHelper.getString(app, "hack"));
        }
    }

    @Test
    public void withoutNetworkStatusAsksForItAndHackDoesNothing() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the connectivity check reads offline, the case
        // NetworkUtils.isNetworkAvailable returns false for.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = open();
        TextView status = activity.findViewById(R.id.tv_status);
        assertEquals("Please turn on the network connection", status.getText().toString());
        assertEquals(app.getColor(R.color.dor), status.getCurrentTextColor());

        ((EditText) activity.findViewById(R.id.edt_name)).setText("Bob");
        activity.findViewById(R.id.hack).performClick();
        // Even with a name typed, hack shows no toast or dialog and stores nothing while offline.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(PrefsHelper.getBoolean(app, "ok"));
    }
}
