/*
 * Opens SummaryActivity with a title list and a total, then checks the shown values and defaults,
 * editing through the "Estimate" dialog, and the extras sent to LastSummary. Money shows in short
 * form, while the goal time shows as a plain number.
 */
package caltalin.ron.com.caltalin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {

    private SummaryActivity activity;

    @Before
    public void openWithTwoDreams() {
        // DREAM_TOTAL is a double and must be read as one; 450,000,000 should show as 450jt.
        Intent intent = new Intent().putExtra("DREAM_LIST", "Fancy Car, Charity").putExtra("DREAM_TOTAL", 450000000.0);
        activity = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitlesTotalAndDefaults() {
        assertEquals("Fancy Car, Charity", text(R.id.dreamLabel));
        assertEquals("450jt", text(R.id.dreamTotal));
        // The intent has no savings, monthly or goal extras, so these are the screen's defaults:
        // 50jt, 5jt and 3.
        assertEquals("50jt", text(R.id.savingTotal));
        assertEquals("5jt", text(R.id.savingMonthTotal));
        assertEquals("3", text(R.id.goalTimeTotal));
    }

    @Test
    public void editedValuesAreShownAndSentAndEmptyChangesNothing() {
        // Every value field opens the same "Estimate" dialog, and each one is edited in turn.
        edit(R.id.dreamTotal, "1000000000");
        edit(R.id.savingTotal, "20000000");
        edit(R.id.savingMonthTotal, "2000000");
        edit(R.id.goalTimeTotal, "7");
        // The empty entry must leave the earlier 20jt in place.
        edit(R.id.savingTotal, "");
        assertEquals("1M", text(R.id.dreamTotal));
        assertEquals("20jt", text(R.id.savingTotal));
        assertEquals("2jt", text(R.id.savingMonthTotal));
        assertEquals("7", text(R.id.goalTimeTotal));

        activity.findViewById(R.id.summaryButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LastSummary.class.getName(), next.getComponent().getClassName());
        // The edited values travel as doubles for money and an int for GOAL_TIME, under the same
        // keys that LastSummaryTest supplies.
        assertEquals(1000000000.0, next.getDoubleExtra("DREAM_COST", 0), 0);
        assertEquals(20000000.0, next.getDoubleExtra("TOTAL_SAVINGS", 0), 0);
        assertEquals(2000000.0, next.getDoubleExtra("AVG_SAVING", 0), 0);
        assertEquals(7, next.getIntExtra("GOAL_TIME", 0));
    }

    private void edit(int id, String value) {
        // Tapping the value's own view must open the dialog.
        activity.findViewById(id).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Estimate", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the text update before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
