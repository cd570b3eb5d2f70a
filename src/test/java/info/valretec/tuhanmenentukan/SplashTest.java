/*
 * Robolectric tests of the splash: what it writes into MainActivity's static flags, how big it
 * makes its logo, and when it does or does not open the grid. The flags are preset to values the
 * splash must overwrite, so the checks prove it copied them. RunApp.nextStarted waits up to 4 s
 * for the delayed start.
 */
package info.valretec.tuhanmenentukan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void copiesTheFlagsThenOpensTheGridAfterItsDelay() throws InterruptedException {
        MainActivityTest.setFlags(1, 1, 0);
        MainActivity.setLowHight(0);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(1, MainActivity.getAdmob());
        assertEquals(1, MainActivity.getLowHight());
        assertEquals(0, MainActivity.getStartApp());
        // The logo width is expected to be a third of the screen's shorter side. On a 960 by 1600
        // screen that is 320.
        int side = Math.min(splash.getResources().getDisplayMetrics().widthPixels,
                splash.getResources().getDisplayMetrics().heightPixels);
        assertEquals(side / 3, splash.findViewById(R.id.logoSplash).getLayoutParams().width);

        Intent started = RunApp.nextStarted(splash);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aSplashClosedOrRotatedWhileWaitingOpensNoGrid() throws InterruptedException {
        MainActivityTest.setFlags(0, 0, 0);
        Splash left = Robolectric.buildActivity(Splash.class).setup().get();
        // Backing out while the splash waits must cancel its start, so no intent turns up within
        // the 4 s wait.
        left.onBackPressed();
        assertNull(RunApp.nextStarted(left));

        ActivityController<Splash> rotated = Robolectric.buildActivity(Splash.class).setup();
        Splash before = rotated.get();
        // After recreation only the new instance may open the grid, and the old one must start
        // nothing.
        rotated.recreate();
        assertEquals(MainActivity.class.getName(),
                RunApp.nextStarted(rotated.get()).getComponent().getClassName());
        assertNull(RunApp.nextStarted(before));
    }
}
