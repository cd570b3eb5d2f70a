/*
 * Shows one HTML page bundled in the app's assets in a WebView, using a page name and title that
 * callers must set through the static setters before starting the activity. Ads are chosen from
 * flags held by MainActivity: an AdMob banner when admob is 1, otherwise a StartApp banner when
 * both StartApp flags are 1. Back and the action-bar up button both go through goBack, which may
 * show an interstitial before finishing. The inner client keeps http, https and file links inside
 * the WebView, except links ending in "/blank", which go to an outside app.
 */
package info.valretec.tuhanmenentukan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import info.valretec.tuhanmenentukan.helper.AdmInters;

@SuppressWarnings("deprecation")
public class WebActivity extends Activity  {

    /**
     * Static, so the value is shared by every instance and stays set until the next setURL call;
     * onCreate reads it, so it must be set before the activity starts.
     */
    private static String wvURL;
    private static String myTitle;
    private WebView wv;
    private AdView adMob_smart;
    private StartAppAd startAppAd;

    public ProgressDialog pd;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(myTitle);
        // startAppAd is created only under this exact condition, and onPause, onResume and goBack
        // test the same condition before using it.
        if (MainActivity.getStartApp()==1 && MainActivity.getStartApp_Bin()==1){
            startAppAd = new StartAppAd(this);
        }
        adMob_smart = findViewById(R.id.admob);
        // The banner starts hidden and is shown by the listener below only after an ad actually
        // loads, so a failed request leaves no empty space.
        adMob_smart.setVisibility(View.GONE);

        // AdMob wins when both networks are on, so the StartApp banner appears only when admob is
        // not 1.
        if (MainActivity.getAdmob()==1){
            adMob_smart.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adMob_smart.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }
            });
            adMob_smart.loadAd(new AdRequest.Builder().build());
        }else if (MainActivity.getStartApp()==1 && MainActivity.getStartApp_Bin()==1){
            FrameLayout stapLayout = findViewById(R.id.frame_startapp);
            // STAPP BANNER
            Banner startAppBanner = new Banner (this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            stapLayout.addView(startAppBanner, bannerParameters);
        }
        wv= findViewById(R.id.wv);
        wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wv.getSettings().setJavaScriptEnabled(true);

        // The dialog appears before loading starts and is dismissed by onPageFinished in the
        // client below.
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait Loading...");
        pd.show();
        wv.setWebViewClient(new MyWebViewClient());
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        wv.loadUrl("file:///android_asset/html/"+wvURL);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        if (adMob_smart!=null) {
            adMob_smart.pause();
        }
        super.onPause();
        if (MainActivity.getStartApp()==1 && MainActivity.getStartApp_Bin()==1){
            startAppAd.onPause();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (MainActivity.getStartApp()==1 && MainActivity.getStartApp_Bin()==1){
            startAppAd.onResume();
        }
        if (adMob_smart!=null) {
            adMob_smart.resume();
        }
    }
    @Override
    public void onDestroy() {
        if (adMob_smart!=null){
            adMob_smart.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * An interstitial is shown only when the low-high flag is 1, with AdMob preferred over
     * StartApp; finish and the slide-out animation run in every case.
     */
    private void goBack(){
        if (MainActivity.getLowHight()==1){
            if (MainActivity.getAdmob()==1){
                AdmInters.show();
            }else if (MainActivity.getStartApp()==1 && MainActivity.getStartApp_Bin()==1){
                startAppAd.showAd();
            }
        }
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    public static void setURL(String page){
        wvURL = page;
    }
    public static void setMyTitle(String text){
        myTitle = text;
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView this method has handled the link; any other scheme
            // returns false and the WebView handles it itself.
            if (url != null && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:///"))) {
                // a link ending in "/blank" is opened outside the app, without that suffix
                String lastSegment= url.substring(url.lastIndexOf("/")+1);
                if (lastSegment.equals("blank")){
                    try {
                        String s = url.replace("/"+lastSegment, "");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                        // If no app can open the link, the exception is swallowed and the current
                        // page stays as it is.
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                    }
                }else{
                    wv.loadUrl(url);
                }
                return true;
            }
            return false;
        }
        /**
         * The dialog is shown only once in onCreate, so later page loads finish without showing it
         * again.
         */
        public void onPageFinished(WebView view, String url) {
            if (pd.isShowing()){
                pd.dismiss();
            }
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error replaces the content with the bundled error page instead of the
            // WebView's default error screen.
            wv.loadUrl("file:///android_asset/images/error.html");
        }
    }
}
