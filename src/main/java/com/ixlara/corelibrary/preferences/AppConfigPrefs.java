package com.ixlara.corelibrary.preferences;

/**
 * The app's own settings and times (privacy consent, shelf mode, last opening times, reader settings ...).
 */
public class AppConfigPrefs extends BasePrefs {
    /**
     * Eager singleton. The file is opened per call, so creating it early needs no Context.
     */
    private static final AppConfigPrefs INSTANCE = new AppConfigPrefs();

    private AppConfigPrefs() {
        super("app_config");
    }

    public static AppConfigPrefs getInstance() {
        return INSTANCE;
    }
}
