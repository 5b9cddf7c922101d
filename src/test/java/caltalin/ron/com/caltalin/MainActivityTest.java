/*
 * Drives MainActivity's grid through taps, then checks each cell's look and the list sent to
 * SelectedItemsActivity. Selected cells are expected grey with white text, unselected cells white
 * with black text.
 */
package caltalin.ron.com.caltalin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappedCellsAreSelectedInOrderAndSent() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling the main looper lets the grid lay out its cells, so getChildAt returns views; a
        // count of eight means every cell is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) activity.findViewById(R.id.dreamGrid);
        assertEquals(8, grid.getChildCount());

        // Taps 5, 1, 3, 3: the second tap on 3 unselects it, leaving Charity then Fancy Car, which
        // is tap order, not grid order.
        tap(grid, 5);
        tap(grid, 1);
        tap(grid, 3);
        tap(grid, 3);

        assertCell(grid, 5, "Charity", Color.parseColor("#808080"), Color.WHITE);
        assertCell(grid, 1, "Fancy Car", Color.parseColor("#808080"), Color.WHITE);
        assertCell(grid, 3, "Married", Color.WHITE, Color.BLACK);

        activity.findViewById(R.id.selectButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectedItemsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("Charity", "Fancy Car"), next.getStringArrayListExtra("SELECTED_DREAMS"));
    }

    private static void tap(GridView grid, int position) {
        // performItemClick reaches the grid's OnItemClickListener, with the position also passed
        // as the id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private static void assertCell(GridView grid, int position, String title, int background, int textColor) {
        GridItemView cell = (GridItemView) grid.getChildAt(position);
        TextView text = (TextView) cell.findViewById(R.id.text);
        assertEquals(title, text.getText().toString());
        assertEquals(textColor, text.getCurrentTextColor());
        // The background is read as a ColorDrawable, so a layout that sets a different drawable
        // type fails here with a ClassCastException.
        assertEquals(background, ((ColorDrawable) cell.findViewById(R.id.gridLayout).getBackground()).getColor());
    }
}
