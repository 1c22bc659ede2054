/*
 * Static helpers for the connectivity check and its failure dialog. isNetworkAvailable answers
 * from the active network only, and showConnectivityErrorDialog offers one way out, which closes
 * the calling activity.
 */
package com.galririo.vpnproxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VPNUtilities {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so that case and an active
        // but unconnected network both return false.
        return info != null && info.isConnected();
    }

    public static void showConnectivityErrorDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage("Connect to the internet and try again.")
                .setCancelable(false)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
