/*
 * Opens LastSummary with fixed cost, savings and monthly-saving extras and checks the years-needed
 * text, the headline and the inflation line. A second case gives a zero monthly saving.
 */
package caltalin.ron.com.caltalin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LastSummaryTest {

    @Test
    public void showsYearsNeededAndCostGrownByInflation() {
        // 15.83 equals (1,000,000,000 − 50,000,000) / 5,000,000 = 190 months, divided by 12.
        LastSummary activity = open(1000000000.0, 50000000.0, 5000000.0);
        assertEquals("15.83 Years", text(activity, R.id.estimateTime));
        assertEquals("Total value of your dreams:1M, so you'll need around ", text(activity, R.id.heading1));
        assertEquals("If average inflation rate each year is 10%, so 1M right now will be valued as 2.5M in 15.83 Years",
                text(activity, R.id.heading4));
    }

    @Test
    public void noMonthlySavingNeedsEndlessYears() {
        LastSummary activity = open(1000000000.0, 50000000.0, 0.0);
        // The expected text is Java's string for positive infinity, which double division by zero
        // yields.
        assertEquals("Infinity Years", text(activity, R.id.estimateTime));
    }

    private static LastSummary open(double cost, double savings, double monthly) {
        // GOAL_TIME goes in as an int while the money extras are doubles. The key types must match
        // what LastSummary reads, or it sees defaults.
        Intent intent = new Intent().putExtra("DREAM_COST", cost).putExtra("TOTAL_SAVINGS", savings)
                .putExtra("AVG_SAVING", monthly).putExtra("GOAL_TIME", 3);
        return Robolectric.buildActivity(LastSummary.class, intent).setup().get();
    }

    private static String text(LastSummary activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
