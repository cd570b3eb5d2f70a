/*
 * Shows a grid of categories built from asset files and, on a tap, opens WebActivity with that
 * item's html and title. Ads and analytics are switched on by static int flags, where 1 means on,
 * set through the static setters. onCreate reads these flags once to set up the ad view and
 * analytics, so they must be set before the activity is created. The lifecycle methods pass pause,
 * resume and destroy on to the ad objects. The back key needs a second press within 1500 ms to
 * finish.
 */
package info.valretec.tuhanmenentukan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import info.valretec.tuhanmenentukan.adapter.CustomGridViewAdapterX;
import info.valretec.tuhanmenentukan.adapter.Item_Category;
import info.valretec.tuhanmenentukan.helper.AdmInters;
import info.valretec.tuhanmenentukan.helper.AssetsHelper;

import java.util.ArrayList;

public class MainActivity extends Activity {
    /**
     * Static flags shared by every instance and defaulting to 0; each feature checks for exactly
     * 1, so any other value leaves it off.
     */
    private static int analytic = 0;
    private static int lowHight = 0;
    private static int admob = 0;
    private static int startAppAdOn = 0;
    private static int startApp_bin = 0;
    private static int startApp_in = 0;
    private static int startApp_out = 0;
    private AdView adMob_smart;
    private GridView gridView;
    private ArrayList<Item_Category> arrayOfCategory;
    private CustomGridViewAdapterX customGridAdapter;
    private String[] gvItemName;
    private String[] gvItemImg;
    private String[] gvItemHtml;
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * True only during the 1500 ms window after a first back press.
     */
    private boolean isBackExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The StartApp SDK is initialised before the layout is set, and its splash shows only when
        // startApp_in is also 1.
        if (startAppAdOn == 1) {
            StartAppSDK.init(this, getResources().getString(R.string.startapp_id), true);
            if (startApp_in == 1)
                StartAppAd.showSplash(this, savedInstanceState);
        }
        setContentView(R.layout.activity_main);
        isBackExit = false;
        adMob_smart = findViewById(R.id.admob);
        // Hidden until the listener below reports a loaded ad, so a failed load leaves no empty
        // space.
        adMob_smart.setVisibility(View.GONE);
        if (admob == 1) {
            adMob_smart.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adMob_smart.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }
            });
            adMob_smart.loadAd(new AdRequest.Builder().build());
        } else if (startAppAdOn == 1 && startApp_bin == 1) {
            FrameLayout stapLayout = findViewById(R.id.frame_startapp);
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            stapLayout.addView(startAppBanner, bannerParameters);
        }
        AssetManager aManager = this.getAssets();
        // The three arrays are paired by index: image i, html i and name line i make up one grid
        // item.
        gvItemImg = AssetsHelper.loadMyAssets(aManager, "main_grid");
        gvItemHtml = AssetsHelper.loadMyAssets(aManager, "html");
        gvItemName = AssetsHelper.readTextFile(aManager, "grid_items.txt");
        arrayOfCategory = new ArrayList<>();
        gridView = findViewById(R.id.category_gridview);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches the list index because the adapter is built from this same
                // list.
                Item_Category item = arrayOfCategory.get(position);
                // WebActivity takes its URL and title from static setters, so both are set before
                // startActivity.
                WebActivity.setURL(item.getHtml());
                // An item whose id is "Home" gets the app name as its title instead of its id.
                if (item.getId().equals("Home"))
                    WebActivity.setMyTitle(MainActivity.this.getResources().getString(R.string.app_name));
                else WebActivity.setMyTitle(item.getId());
                Intent i = new Intent(MainActivity.this, WebActivity.class);
                MainActivity.this.startActivity(i);
                MainActivity.this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                // The interstitial follows the same precedence and flags as the banner choice in
                // onCreate.
                if (admob == 1) {
                    AdmInters.show();
                } else if (startAppAdOn == 1 && startApp_bin == 1) {
                    startAppAd.showAd();
                }
            }
        });
        setGridView();
        if (analytic == 1) {
            // The tracker is requested from the application before the start is reported.
            MyApp application = (MyApp) getApplication();
            application.getTracker(MyApp.TrackerName.APP_TRACKER);
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        }
    }

    @Override
    protected void onPause() {
        // The null check matters because onPause may be called even if setup did not complete.
        if (adMob_smart != null && admob == 1) {
            adMob_smart.pause();
        }
        super.onPause();
        if (startAppAdOn == 1)
            startAppAd.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (startAppAdOn == 1)
            startAppAd.onResume();
        if (adMob_smart != null && admob == 1) {
            adMob_smart.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the reportActivityStart call in onCreate, under the same flag.
        if (analytic == 1) analyticStop();
        if (adMob_smart != null && admob == 1) {
            adMob_smart.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window finishes the activity, showing the StartApp exit ad
        // first when startApp_out is 1.
        if (isBackExit) {
            if (startAppAdOn == 1 && startApp_out == 1) {
                startAppAd.onBackPressed();
            }
            finish();
        } else {
            this.isBackExit = true;
            Toast.makeText(this, "Please press BACK again to exit", Toast.LENGTH_SHORT).show();
            // Posted on the main thread's Handler. For example, a press at 0 s arms the flag and a
            // press at 1 s exits, but a press at 2 s only shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isBackExit = false;
                }
            }, 1500);
        }
    }


    /**
     * The list is filled first. The source arrays are then dropped, because only arrayOfCategory
     * is used from here on.
     */
    private void setGridView() {
        setGridItems();
        gvItemImg = null;
        gvItemName = null;
        gvItemHtml = null;
        customGridAdapter = new CustomGridViewAdapterX(this, R.layout.item_grid, arrayOfCategory);
        gridView.setAdapter(customGridAdapter);
    }

    private void setGridItems() {
        // gvItemImg's length sets the count. The name and html arrays need at least as many
        // entries, or indexing them throws ArrayIndexOutOfBoundsException. For example, 4 images
        // give 4 items, the first with image path "main_grid/" plus its file name.
        for (int i = 0; i < gvItemImg.length; i++) {
            Item_Category objItem = new Item_Category();
            objItem.setImageurl("main_grid/" + gvItemImg[i]);
            objItem.setId(gvItemName[i]);
            objItem.setHtml(gvItemHtml[i]);
            arrayOfCategory.add(objItem);
        }
    }

    /**
     * Only stored and returned here.
     */
    public static void setLowHight(int stat) {
        lowHight = stat;
    }

    public static int getLowHight() {
        return lowHight;
    }

    private void analyticStop() {
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * These setters only store values. They affect onCreate only when called before it runs.
     */
    public static void setAnalityc(int stat) {
        analytic = stat;
    }

    public static void setAdmob(int stat) {
        admob = stat;
    }

    public static int getAdmob() {
        return admob;
    }

    public static void setStartApp(int stat) {
        startAppAdOn = stat;
    }

    public static int getStartApp() {
        return startAppAdOn;
    }

    public static void setStartApp_Bin(int stat) {
        startApp_bin = stat;
    }

    public static int getStartApp_Bin() {
        return startApp_bin;
    }

    public static void setStartApp_In(int stat) {
        startApp_in = stat;
    }

    public static void setStartApp_Out(int stat) {
        startApp_out = stat;
    }
}
