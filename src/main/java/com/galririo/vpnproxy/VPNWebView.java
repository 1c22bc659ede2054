/*
 * Shows one web page in the app: onCreate loads into the layout's WebView the URL carried in the
 * starting intent's "website" extra.
 */
package com.galririo.vpnproxy;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VPNWebView extends Activity
{
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        webView = findViewById(R.id.webview);
        // Pages opened from the site stay in the app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("website"));
    }
}
