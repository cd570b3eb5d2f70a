/*
 * Robolectric tests of the grid screen: its cells, what a tap opens, and the press-back-twice
 * exit. Each test starts from a freshly built grid whose static flags are reset first. The cells
 * are laid out by idling the main looper before any test looks at them. The tap helper follows the
 * intent the grid starts and builds the page activity from it.
 */
package info.valretec.tuhanmenentukan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private GridView grid;

    /** MainActivity's flags are static and outlive a test: each test sets them as Splash does. */
    static void setFlags(int startApp, int startAppBin, int admob) {
        MainActivity.setStartApp(startApp);
        MainActivity.setStartApp_Bin(startAppBin);
        MainActivity.setStartApp_In(0);
        MainActivity.setStartApp_Out(0);
        MainActivity.setAdmob(admob);
        MainActivity.setAnalityc(1);
        MainActivity.setLowHight(1);
    }

    @Before
    public void openGrid() {
        setFlags(0, 0, 1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.category_gridview);
        // Without this idle the grid has no children yet, and getChildAt returns null.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsOneCellPerImageWithItsNameAndImage() {
        // Three cells are expected, in the order Home, About, Links.
        assertEquals(3, grid.getChildCount());
        String[] names = {"Home", "About", "Links"};
        for (int i = 0; i < names.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.txtGrid)).getText().toString());
            ImageView image = cell.findViewById(R.id.imgGrid);
            // The cast expects a BitmapDrawable. Any other drawable fails the test with a
            // ClassCastException instead of an assertion.
            assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
            assertEquals(image.getWidth(), image.getHeight());
        }
    }

    @Test
    public void tapOpensTheCellsPageWithItsTitle() {
        WebActivity page = tap(1);
        assertEquals("About", page.getTitle().toString());
        // Cell position 1 (About) maps to html/2_about.html, so page file numbers run one ahead of
        // positions.
        assertEquals("file:///android_asset/html/2_about.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
        // The grid is expected to slide the page in from the right as it starts it.
        assertEquals(R.anim.right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.left_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        // Cell 0 (Home) is expected to get the app name as its title rather than its cell name.
        assertEquals(activity.getString(R.string.app_name), tap(0).getTitle().toString());
    }

    private WebActivity tap(int position) {
        // The position is passed as the row id as well, and the started intent is read from the
        // grid's shadow.
        grid.performItemClick(grid.getChildAt(position), position, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void backTwiceWithin1500msExits() {
        activity.onBackPressed();
        assertEquals("Please press BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Advancing 1500 ms lets the first press's window lapse, so the second press again only
        // shows the toast. The third press comes at once, falls inside the window and finishes the
        // activity.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // The toast record is cleared so the next check can only pass on a toast shown by the
        // second press.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Please press BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
