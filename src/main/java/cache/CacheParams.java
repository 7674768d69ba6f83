package cache;

/**
 * Where a response is cached and for how long, in milliseconds.
 */
public class CacheParams {
    public final String key;
    public final String category;
    public final long lifetime;

    public CacheParams(String key, String category, long lifetime) {
        this.key = key;
        this.category = category;
        this.lifetime = lifetime;
    }
}
