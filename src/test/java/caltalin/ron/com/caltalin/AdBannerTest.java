/*
 * Checks that SelectedItemsActivity, SummaryActivity and LastSummary each show a visible banner
 * under R.id.adView and drive it through their lifecycle. A Robolectric shadow on AdView records
 * every loadAd, pause, resume and destroy call in order. Each screen is run from setup through
 * pause, stop and destroy, and its recorded calls are then compared.
 */
package caltalin.ron.com.caltalin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadow.api.Shadow.extract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * instrumentedPackages makes Robolectric instrument the ad package, which the shadow needs in
 * order to apply to AdView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdBannerTest.RecordingAdView.class, instrumentedPackages = "com.google.android.gms.ads")
public class AdBannerTest {

    /** Records what a screen asks of its banner. */
    @Implements(AdView.class)
    public static class RecordingAdView extends ShadowView {
        /**
         * There is one list per shadow, and so one per banner view; entries follow the order in
         * which the screen makes its calls.
         */
        final List<String> calls = new ArrayList<String>();

        @Implementation
        protected void loadAd(AdRequest request) {
            calls.add("load");
        }

        @Implementation
        protected void pause() {
            calls.add("pause");
        }

        @Implementation
        protected void resume() {
            calls.add("resume");
        }

        @Implementation
        protected void destroy() {
            calls.add("destroy");
        }
    }

    @Test
    public void eachScreenLoadsItsBannerAndCarriesItThroughItsLife() {
        // One intent serves all three screens. The empty SELECTED_DREAMS list is enough for
        // SelectedItemsActivity, and the other two screens get no extras of their own.
        Intent intent = new Intent().putStringArrayListExtra("SELECTED_DREAMS", new ArrayList<String>());
        for (Class<? extends Activity> screen : Arrays.asList(SelectedItemsActivity.class, SummaryActivity.class, LastSummary.class)) {
            // setup runs create, start and resume, so the recorded calls must begin with load and
            // then resume.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            View banner = controller.get().findViewById(R.id.adView);
            assertEquals(View.VISIBLE, banner.getVisibility());
            controller.pause().stop().destroy();
            RecordingAdView recorded = extract(banner);
            // stop adds nothing, so pause is followed directly by destroy. The screen's simple
            // name is the failure message, which shows which screen broke the order.
            assertEquals(screen.getSimpleName(), Arrays.asList("load", "resume", "pause", "destroy"), recorded.calls);
        }
    }
}
