/*
 * Opens SelectedItemsActivity with Fancy Car and Charity, then checks the rows, cost editing
 * through the "Edit Cost" dialog, and what the next button sends to SummaryActivity. The catalogue
 * costs expected are 400jt and 50jt.
 */
package caltalin.ron.com.caltalin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectedItemsActivityTest {

    private SelectedItemsActivity activity;
    private ListView list;

    @Before
    public void openWithTwoDreams() {
        Intent intent = new Intent().putStringArrayListExtra("SELECTED_DREAMS",
                new ArrayList<String>(Arrays.asList("Fancy Car", "Charity")));
        activity = Robolectric.buildActivity(SelectedItemsActivity.class, intent).setup().get();
        list = (ListView) activity.findViewById(R.id.dreamList);
        // Idling lets the list lay out its rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsShowTitlesAndShortCosts() {
        assertEquals(2, list.getChildCount());
        assertRow(0, "Fancy Car", "400jt");
        assertRow(1, "Charity", "50jt");
    }

    @Test
    public void editedCostChangesTheRowAndEmptyChangesNothing() {
        // 1,500,000,000 should show as 1.5M in the row.
        editCost(1, "1500000000");
        assertRow(1, "Charity", "1.5M");

        // Empty input must leave the cost as it was and must not throw.
        editCost(1, "");
        assertRow(1, "Charity", "1.5M");
    }

    @Test
    public void nextSendsJoinedTitlesAndTotalWithEditedCost() {
        // Fancy Car becomes 100,000,000; with Charity's 50,000,000 the expected total is
        // 150,000,000, so the total must use edited costs.
        editCost(0, "100000000");
        activity.findViewById(R.id.nextButton).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), next.getComponent().getClassName());
        // Titles are joined with ", " in list order.
        assertEquals("Fancy Car, Charity", next.getStringExtra("DREAM_LIST"));
        // A delta of 0 is used because the sum of these whole numbers is exact in double.
        assertEquals(150000000.0, next.getDoubleExtra("DREAM_TOTAL", 0), 0);
    }

    private void editCost(int position, String cost) {
        // Tapping a row must open the edit dialog for that row.
        list.performItemClick(list.getChildAt(position), position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Edit Cost", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(cost);
        // The positive button applies the entry; idling then lets the list redraw before the rows
        // are read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertRow(int position, String title, String cost) {
        assertEquals(title, ((TextView) list.getChildAt(position).findViewById(R.id.dreamTitle)).getText().toString());
        assertEquals(cost, ((TextView) list.getChildAt(position).findViewById(R.id.dreamCost)).getText().toString());
    }
}
