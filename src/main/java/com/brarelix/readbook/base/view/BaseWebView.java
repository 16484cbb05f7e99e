package com.brarelix.readbook.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The system WebView of the app's web pages, set up for them: JavaScript (the pages call the
 * "native" interface and the screens call their functions) and DOM storage are on.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        // Both constructors end up in the two-argument one, so the settings are always applied.
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
