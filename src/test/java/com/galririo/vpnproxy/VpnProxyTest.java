/*
 * Robolectric tests that walk the app's screens in order: the splash, first start, menu, settings,
 * the VPN screen and the web view. Helpers read which activity was started and what text a view
 * shows, and connect fixes the VPN screen's random outcome so each connection result can be
 * checked. Looper idling runs posted and delayed work before each assertion.
 */
package com.galririo.vpnproxy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VpnProxyTest {

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent from the queue, so each call answers only for
        // the starts since the previous call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands Activity_VPN a Random whose next pick is the given status, then connects. */
    private static void connect(Activity_VPN vpn, final int status) {
        // Replaces the private field named "random" through reflection, so a rename of that field
        // breaks every test that connects.
        ReflectionHelpers.setField(vpn, "random", new Random() {
            @Override
            public int nextInt(int bound) {
                // A negative status counts back from the bound, so -1 returns bound - 1, the
                // largest value nextInt may give; 0 and positive values are returned as they are.
                return status < 0 ? bound + status : status;
            }
        });
        vpn.findViewById(R.id.vpnenable).performClick();
        assertEquals(View.VISIBLE, vpn.findViewById(R.id.progressbar).getVisibility());
        // idleFor advances the looper's clock by 3 seconds, so work posted with a delay up to then
        // runs and the progress bar must be hidden again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, vpn.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void splashHandsOnToFirstStart() throws Exception {
        Activity splash = Robolectric.setupActivity(Splash_Activity.class);
        // The splash must have started Firststart_Activity and be finishing after 2.5 seconds of
        // real time followed by an idle looper.
        Thread.sleep(2500);
        shadowOf(getMainLooper()).idle();
        assertEquals(Firststart_Activity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartOpensMenu() {
        Activity first = Robolectric.setupActivity(Firststart_Activity.class);
        first.findViewById(R.id.getstarted).performClick();
        assertEquals(Menu_Activity.class.getName(), started(first));
    }

    @Test
    public void menuOpensVpnAndSettings() {
        Activity menu = Robolectric.setupActivity(Menu_Activity.class);
        menu.findViewById(R.id.vpnimgview).performClick();
        assertEquals(Activity_VPN.class.getName(), started(menu));
        menu.findViewById(R.id.settingimgview).performClick();
        // The second click is checked on its own because the first start was already taken from
        // the queue.
        assertEquals(Activity_Setting.class.getName(), started(menu));
    }

    @Test
    public void settingsStartFromDefaultsAndSaveChosenProxy() {
        Activity_Setting setting = Robolectric.setupActivity(Activity_Setting.class);
        Spinner countries = setting.findViewById(R.id.country_spinner);
        String[] addresses = setting.getResources().getStringArray(R.array.ipaddresses);
        assertEquals(0, countries.getSelectedItemPosition());
        assertEquals(addresses[0], text(setting, R.id.proxyip));
        assertEquals("8080", text(setting, R.id.proxyport));
        // Defaults: country index 0, its matching address, port 8080, and a country spinner locked
        // until manual proxy is chosen.
        assertFalse(countries.isEnabled());

        setting.findViewById(R.id.manualproxy).performClick();
        assertTrue(countries.isEnabled());
        countries.setSelection(6);
        // Spinner selection reaches its listener through posted work, so the looper is idled
        // before the address is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(addresses[6], text(setting, R.id.proxyip));
        String port = text(setting, R.id.proxyport);
        // The port is only checked to be one of the R.array.port entries, not a particular one.
        assertTrue(Arrays.asList(setting.getResources().getStringArray(R.array.port)).contains(port));

        setting.findViewById(R.id.save).performClick();
        assertTrue(setting.isFinishing());
        // A new instance must show index 6 with the same address and port, so the saved choice has
        // to outlive the first activity.
        Activity_Setting again = Robolectric.setupActivity(Activity_Setting.class);
        assertEquals(6, ((Spinner) again.findViewById(R.id.country_spinner)).getSelectedItemPosition());
        assertEquals(addresses[6], text(again, R.id.proxyip));
        assertEquals(port, text(again, R.id.proxyport));
    }

    @Test
    public void connectEnablesSites() {
        Activity_VPN vpn = Robolectric.setupActivity(Activity_VPN.class);
        assertFalse(vpn.findViewById(R.id.start).isEnabled());
        connect(vpn, 1);
        assertEquals("VPN Connected", ShadowToast.getTextOfLatestToast());
        assertEquals("VPN Enabled", text(vpn, R.id.indication));
        Spinner sites = vpn.findViewById(R.id.sitespinner);
        assertTrue(sites.isEnabled());
        assertEquals(vpn.getResources().getStringArray(R.array.websites).length, sites.getAdapter().getCount());
        assertTrue(vpn.findViewById(R.id.start).isEnabled());
    }

    @Test
    public void startOpensChosenSiteOfSavedCountry() {
        ActivityController<Activity_VPN> controller = Robolectric.buildActivity(Activity_VPN.class).setup();
        Activity_VPN vpn = controller.get();
        SharedPreferencesUtil.setInt("pos", 6);
        // Setting "pos" after setup, then pausing and resuming, checks that the saved country is
        // read again on resume.
        controller.pause().resume();
        connect(vpn, 1);
        ((Spinner) vpn.findViewById(R.id.sitespinner)).setSelection(2);
        vpn.findViewById(R.id.start).performClick();

        Intent intent = shadowOf(vpn).getNextStartedActivity();
        // The test expects country position 6 to map to the france site list, with sitespinner
        // index 2 picking its third entry.
        String site = vpn.getResources().getStringArray(R.array.france)[2];
        assertEquals(VPNWebView.class.getName(), intent.getComponent().getClassName());
        // The same intent is then used to build VPNWebView, tying the extra's key to what the web
        // view loads.
        assertEquals(site, intent.getStringExtra("website"));
        VPNWebView web = Robolectric.buildActivity(VPNWebView.class, intent).setup().get();
        assertEquals(site, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void failedConnectionLeavesSitesDisabled() {
        Activity_VPN vpn = Robolectric.setupActivity(Activity_VPN.class);
        connect(vpn, 0);
        assertEquals("Internet Connection Error", ShadowToast.getTextOfLatestToast());
        // Status 0 must give the internet error and the last value must give the proxy error;
        // after both, sites and start stay disabled.
        connect(vpn, -1);
        assertEquals("Check Proxy Setting", ShadowToast.getTextOfLatestToast());
        assertFalse(vpn.findViewById(R.id.sitespinner).isEnabled());
        assertFalse(vpn.findViewById(R.id.start).isEnabled());
    }

    @Test
    public void noNetworkShowsDialogAndLeavesButtonsUnwired() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isNetworkAvailable answers false, so both screens show the error
        // dialog while being created.
        shadowOf(manager).setActiveNetworkInfo(null);
        for (Class<? extends Activity> type : Arrays.asList(Menu_Activity.class, Activity_VPN.class)) {
            Activity activity = Robolectric.setupActivity(type);
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            int button = type == Menu_Activity.class ? R.id.vpnimgview : R.id.vpnenable;
            // performClick returns false when no click listener is set, so this proves the button
            // was never wired.
            assertFalse(activity.findViewById(button).performClick());
            assertNull(started(activity));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The Close button's click is handled through posted work, so the looper is idled
            // before checking that finish was called.
            shadowOf(getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }
}
