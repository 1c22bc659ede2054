/*
 * Shows a full-screen splash for two seconds on a background thread, then opens
 * Firststart_Activity and closes itself.
 */
package com.galririo.vpnproxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

public class Splash_Activity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        Thread timer = new Thread(){
            @Override
            public void run() {
                try {
                    sleep(2000);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                finally {
                    // Skips opening the next screen if the activity is already closing, for
                    // example after onPause below has finished it.
                    if (!isFinishing()) {
                        Intent intent = new Intent(Splash_Activity.this, Firststart_Activity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };

        timer.start();
}
    @Override
    protected void onPause(){

        super.onPause();
        // Leaving the splash finishes it, so the timer thread then finds isFinishing true and does
        // not launch the next screen.
        finish();

    }
}
