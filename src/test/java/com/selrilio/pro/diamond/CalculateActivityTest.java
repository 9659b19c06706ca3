/*
 * Drives CalculateActivity under Robolectric. Each test builds a fresh resumed activity, types
 * into one of two boxes and clicks that box's button, then inspects the latest dialog or toast.
 * The diamond box goes with btn1 and the USD box with btn2. Valid input opens a result dialog,
 * while empty or trailing-dot input gives a "wrong" toast. One test installs a package in the
 * shadow package manager to check the redirect to MainActivity. The last test calls the static
 * tier conversion directly through its static amount and diamonds fields.
 */
package com.selrilio.pro.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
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
public class CalculateActivityTest {

    private CalculateActivity open() {
        return Robolectric.buildActivity(CalculateActivity.class).setup().get();
    }

    /**
     * Returns the newest dialog of the whole test, not just of this click. It is null only while
     * no dialog has been shown yet, which is how callers detect a rejected input.
     */
    private Dialog calculate(CalculateActivity activity, int box, int button, String input) {
        ((EditText) activity.findViewById(box)).setText(input);
        activity.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void diamondBoxShowsTicketsNeeded() {
        Dialog dialog = calculate(open(), R.id.edt_diamond, R.id.btn1, "100");
        // The trailing .0 shows the count is printed as a floating-point value, and btnRate is
        // hidden in this result dialog.
        assertEquals("Ticket need to buy 100 :3920.0", message(dialog));
        assertEquals(View.GONE, dialog.findViewById(R.id.btnRate).getVisibility());
    }

    @Test
    public void usdBoxShowsDiamondsBought() {
        Dialog dialog = calculate(open(), R.id.edt_usd, R.id.btn2, "30");
        assertEquals("Ticket get to buy 30 Diamond :1134.0", message(dialog));
    }

    @Test
    public void emptyOrDottedInputShowsWrong() {
        CalculateActivity activity = open();
        int[][] boxes = {{R.id.edt_diamond, R.id.btn1}, {R.id.edt_usd, R.id.btn2}};
        for (int[] box : boxes) {
            for (String input : new String[] {"", "5."}) {
                // Cleared on each pass so the toast checked comes from this click, not from the
                // previous input.
                ShadowToast.reset();
                assertNull(calculate(activity, box[0], box[1], input));
                assertEquals("wrong", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void cancelClosesResult() {
        Dialog dialog = calculate(open(), R.id.edt_diamond, R.id.btn1, "5");
        dialog.findViewById(R.id.btnrateCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void installedGameRedirectsToMainScreen() {
        CalculateActivity stays = open();
        assertNull(shadowOf(stays).getNextStartedActivity());
        assertFalse(stays.isFinishing());

        PackageInfo game = new PackageInfo();
        game.packageName = "com.vng.mlbbvn";
        // Installed only after the first activity has opened. That activity sees the package
        // missing and the next one sees it present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        CalculateActivity leaves = open();
        assertEquals(MainActivity.class.getName(),
                shadowOf(leaves).getNextStartedActivity().getComponent().getClassName());
        assertTrue(leaves.isFinishing());
    }

    private static float diamondsFor(float amount) {
        // amount and diamonds are static and keep their values between calls, so diamonds is
        // zeroed before each conversion.
        CalculateActivity.diamonds = 0;
        CalculateActivity.amount = amount;
        CalculateActivity.applyPrice9999();
        return CalculateActivity.diamonds;
    }

    /**
     * Expected totals: 250 gives 2 × 3920 + 1910 = 9750, and 50 gives 1910.
     */
    @Test
    public void tiersConvertFromTheLargestDownCarryingTheRemainder() {
        // 2 x 99.99 leaves 50.02: one 49.99 tier, the rest too small
        assertEquals(2 * 3920 + 1910, diamondsFor(250), 0);
        // exactly 50 buys one 49.99 tier
        assertEquals(1910, diamondsFor(50), 0);
    }
}
