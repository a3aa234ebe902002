/*
 * Opens the given URL in a full-screen WebView titled from the intent; launch packs title, url and
 * type as extras, which onCreate reads back by the same keys.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

/**
 * A web page with its title; the type (1 privacy policy, 2 user agreement, -1 other) comes along
 * in the intent.
 */
public class CommonWebActivity extends _BaseActivity {
    public WebView webView;

    public static void launch(Context context, String title, String url, int type) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys here must match those written in launch; a missing title gives a null title.
        setTitle(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        // With a plain WebViewClient, links followed on the page load inside this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
