/*
 * Robolectric tests of the page screen: how it closes, how its WebViewClient handles links, and
 * how it handles progress and load errors. Each test opens 3_links.html titled Links through
 * WebActivity's static setters, which must be called before the activity is built. Each test also
 * grabs the client the activity installed on its web view and calls it directly, as a WebView
 * would.
 */
package info.valretec.tuhanmenentukan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private WebActivity page;
    private WebView wv;
    private WebViewClient client;

    @Before
    public void openPage() {
        MainActivityTest.setFlags(0, 0, 1);
        WebActivity.setURL("3_links.html");
        WebActivity.setMyTitle("Links");
        page = Robolectric.buildActivity(WebActivity.class).setup().get();
        wv = page.findViewById(R.id.wv);
        client = shadowOf(wv).getWebViewClient();
    }

    @Test
    public void backAndTheUpArrowLeaveWithTheSlideOut() {
        // The up arrow must be enabled on the action bar for the home menu click below to reach
        // the activity.
        assertTrue((page.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(R.anim.in_from_left, shadowOf(page).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.out_to_right, shadowOf(page).getPendingTransitionExitAnimationResourceId());

        // The first page has finished, so a fresh one is built; page, wv and client are all
        // replaced with it.
        openPage();
        assertTrue(shadowOf(page).clickMenuItem(android.R.id.home));
        assertTrue(page.isFinishing());
        assertEquals(R.anim.out_to_right, shadowOf(page).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void webLinksLoadHereAndOtherSchemesAreLeftToTheWebView() {
        // True means the client handled the link itself by loading it in this web view.
        assertTrue(client.shouldOverrideUrlLoading(wv, "http://example.com/"));
        assertEquals("http://example.com/", shadowOf(wv).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(wv, "file:///android_asset/html/1_home.html"));
        assertEquals("file:///android_asset/html/1_home.html", shadowOf(wv).getLastLoadedUrl());

        // For mailto the client returns false and loads nothing. The last URL stays on the home
        // page and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(wv, "mailto:info@example.com"));
        assertEquals("file:///android_asset/html/1_home.html", shadowOf(wv).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aBlankLinkOpensOutsideWithoutItsSuffix() {
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://example.com/blank"));
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com", view.getDataString());
        assertEquals("file:///android_asset/html/3_links.html", shadowOf(wv).getLastLoadedUrl());

        // checkActivities(true) makes starting an intent that no activity can handle throw. The
        // client must survive that without finishing the page.
        shadowOf(page.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://example.com/blank"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void theProgressDialogShowsUntilThePageFinishes() {
        // The test reads pd straight from the activity, so that field must stay visible to this
        // package.
        assertTrue(page.pd.isShowing());
        client.onPageFinished(wv, "file:///android_asset/html/3_links.html");
        assertFalse(page.pd.isShowing());
    }

    @Test
    public void aLoadErrorShowsTheErrorPage() {
        client.onReceivedError(wv, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://example.com/");
        // Any load error is expected to switch the web view to the bundled error page under
        // assets/images.
        assertEquals("file:///android_asset/images/error.html", shadowOf(wv).getLastLoadedUrl());
    }
}
