/*
 * Shows a single web page. It reads a URL from the launching intent under urlExtraKey and loads it
 * in the layout's WebView, with JavaScript and DOM storage turned on.
 */
package com.rentera.app.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.rentera.app.R;

import strings.StringLookup;

public class HtmlActivity extends AppCompatActivity {
    /**
     * Intent extra keys for callers that start this activity; they are resolved once, when the
     * class loads.
     */
    public static final String titleExtraKey;

    public static final String urlExtraKey;

    static {
        titleExtraKey = StringLookup.lookup("", "");
        urlExtraKey = StringLookup.lookup("", "");
    }

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        this.webView = findViewById(R.id.webview);
        String url = getIntent().getStringExtra(urlExtraKey);
        // These settings are applied before loadUrl so that the first page already runs with
        // scripts and storage enabled.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.loadUrl(url);
    }
}
