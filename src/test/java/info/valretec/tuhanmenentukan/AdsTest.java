/*
 * Robolectric tests of the ad and analytics wiring around the grid, checked through the log lines
 * that the ad and analytics classes write. Each test first sets MainActivity's static flags,
 * because they carry over between tests. It then builds the activities and taps or backs out as a
 * user would.
 */
package info.valretec.tuhanmenentukan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * True if any line logged under the tag has exactly this message. ShadowLog keeps lines until
     * it is reset, so earlier steps in the same test also count.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    private static void tapFirstCell(MainActivity grid) {
        GridView cells = grid.findViewById(R.id.category_gridview);
        // Idling lets the grid lay out its cells first; before that, getChildAt(0) can be null.
        ShadowLooper.idleMainLooper();
        cells.performItemClick(cells.getChildAt(0), 0, 0);
    }

    @Test
    public void admobBannerShowsOnceLoadedAndTheSplashsInterstitialOnATap() throws InterruptedException {
        // The splash overwrites these flags: SplashTest shows it sets admob to 1, so the banner is
        // expected visible here even though admob is 0. The grid is then built from the exact
        // intent the splash starts.
        MainActivityTest.setFlags(0, 0, 0);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent started = RunApp.nextStarted(splash);
        MainActivity grid = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, grid.findViewById(R.id.admob).getVisibility());

        tapFirstCell(grid);
        // The logged unit must equal the admob_inters string, which shows the tap used the
        // interstitial that the splash set up and loaded.
        assertTrue(logged("InterstitialAd", "shown " + grid.getString(R.string.admob_inters)));
    }

    @Test
    public void startAppBannerModeAddsItsBannerAndShowsItsAds() {
        MainActivityTest.setFlags(1, 1, 0);
        MainActivity grid = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, grid.findViewById(R.id.admob).getVisibility());
        ViewGroup frame = grid.findViewById(R.id.frame_startapp);
        assertTrue(frame.getChildAt(0) instanceof Banner);

        tapFirstCell(grid);
        assertTrue(logged("StartApp", "ad"));
        // The reset means the next check sees only what the page's back press logs, not the line
        // left by the tap.
        ShadowLog.reset();
        Robolectric.buildActivity(WebActivity.class).setup().get().onBackPressed();
        assertTrue(logged("StartApp", "ad"));
    }

    @Test
    public void analyticsReportsTheGridsStartAndStopThroughTheAppTracker() {
        // Admob is off and analytics on, since setFlags sets it to 1. destroy takes the activity
        // through stop, so the stop report is expected by then.
        MainActivityTest.setFlags(0, 0, 1);
        ActivityController<MainActivity> grid = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(logged("GoogleAnalytics", "APP_TRACKER start MainActivity"));
        grid.destroy();
        assertTrue(logged("GoogleAnalytics", "APP_TRACKER stop MainActivity"));
    }
}
