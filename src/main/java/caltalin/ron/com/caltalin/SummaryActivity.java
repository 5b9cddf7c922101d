/*
 * Middle screen of the flow. It shows the selected dream titles and total cost from the intent,
 * plus savings figures and a goal time that start from fixed values, and lets the user edit any of
 * the four by tapping it. Each tap opens showEditDialog with a type key, and changeDreamValue then
 * updates both the field and its text. The summary button sends whatever the fields hold at that
 * moment to LastSummary, so edits made here carry into its calculation.
 */
package caltalin.ron.com.caltalin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;

public class SummaryActivity extends AppCompatActivity {

    private Button summaryButton;
    private Double dreamCost, totalSaving, avgSaving;
    private int goalTime;
    private TextView dreamListTextView, dreamTotalTextView, totalSavingsTextView, averageSavingsTextView, goalTimeTextView;
    private String dreamList;
    private MoneyFormat formatter;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_summary);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        summaryButton = findViewById(R.id.summaryButton);
        dreamListTextView = findViewById(R.id.dreamLabel);
        dreamTotalTextView = findViewById(R.id.dreamTotal);
        totalSavingsTextView = findViewById(R.id.savingTotal);
        averageSavingsTextView = findViewById(R.id.savingMonthTotal);
        goalTimeTextView = findViewById(R.id.goalTimeTotal);

        dreamList = getIntent().getStringExtra("DREAM_LIST");
        // A missing extra falls back to 0.0, which MoneyFormat shows as 0rb.
        dreamCost = getIntent().getDoubleExtra("DREAM_TOTAL", 0.0D);

        // These are starting values until edited. LastSummary treats avgSaving as a monthly
        // amount: it divides the remaining cost by it and then by 12.
        totalSaving = 50000000.0;
        avgSaving = 5000000.0;
        goalTime = 3;
        formatter = new MoneyFormat();

        dreamListTextView.setText(dreamList);
        dreamTotalTextView.setText(formatter.convert(dreamCost, 0));
        // Example: 50,000,000 is shown as 50jt and 5,000,000 as 5jt.
        totalSavingsTextView.setText(formatter.convert(totalSaving, 0));
        averageSavingsTextView.setText(formatter.convert(avgSaving, 0));
        goalTimeTextView.setText(goalTime+"");

        summaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent summaryIntent = new Intent(SummaryActivity.this, LastSummary.class);
                // The values are read when the button is clicked, not when the listener was set,
                // so any edits made through the dialogs are included.
                summaryIntent.putExtra("DREAM_COST", dreamCost);
                summaryIntent.putExtra("TOTAL_SAVINGS", totalSaving);
                summaryIntent.putExtra("AVG_SAVING", avgSaving);
                summaryIntent.putExtra("GOAL_TIME", goalTime);
                startActivity(summaryIntent);
            }
        });

        dreamTotalTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BigDecimal of the double gives a plain digit string such as "1200000000",
                // whereas String.valueOf would give "1.2E9", which the digits-only field could not
                // hold.
                showEditDialog("dream_total", new BigDecimal(dreamCost).toString());
            }
        });

        totalSavingsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog("dream_total_savings", new BigDecimal(totalSaving).toString());
            }
        });

        averageSavingsTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showEditDialog("avg_savings", new BigDecimal(avgSaving).toString());
            }
        });

        goalTimeTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showEditDialog("goal_time", goalTime + "");
            }
        });

    }

    /**
     * type picks which field the positive button updates and must be one of the keys handled in
     * changeDreamValue. defValue prefills the field.
     */
    public void showEditDialog(final String type, String defValue) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Estimate");

        final EditText input = new EditText(this);
        input.setText(defValue);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        alert.setView(input);
        input.requestFocus();

        alert.setPositiveButton("Edit Value", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                String result = input.getText().toString().trim().toLowerCase();

                // An empty field is ignored and the value stays unchanged.
                if (result.length() > 0) {
                    changeDreamValue(type, result);
                }

            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel sets the window to keep the soft keyboard hidden and dismisses the dialog
                // without reading the field.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.dismiss();
            }
        });

        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * An unknown type changes nothing. goal_time is parsed as an int, so values beyond int range
     * are ignored; the other types parse as double.
     */
    public void changeDreamValue(String type, String result) {
        switch (type) {
            case "dream_total":
                // The field and the label are parsed separately from the same string, so they get
                // the same value. Digit strings longer than long range still parse as a double, so
                // these cases do not throw on long input.
                dreamCost = Double.parseDouble(result);
                dreamTotalTextView.setText(formatter.convert(Double.parseDouble(result), 0));
                break;
            case "dream_total_savings":
                totalSaving = Double.parseDouble(result);
                totalSavingsTextView.setText(formatter.convert(Double.parseDouble(result), 0));
                break;
            case "avg_savings":
                avgSaving = Double.parseDouble(result);
                averageSavingsTextView.setText(formatter.convert(Double.parseDouble(result), 0));
                break;
            // As the last case it needs no break. The typed text is shown as entered, so "007"
            // displays as 007 while goalTime holds 7.
            case "goal_time":
                try {
                    goalTime = Integer.parseInt(result);
                    goalTimeTextView.setText(result);
                } catch (NumberFormatException e) {
                    // Too many digits: the old goal time stays.
                }
        }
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
