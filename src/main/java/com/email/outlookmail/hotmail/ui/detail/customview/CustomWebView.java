package com.email.outlookmail.hotmail.ui.detail.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the HTML body of a mail, fitted to the screen width, with local (file) inline images
 * allowed.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        setVerticalScrollBarEnabled(false);
    }

    /** Shows html as the page; a null body shows an empty page. */
    public void loadHtml(String html) {
        loadDataWithBaseURL("file:///", html == null ? "" : html, "text/html", "UTF-8", null);
    }
}
