/*
 * Lets the user pick a proxy country from a flag spinner and edit a proxy IP and port. The choice
 * is stored through SharedPreferencesUtil under the keys "pos", "ip" and "port". initialized
 * restores the stored values into the widgets, and the radio group decides whether the spinner can
 * be used. In manual mode, picking a country fills the IP from the same index of the ipaddresses
 * array and picks a random entry of the port array. Saving writes all three keys, then shows an
 * interstitial and closes the screen when it is dismissed, or at once if no ad is loaded.
 */
package com.galririo.vpnproxy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Activity_Setting extends Activity implements AdapterView.OnItemSelectedListener
{
    /**
     * Spinner index of the stored country. It also indexes ipaddress for the fallback IP, so it
     * must stay below that array's length.
     */
    int pos;
    String[] countryNames;
    private EditText ipproxy,portproxy;
    private RadioButton defaultproxy,manualproxy;
    private RadioGroup radiogroup;
    private Spinner countryspinner;
    String[] ipaddress;
    String[] port;
    /**
     * This instance is used only to reach the static setters and getPort; all state lives in
     * SharedPreferencesUtil's static preferences handle.
     */
    SharedPreferencesUtil sharedPref;
    ImageView save;
    InterstitialAd interstitial;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vpnsetting_activity);

        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();
        sharedPref = new SharedPreferencesUtil();
        initialized();


    }

     private void initializeAds()
     {
         AdView adView = findViewById(R.id.adView1);
         AdRequest adRequest = new AdRequest.Builder().build();
         adView.loadAd(adRequest);
         interstitial = new InterstitialAd(this);
         interstitial.setAdUnitId(getString(R.string.interstitial_key));
         AdRequest adRequest2= new AdRequest.Builder().build();
         interstitial.loadAd(adRequest2);
     }

    private void initialized() {

        // Must run before any getter below, because the helpers read the static handle set here.
        // On first launch getInt stores and returns 0 for "pos".
        SharedPreferencesUtil.init(this);
        pos = SharedPreferencesUtil.getInt("pos");
        countryNames=getResources().getStringArray(R.array.countries);
        // CountryAdapter matches these drawables to countryNames by index, so this order must
        // follow the countries array.
        int flag[] = {R.drawable.canada,R.drawable.korea,R.drawable.sudi,R.drawable.america,R.drawable.australia,R.drawable.qatter,R.drawable.france,R.drawable.germany,R.drawable.russia};
        ipaddress=this.getResources().getStringArray(R.array.ipaddresses);
        port=this.getResources().getStringArray(R.array.port);

        radiogroup = findViewById(R.id.radiogroup);
        defaultproxy= findViewById(R.id.defaultproxy);
        manualproxy= findViewById(R.id.manualproxy);
        countryspinner = findViewById(R.id.country_spinner);
        // Sets the spinner's enabled state from the radio button the layout checks at start; the
        // listener below only reacts to later changes.
        changeValue(radiogroup);
        save= findViewById(R.id.save);

        // The handler reads ipproxy and portproxy at click time, and by then they have been
        // assigned further down.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedPref.setInt("pos",countryspinner.getSelectedItemPosition());
                sharedPref.setString("port",portproxy.getText().toString());
                sharedPref.setString("ip",ipproxy.getText().toString());

                interstitial.show();
                // If the ad is loaded, closing waits for onAdClosed so the ad is not cut off;
                // otherwise the screen closes immediately.
                if (interstitial.isLoaded())
                {
                    interstitial.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();

                        }
                    });
                }
                else{

                    finish();
                }
            }
        });

        ipproxy = findViewById(R.id.proxyip);
        portproxy = findViewById(R.id.proxyport);
        CountryAdapter customAdapter=new CountryAdapter(getApplicationContext(),flag,countryNames);
        countryspinner.setAdapter(customAdapter);
        countryspinner.setSelection(pos);
        // A stored "ip" takes priority; without one, the address at the saved spinner index is
        // shown, e.g. pos 0 shows ipaddress[0].
        ipproxy.setText(SharedPreferencesUtil.getString("ip",ipaddress[pos]));
        // getPort stores and returns "8080" when no port has been saved yet.
        portproxy.setText(sharedPref.getPort("port"));
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(radiogroup.getCheckedRadioButtonId()==R.id.defaultproxy){
                    ipproxy.setClickable(false);
                    portproxy.setClickable(false);
                    changeOption(false);
                }
                else{
                    changeOption(true);
                    // Selection events are handled only once manual mode has been chosen, so in
                    // default mode the restored IP and port are left as they are.
                    countryspinner.setOnItemSelectedListener(Activity_Setting.this);
                }
            }
        });


    }

    /**
     * Example: choosing index 3 sets the IP to ipaddress[3] and the port to port[k], with k drawn
     * uniformly from 0 to port.length - 1.
     */
    public void onItemSelected(AdapterView<?> arg0, View arg1,
                               int position, long id) {
        Random r = new Random();
       portproxy.setText(port[r.nextInt(port.length)]);
        ipproxy.setText(ipaddress[position]);

    }

    public void onNothingSelected(AdapterView<?> arg0) {

    }

    public void changeOption(boolean a)
    {
        if(a==true)
        countryspinner.setEnabled(true);
        else
            countryspinner.setEnabled(false);

    }
    public void changeValue(RadioGroup radioGroup)
    {
        // Any checked id other than the default button leaves the spinner enabled, including no
        // check at all (-1).
        int selectedId=radioGroup.getCheckedRadioButtonId();
if(selectedId==R.id.defaultproxy)
countryspinner.setEnabled(false);
else
    countryspinner.setEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the screen is closing, after save or back, the widgets are reloaded from the stored
        // values, so edits that were not saved are dropped from them.
        if (isFinishing()) {
            pos = SharedPreferencesUtil.getInt("pos");
            countryspinner.setSelection(pos);
            ipproxy.setText(SharedPreferencesUtil.getString("ip",ipaddress[pos]));
            portproxy.setText(sharedPref.getPort("port"));
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();

    }

    @Override
    public void onBackPressed()  {
        super.onBackPressed();

    }
}
