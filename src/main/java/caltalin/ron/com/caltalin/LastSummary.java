/*
 * Final screen of the dream flow. It reads the dream cost, current savings and average saving from
 * the launching intent, estimates how many years saving will take, and shows that next to the cost
 * grown at a fixed 10% a year. onCreate must read the extras before startCalculating runs, because
 * the calculation uses those fields. The ad view is loaded once and then paused, resumed and
 * destroyed along with the activity.
 */
package caltalin.ron.com.caltalin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LastSummary extends AppCompatActivity {

    private TextView estimateTime, heading1, heading2, heading3, heading4;
    private int goalTime;
    private Double dreamCost, totalSavings, avgSavings, estimationResult, inflationResult;
    private MoneyFormat mMoneyFormat;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_last_summary);

        estimateTime = findViewById(R.id.estimateTime);
        heading1 = findViewById(R.id.heading1);
        heading2 = findViewById(R.id.heading2);
        heading3 = findViewById(R.id.heading3);
        heading4 = findViewById(R.id.heading4);

        // Missing extras fall back to zero. An average saving of zero makes the estimate Infinity,
        // or NaN when cost equals savings, and the formats below print that text.
        dreamCost = getIntent().getDoubleExtra("DREAM_COST", 0.0D);
        totalSavings = getIntent().getDoubleExtra("TOTAL_SAVINGS", 0.0D);
        avgSavings = getIntent().getDoubleExtra("AVG_SAVING", 0.0D);
        goalTime = getIntent().getIntExtra("GOAL_TIME", 0);
        mMoneyFormat = new MoneyFormat();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        startCalculating();

    }

    public void startCalculating() {
        /** Calculate initial data **/
        /* m = n / k / 12;
         * j = i + ( i * ( r / 100 ) ) * m
         * */
        estimationResult = (dreamCost - totalSavings) / avgSavings / 12;

        // Growth is simple, not compounded: 10% of today's cost is added once per estimated year.
        // With the example above, 800,000,000 + 80,000,000 × 12.5 = 1,800,000,000.
        inflationResult = dreamCost + ((dreamCost * 10 / 100) * estimationResult);

        estimateTime.setText(String.format("%.2f", estimationResult) + " Years");
        heading1.setText("Total value of your dreams:" + mMoneyFormat.convert(dreamCost, 0) + ", so you'll need around ");
        Log.e("Dream Cost >>>> ", " >>>> " + dreamCost);
        Log.e("Inflation Result >>>> ", " >>>> " + inflationResult);
        Log.e("Estimation Result >>>> ", " >>>> " + estimationResult);
        heading4.setText("If average inflation rate each year is 10%, "
                + "so "
                + mMoneyFormat.convert(dreamCost, 0) + " right now will "
                + "be valued as "
                + mMoneyFormat.convert(inflationResult, 0) + " in "
                + String.format("%.2f", estimationResult) + " Years");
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
