package info.valretec.tuhanmenentukan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;

import info.valretec.tuhanmenentukan.helper.AdmInters;

/**
 * Launch screen: copies the integer resource flags into MainActivity's static setters, starts the
 * AdMob interstitial loading if needed, then opens MainActivity after a delay.
 */
public class Splash extends Activity {

    private int waiter = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(this);
        setContentView(R.layout.splash);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        // Uses the shorter screen side so the logo fits in either orientation. For example,
        // 1080x1920 gives 1080, so the logo is 360 px square.
        int shorterSide = width > height ? height : width;

        ImageView logo = findViewById(R.id.logoSplash);
        logo.getLayoutParams().width = shorterSide / 3;
        logo.getLayoutParams().height = shorterSide / 3;

        int stapp = getResources().getInteger(R.integer.stapp);
        int admo = getResources().getInteger(R.integer.admob);
        //analityc ...
        MainActivity.setAnalityc(getResources().getInteger(R.integer.analityc));
        //set admob
        MainActivity.setAdmob(admo);
        //set startapp
        MainActivity.setStartApp(stapp);

        //set lowhight
        MainActivity.setLowHight(getResources().getInteger(R.integer.low_hight));

        if (stapp==1){
            int stBin = getResources().getInteger(R.integer.stapp_bin);
            int stin = getResources().getInteger(R.integer.stapp_in);
            int stout = getResources().getInteger(R.integer.stapp_out);

            // The splash waits 1500 ms when stapp_in is 1, otherwise 2500 ms.
            this.waiter = (stin==1)?1500:2500;

            // When stapp_bin is 1, StartApp supplies the ads and the admob flag is forced to 0, so
            // later admob checks are skipped. StartApp_Bin is only stored in this branch.
            if (stBin==1){
                MainActivity.setStartApp_Bin(stBin);
                MainActivity.setStartApp_In(stin);
                MainActivity.setStartApp_Out(stout);
                MainActivity.setAdmob(0);  //disable admob
            }else{
                //admob
                if (admo==1) {
                    // Loaded here so WebActivity.goBack can show it later.
                    AdmInters.setInters(this, getResources().getString(R.string.admob_inters));
                    AdmInters.load();
                }
                MainActivity.setStartApp_In(stin);
                MainActivity.setStartApp_Out(stout);
            }

        }else {
            waiter = 2500;
            if (admo==1) {
                // set admob interstitial
                AdmInters.setInters(this, getResources().getString(R.string.admob_inters));
                AdmInters.load();
            }
        }

        Thread splashThread = new Thread() {

            @Override
            public void run() {
                int waited = 0;
                try {
                    // Waits in 100 ms steps, so the delay is rounded up to a multiple of 100. An
                    // interrupt ends the wait early, and the finally block still opens
                    // MainActivity unless Splash has been closed.
                    while (waited < waiter) {
                        sleep(100);
                        waited += 100;
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // Removes Splash from the back stack, so Back from MainActivity does not
                    // return here. A splash closed (Back) or recreated (rotation) meanwhile
                    // opens nothing; the new instance's own thread opens MainActivity.
                    if (!isFinishing() && !isDestroyed()) {
                        finish();
                        startActivity(new Intent(Splash.this, MainActivity.class));
                    }
                }
            }
        };
        splashThread.start();
    }

    /**
     * Must run before setContentView, because window features cannot be requested once content has
     * been added.
     */
    public static void requestWindowFeature(Activity a)  {
        a.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
