/*
 * Checks that the privacy dialog MainActivity shows on start leads to the privacy page. Tapping
 * its link starts an intent, and that intent is replayed into a CommonWebActivity. The WebView
 * must then load the privacy path on AppConfig.BASE_URL, with the token parameter left empty.
 */
package com.brarelix.readbook.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.calnelor.baselib.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {
    @Test
    public void privacyLinkOpensThePageOnTheBaseUrl() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_secret_tip_2).performClick();
        // Robolectric records the started intent but never runs it, so building CommonWebActivity
        // with it is what makes the page load.
        Intent web = shadowOf(main).getNextStartedActivity();
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.webview);
        assertEquals(AppConfig.BASE_URL + "/privacy?token=", shadowOf(view).getLastLoadedUrl());
    }
}
