package app.runtime;

import java.util.regex.Pattern;

/**
 * A pending server config, stored as key and value joined by '!'.
 */
public final class ServerConfig {
    public static Pattern pattern = Pattern.compile("[^!]*");
    public final String key;
    public final String value;
    public final String serialized;

    public ServerConfig(String key, String value) {
        this.key = key;
        this.value = value;
        this.serialized = key + "!" + value;
    }
}
