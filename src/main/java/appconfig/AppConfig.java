/*
 * Mutable static settings: log tag prefixes, plus values grouped under Ads (retry count,
 * single-native switch) and Network (version code, token).
 */
package appconfig;

public final class AppConfig {
    public static String appTag = "ang_";
    public static String tagPrefix = "ang_";

    public static final class Ads {
        public static int retryOnFail = 0;
        public static boolean loadSingleNative = false;
    }

    public static final class Network {
        public static int versionCode = 1004237;
        public static String token = "ang-public-token";
    }
}
