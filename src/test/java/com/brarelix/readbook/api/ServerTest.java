package com.brarelix.readbook.api;

import android.app.Application;

import com.brarelix.readbook.module.user.model.LoginData;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.calnelor.baselib.AppConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import backend.BackendServer;

/**
 * The base of the tests of the app's HTTP API: starts the backend stand-in on the address AppConfig
 * reads, and signs users in as the phone login does. The stand-in's data lives as long as the
 * sandbox, so each test signs in a phone of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class ServerTest {
    /**
     * One server serves all tests of the class, so its data outlives each test.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
    }

    /**
     * Before each test the server is reset and both tokens are cleared, so each test starts signed
     * out.
     */
    @Before
    public void signOut() {
        server.reset();
        AppConfig.token = null;
        AppConfig.authorToken = null;
    }

    /** Signs in the phone's user (a new phone: a new user) and returns the user's id. */
    protected static int signIn(String phone) {
        LoginData login = server.signIn(phone);
        AppConfig.token = login.token;
        // Author calls use author_token, reader calls use token, so both are set.
        AppConfig.authorToken = login.author_token;
        return Integer.parseInt(login.user_id);
    }

    protected static CustomApi api() {
        return ApiClient.getInstance().getCustomApi();
    }

    /** A request map of keys and values. */
    @SuppressWarnings("unchecked")
    protected static <V> HashMap<String, V> map(Object... keysAndValues) {
        HashMap<String, V> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return map;
    }
}
