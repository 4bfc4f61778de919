/*
 * Shows a web page whose address is read from shared preferences, switching between an offline
 * animation, a loading animation with a progress bar, and the WebView itself. onCreate registers a
 * connectivity receiver, then either sets up and loads the WebView or shows the offline animation.
 * When the network returns and nothing has been loaded yet, the receiver runs the same setup. The
 * receiver is unregistered in onDestroy, and Back walks the WebView history before closing the
 * screen.
 */
package com.valbefen.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

public class load_web extends AppCompatActivity {

    /**
     * lottieAnimationView is shown while offline; loading_lottie is shown while a page is loading.
     */
    private LottieAnimationView lottieAnimationView, loading_lottie;

    private ConnectivityChangeReceiver connectivityChangeReceiver;

    ProgressBar progressBar;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_web);

        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        loading_lottie = findViewById(R.id.skelton_loading_lottie);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        // Register the ConnectivityChangeReceiver to listen for network changes
        connectivityChangeReceiver = new ConnectivityChangeReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity instance.
        registerReceiver(connectivityChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Check if there is an active network connection
        if (isNetworkConnected(this)) {
            setupWebView();
        } else {
            lottieAnimationView.setVisibility(View.VISIBLE);
            loading_lottie.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }

    }

    /**
     * Returns false when the connectivity service is missing or there is no active network, and
     * also when a network exists but reports it is not yet connected.
     */
    private boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Create a WebViewClient to handle page loading events
        webView.setWebViewClient(new WebViewClient() {
            // Replaces the failing page in the same WebView with a fixed inline error document
            // instead of leaving the broken page visible.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                String data_txt = "<html><body><h1>Error Loading Page</h1><p></p></body></html>";
                webView.loadData(data_txt, "text/html", "UTF-8");
            }
        });

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);

                // The visibility check makes the swap happen once per load: for reports of 10, 40
                // and then 100, the report of 10 hides the WebView and shows the loaders, 40 only
                // moves the bar, and 100 hides the loaders and reveals the page.
                if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                    loading_lottie.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    loading_lottie.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // The address is read on every setup call, so a retry after reconnecting uses whatever
        // value is stored at that moment.
        SharedPreferences boraxcointoken = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        String load_url = boraxcointoken.getString("next_load_url","");

        webView.loadUrl(load_url);
    }

    private class ConnectivityChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the same check as onCreate, with the broadcast's context.
            if (isNetworkConnected(context)) {
                // Network connection restored: set up the web view if the screen opened offline
                if (webView.getUrl() == null) setupWebView();
                // The WebView is shown at once, before the new load reports progress; the progress
                // callback may hide it again until loading reaches 100.
                lottieAnimationView.setVisibility(View.GONE);
                loading_lottie.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            } else {
                // Network connection lost
                lottieAnimationView.setVisibility(View.VISIBLE);
                loading_lottie.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; leaving it out keeps the receiver registered
        // after the activity is destroyed.
        unregisterReceiver(connectivityChangeReceiver);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages visited in this WebView and closes the screen only once
        // there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


}
