/*
 * Checks the version endpoint and plain web pages served from AppConfig.ALPHA_BASE_URL by the test
 * server. The version test changes server state with publishVersion. It restores 1.3.5 in a
 * finally block so that later tests see no newer version even when an assertion fails.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarelix.readbook.model.VersionModel;
import com.calnelor.baselib.AppConfig;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The version check with its update package, and the web pages on the base URL. */
public class VersionAndPagesApiTest extends ServerTest {
    /**
     * A plain OkHttp call without the app's API client, used for the pages and the package
     * download.
     */
    private static Response get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }

    @Test
    public void newerVersionIsOfferedWithItsPackage() throws Exception {
        // While 1.3.5 is published, asking as 1.3.5 reports has_latest_version 0.
        assertEquals(0, api().getVersonData("1", "1.3.5", "youka", map("prev_open_time", "0")).blockingFirst().data.has_latest_version);
        server.publishVersion("1.3.6", false);
        try {
            VersionModel version = api().getVersonData("1", "1.3.5", "youka", map("prev_open_time", "0")).blockingFirst();
            assertEquals(1, version.data.has_latest_version);
            // The downloaded package's byte count must equal the file_size the version response
            // reports.
            byte[] apk = get(version.data.download_url).body().bytes();
            assertEquals(version.data.file_size, apk.length);
        } finally {
            server.publishVersion("1.3.5", false);
        }
    }

    @Test
    public void pagesAreServedAndUnknownOnesAreNot() throws Exception {
        assertTrue(get(AppConfig.ALPHA_BASE_URL + "/privacy").body().string().contains("隐私政策"));
        assertTrue(get(AppConfig.ALPHA_BASE_URL + "/Recharge?backStr=app").body().string().contains("充值"));
        assertEquals(404, get(AppConfig.ALPHA_BASE_URL + "/nothing").code());
    }
}
