/*
 * Home screen with a banner ad and two icons that open Activity_VPN and Activity_Setting. The
 * icons are wired only when VPNUtilities reports an available network. Otherwise a connectivity
 * error dialog is shown and the icons do nothing.
 */
package com.galririo.vpnproxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Menu_Activity extends AppCompatActivity implements View.OnClickListener {
    private ImageView vpn, setting;
    private boolean checknetwork;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        vpn = findViewById(R.id.vpnimgview);
        setting = findViewById(R.id.settingimgview);

        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested before the network check, so it loads whatever the outcome.
        adView.loadAd(adRequest);
        checknetwork=false;
        checknetwork= VPNUtilities.isNetworkAvailable(this);
        if (checknetwork)
        {
            initialized();
        }
        else
        {
            VPNUtilities.showConnectivityErrorDialog(this);
        }


    }

    private void initialized() {
        vpn = findViewById(R.id.vpnimgview);
        setting = findViewById(R.id.settingimgview);
        // This activity handles both clicks itself, choosing the screen by view id in onClick.
        vpn.setOnClickListener(this);
        setting.setOnClickListener(this);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId())
        {

            case R.id.vpnimgview:
                Intent intent = new Intent(Menu_Activity.this,Activity_VPN.class);
                            startActivity(intent);
                            break;

                case R.id.settingimgview:
                    Intent intent2 = new Intent(Menu_Activity.this,Activity_Setting.class);
                    startActivity(intent2);
                        break;
                        default:
                            break;
        }
    }

}
