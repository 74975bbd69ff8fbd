// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib, not served): the app's remote settings.
// init(context) loads them from the settings file shipped in assets/bfy_config.properties.
package com.raldator.zh.bafenyilib.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class BFYConfig {
    private static final Properties settings = new Properties();

    public static void init(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("bfy_config.properties"), StandardCharsets.UTF_8)) {
            settings.load(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getUpdateVersion() {
        return getOtherParamsForKey("UpdateVersion", "0");
    }

    public static String getAppVersionCode() {
        return getOtherParamsForKey("AppVersionCode", "0");
    }

    public static String getAdServer() {
        return getOtherParamsForKey("AdServer", "");
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        return settings.getProperty(key, defaultValue);
    }
}
