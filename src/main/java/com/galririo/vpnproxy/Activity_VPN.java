/*
 * Runs a simulated connection flow. After a network check it loads the site names and, based on
 * the country index saved by the settings screen, the matching array of website addresses.
 * Pressing the enable button shows a progress bar for three seconds, then picks one of three
 * status messages at random. Only the "VPN Connected" outcome unlocks the site spinner and the
 * start button. Start opens VPNWebView with the address at the same index as the chosen site name,
 * and onResume recomputes the address array so a country changed in settings takes effect on
 * return.
 */
package com.galririo.vpnproxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Activity_VPN extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
    private ProgressBar progressBar;
    private TextView vpnenabledtxt;
    private Spinner siteSpinner;
    private Random random;
    private ImageView enable_btn,start_btn;
    private String[] countryNames;
    /**
     * Index into countryNames, read from the "pos" preference.
     */
    private int pos;
    /**
     * Addresses for the current country, indexed in step with siteName. It stays null when the
     * country name matches none of the branches.
     */
    private  String[] websitedata;
    private boolean checkNetworkConnection;
    String[] siteName;
    SiteAdapter customAdapter;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vpn_activity);

        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();

        websitedata=null;
        checkNetworkConnection=false;
        checkNetworkConnection= VPNUtilities.isNetworkAvailable(this);
        // Without a network, initialized never runs, so the buttons get no listeners and the
        // screen only shows the error dialog.
        if (checkNetworkConnection)
        {
            SharedPreferencesUtil.init(this);
            pos = SharedPreferencesUtil.getInt("pos");
             countryNames=this.getResources().getStringArray(R.array.countries);
            Log.e("country",""+countryNames[1]);
            initialized();
        }
        else
        {
            VPNUtilities.showConnectivityErrorDialog(this);
        }



    }

    private void initializeAds() {
        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest2= new AdRequest.Builder().build();
        interstitial.loadAd(adRequest2);
    }

    private void initialized()
    {
        siteName=getResources().getStringArray(R.array.websites);
        customAdapter=new SiteAdapter(this,siteName);
        Log.e("shared",""+pos);
        // Each branch compares against a literal country name, so an address array is picked only
        // when these strings match entries of the countries array exactly.
        if(countryNames[pos].equals("Canada")) {
            websitedata=getResources().getStringArray(R.array.canada);
        }
       else if(countryNames[pos].equals("Korea")) {
            websitedata=getResources().getStringArray(R.array.korea);
        }
        else if(countryNames[pos].equals("USA")) {
            websitedata=getResources().getStringArray(R.array.usa);
        }
        else if(countryNames[pos].equals("Australia")) {
            websitedata=getResources().getStringArray(R.array.australia);
        }
        else if(countryNames[pos].equals("France")) {
            websitedata=getResources().getStringArray(R.array.france);
        }
        else if(countryNames[pos].equals("Germany")) {
            websitedata=getResources().getStringArray(R.array.germany);
        }
        else if(countryNames[pos].equals("Russia")) {
            websitedata=getResources().getStringArray(R.array.russia);
        }
        else if(countryNames[pos].equals("Suid Arabia")) {
            websitedata=getResources().getStringArray(R.array.sudi);
        }
        else if(countryNames[pos].equals("qatar")) {
            websitedata=getResources().getStringArray(R.array.qatar);
        }

        random = new Random();
        progressBar = findViewById(R.id.progressbar);
        enable_btn = findViewById(R.id.vpnenable);
        start_btn = findViewById(R.id.start);
        // Start and site selection stay disabled until a connection attempt reports success.
        start_btn.setEnabled(false);
        vpnenabledtxt = findViewById(R.id.indication);
        siteSpinner = findViewById(R.id.sitespinner);
        siteSpinner.setEnabled(false);
        enable_btn.setOnClickListener(this);
        start_btn.setOnClickListener(this);
        siteSpinner.setOnItemSelectedListener(this);

    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.start:
                // Site spinner positions line up with websitedata, e.g. position 2 opens
                // websitedata[2].
                int x = siteSpinner.getSelectedItemPosition();

                String website=websitedata[x];
                Intent i = new Intent(Activity_VPN.this, VPNWebView.class);
                i.putExtra("website",website);
                startActivity(i);
                break;

            case R.id.vpnenable:
                progressBar.setVisibility(View.VISIBLE);
                Handler h = new Handler();
                // After 3000 ms, on the main thread, the progress bar is hidden and the outcome is
                // chosen.
                h.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        progressBar.setVisibility(View.INVISIBLE);
                        String [] connectionstatus= {"Internet Connection Error","VPN Connected","Check Proxy Setting"};
                        // nextInt(3) yields 0, 1 or 2 with equal odds, so each message has a
                        // one-in-three chance.
                        int random2 = random.nextInt(connectionstatus.length);

                        if(connectionstatus[random2].equals("Internet Connection Error"))
                        {
                            // With this outcome the enable button stays active, so the user can
                            // try again.
                            Toast.makeText(getApplicationContext(),connectionstatus[random2],Toast.LENGTH_LONG).show();
                        }else if (connectionstatus[random2].equals("VPN Connected"))
                        {
                            interstitial.show();
                            // A shown interstitial is not reused, so a fresh one is created and
                            // loaded for the next success or proxy message.
                            interstitial= new InterstitialAd(Activity_VPN.this);
                            interstitial.setAdUnitId(getString(R.string.interstitial_key));
                            AdRequest adRequest2= new AdRequest.Builder().build();
                            interstitial.loadAd(adRequest2);
                            Toast.makeText(getApplicationContext(),connectionstatus[random2],Toast.LENGTH_LONG).show();
                            vpnenabledtxt.setText("VPN Enabled");
                            // Disabling the enable button ends the flow. The adapter is attached
                            // only now, so the spinner is empty before a success.
                            enable_btn.setEnabled(false);
                            siteSpinner.setEnabled(true);
                            siteSpinner.setAdapter(customAdapter);
                            start_btn.setEnabled(true);
                        }
                        else if (connectionstatus[random2].equals("Check Proxy Setting"))
                        {
                            interstitial.show();
                            interstitial= new InterstitialAd(Activity_VPN.this);
                            interstitial.setAdUnitId(getString(R.string.interstitial_key));
                            AdRequest adRequest2= new AdRequest.Builder().build();
                            interstitial.loadAd(adRequest2);
                            // Only a message and an ad are shown here; the spinner and start stay
                            // disabled, so the user must press enable again.
                            Toast.makeText(getApplicationContext(),connectionstatus[random2],Toast.LENGTH_LONG).show();

                        }


                    }


                }, 3000);
                break;

            default:
                break;

        }
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferencesUtil.init(this);
        // Runs after onCreate and on every return, so a country saved in Activity_Setting is
        // picked up here. The preferences are initialised again because onCreate skips that step
        // without a network.
        pos = SharedPreferencesUtil.getInt("pos");
        countryNames=this.getResources().getStringArray(R.array.countries);
        // Reset first, so a name that matches no branch leaves no stale addresses from the
        // previous country.
        websitedata=null;
        if(countryNames[pos].equals("Canada")) {
            websitedata=getResources().getStringArray(R.array.canada);
        }
        else if(countryNames[pos].equals("Korea")) {
            websitedata=getResources().getStringArray(R.array.korea);
        }
        else if(countryNames[pos].equals("USA")) {
            websitedata=getResources().getStringArray(R.array.usa);
        }
        else if(countryNames[pos].equals("Australia")) {
            websitedata=getResources().getStringArray(R.array.australia);
        }
        else if(countryNames[pos].equals("France")) {
            websitedata=getResources().getStringArray(R.array.france);
        }
        else if(countryNames[pos].equals("Germany")) {
            websitedata=getResources().getStringArray(R.array.germany);
        }
        else if(countryNames[pos].equals("Russia")) {
            websitedata=getResources().getStringArray(R.array.russia);
        }
        else if(countryNames[pos].equals("Suid Arabia")) {
            websitedata=getResources().getStringArray(R.array.sudi);
        }
        else if(countryNames[pos].equals("Qatar")) {
            websitedata=getResources().getStringArray(R.array.qatar);
        }

    }

    @Override
    public void onBackPressed()  {
        super.onBackPressed();

    }

}
