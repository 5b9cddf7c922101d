/*
 * Shows the eight catalogue dreams on a grid and keeps the tapped titles in the order they were
 * first picked. The adapter draws each cell from two parallel arrays and asks the selection list
 * whether to draw that cell as selected. The click listener toggles a title in that list and
 * redraws only the tapped cell. The button copies the list into the intent for
 * SelectedItemsActivity.
 */
package caltalin.ron.com.caltalin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Launcher screen. It shows the dreams of the catalogue on a grid; tapping a cell selects it, or
 * unselects it, and the button sends the selected titles, in the order picked, to
 * SelectedItemsActivity.
 */
public class MainActivity extends AppCompatActivity {

    // The catalogue of SelectedItemsActivity: its keys, and the icon names GridItemView maps.
    private static final String[] TITLES = {"Luxury House", "Fancy Car", "Travel The World", "Married",
            "Education", "Charity", "Passive Income", "Debt Freedom"};
    /**
     * Must stay index-aligned with TITLES, because the adapter reads both arrays at the same
     * position. One entry too many or too few gives a wrong icon or an
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] IMAGES = {"house.png", "car.png", "travel.png", "married.png",
            "education.png", "charity.png", "passive.png", "debt.png"};

    /**
     * Holds titles, not positions, in selection order. It is the one piece of state that getView,
     * the click listener and the button all share.
     */
    private ArrayList<String> selectedStrings = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        GridView dreamGrid = findViewById(R.id.dreamGrid);
        dreamGrid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Object getItem(int position) {
                return TITLES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as it is; display then sets its title, icon and
                // selection state again, so nothing carries over from the position it last showed.
                GridItemView cell = (convertView == null) ? new GridItemView(MainActivity.this) : (GridItemView) convertView;
                cell.display(TITLES[position], IMAGES[position], selectedStrings.contains(TITLES[position]));
                return cell;
            }
        });

        // A tap selects the dream, or unselects it when it was selected.
        dreamGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String title = TITLES[position];
                // remove returns false when the title is absent, so one call both unselects and
                // detects a new pick. For example, taps on 5, 1, 3, 3 leave [Charity, Fancy Car].
                if (!selectedStrings.remove(title)) {
                    selectedStrings.add(title);
                }
                ((GridItemView) view).display(selectedStrings.contains(title));
            }
        });

        Button selectButton = findViewById(R.id.selectButton);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectedIntent = new Intent(MainActivity.this, SelectedItemsActivity.class);
                // Passes a new list, so the extra keeps the selection as it stood at the click
                // even if later taps change selectedStrings.
                selectedIntent.putStringArrayListExtra("SELECTED_DREAMS", new ArrayList<String>(selectedStrings));
                startActivity(selectedIntent);
            }
        });
    }

}
