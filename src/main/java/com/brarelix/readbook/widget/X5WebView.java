package com.brarelix.readbook.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView of the app's web pages, set up for them: JavaScript (the pages call the "native"
 * interface and the screens call their functions) and DOM storage are on.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        // Delegates so that both constructors apply the same settings.
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        // The pages call the native interface through JavaScript and keep data in DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
