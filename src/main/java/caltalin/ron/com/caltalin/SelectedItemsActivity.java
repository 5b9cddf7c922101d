/*
 * Shows the dreams chosen on the previous screen as an editable list and passes their combined
 * titles and cost to SummaryActivity. Titles arrive in the SELECTED_DREAMS extra and are resolved
 * through a fixed title-to-DreamObject map into selectedDreams, which the LazyAdapter draws.
 * Tapping a row opens a cost dialog that changes that DreamObject in place. The Next button then
 * walks the current list, so the edited costs are the ones summed and sent. The adapter must exist
 * before loadDreamList runs, because loading hands the new list to it.
 */
package caltalin.ron.com.caltalin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectedItemsActivity extends AppCompatActivity {

    private Button nextButton;
    /**
     * Title-to-DreamObject lookup, built fresh in each onCreate. The list holds these same
     * objects, so an edited cost also changes the map's entry.
     */
    private HashMap mHashMap;
    private ListView dreamList;
    private LazyAdapter adapter;
    /**
     * loadDreamList replaces this list wholesale. The listeners read the field when clicked, so
     * they see the loaded list and not the empty one given to the adapter at construction.
     */
    private ArrayList<DreamObject> selectedDreams;
    private ArrayList<String> selectedStrings;
    private String dreamListLabel = "";
    private double dreamTotal = 0;
    private TextView mTextView;
    private ImageView imgView;
    private LinearLayout container;
    private AdView mAdView;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        selectedDreams = new ArrayList<DreamObject>();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        /** Hash Map **/
        mHashMap = new HashMap<String, DreamObject>();
        // Keys must equal the titles sent in SELECTED_DREAMS exactly. Costs are whole currency
        // units; for example, 800,000,000 is shown as 800jt.
        mHashMap.put("Luxury House", new DreamObject("Luxury House", 800000000L, "house.png"));
        mHashMap.put("Fancy Car", new DreamObject("Fancy Car", 400000000L, "car.png"));
        mHashMap.put("Travel The World", new DreamObject("Travel The World", 400000000L, "travel.png"));
        mHashMap.put("Married", new DreamObject("Married", 300000000L, "married.png"));
        mHashMap.put("Education", new DreamObject("Education", 200000000L, "education.png"));
        mHashMap.put("Charity", new DreamObject("Charity", 50000000L, "charity.png"));
        mHashMap.put("Passive Income", new DreamObject("Passive Income", 400000000L, "passive.png"));
        mHashMap.put("Debt Freedom", new DreamObject("Debt Freedom", 300000000L, "debt.png"));

        /** Get all selected items **/
        selectedStrings = getIntent().getStringArrayListExtra("SELECTED_DREAMS");

        /** Create adapter **/
        adapter = new LazyAdapter(this, selectedDreams);


        /** Set Adapter **/
        dreamList = findViewById(R.id.dreamList);
        dreamList.setAdapter(adapter);

        nextButton = findViewById(R.id.nextButton);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Label and total are reset on every click, so repeated taps, for example after
                // going back and editing a cost, do not add up.
                dreamListLabel = "";
                dreamTotal = 0;

                // Example: Luxury House and Fancy Car give the label "Luxury House, Fancy Car" and
                // a total of 1,200,000,000, sent as a double under DREAM_TOTAL.
                for (int i = 0; i < selectedDreams.size(); i++) {
                    DreamObject dream = selectedDreams.get(i);
                    if (i > 0) {
                        dreamListLabel += ", ";
                    }
                    dreamListLabel += dream.getTitle();
                    dreamTotal += dream.getCost();
                }

                Intent summaryIntent = new Intent(SelectedItemsActivity.this, SummaryActivity.class);
                summaryIntent.putExtra("DREAM_LIST", dreamListLabel);
                summaryIntent.putExtra("DREAM_TOTAL", dreamTotal);
                startActivity(summaryIntent);

            }
        });


        /*** Populate Adapter **/
        loadDreamList();

        dreamList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showEditDialog(position);
            }
        });

    } // End onCreate

    /**
     * Requires selectedStrings to be non-null. A title not in the map gives null, and the log call
     * then throws. A title listed twice adds the same object twice, so one edit changes both rows
     * and its cost counts twice in the total.
     */
    private void loadDreamList() {

        selectedDreams = new ArrayList<DreamObject>();

        // Add Selected Dreams
        for (int i = 0; i < selectedStrings.size(); i++) {
            DreamObject dreamO = (DreamObject) mHashMap.get(selectedStrings.get(i));
            Log.e("hhh", "Add Dream Object >>>> " + dreamO.getTitle());
            selectedDreams.add(dreamO);
        }

        Log.e("gg", "Selected Dreams Size .... " + selectedDreams.size());

        // setData does not notify, so notifyDataSetChanged follows to make the ListView re-read
        // the count and rows.
        adapter.setData(selectedDreams);
        adapter.notifyDataSetChanged();
        dreamList.invalidateViews();
        dreamList.refreshDrawableState();

    }

    /**
     * The field takes digits only and starts with the current cost, and the keyboard is forced
     * open. Empty input and values outside the long range are ignored.
     */
    public void showEditDialog(final int index) {
        // index is the clicked row position. It lines up with selectedDreams because the adapter
        // shows that list in order.
        DreamObject selectedObj = selectedDreams.get(index);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Edit Cost");

        final EditText input = new EditText(this);
        input.setText(selectedObj.getCost() + "");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        alert.setView(input);
        input.requestFocus();

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open for the number field. Each button hides it again through the
        // same manager.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        alert.setPositiveButton("Edit Cost", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                String result = input.getText().toString().trim().toLowerCase();
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

                Log.e("RESULT", ">>>>>> RES : " + result);

                if (result.length() > 0) {
                    try {
                        // The typed value becomes the row's new cost. Leading zeros are accepted,
                        // so "0050" becomes 50.
                        changeDreamCost(index, Long.parseLong(result));
                    } catch (NumberFormatException e) {
                        // Too many digits: the old cost stays.
                    }
                }

            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.dismiss();
            }
        });

        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Changes the DreamObject in place, so the list size stays the same and invalidateViews is
     * enough to redraw the rows with the new cost through getView. The total is not stored here;
     * it is recomputed when Next is pressed.
     */
    public void changeDreamCost(int index, Long newCost) {
        DreamObject dreamObject = selectedDreams.get(index);
        dreamObject.setCost(newCost);

        dreamList.invalidateViews();
        dreamList.refreshDrawableState();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
