package network;

/**
 * How VolleyHelper reads responses and what it adds to requests.
 */
public class VolleyConfig {
    public final String statusKey;
    public final String dataKey;
    public String accessToken = "";
    public boolean signEnabled;
    public AuthFailureListener authFailureListener;

    public VolleyConfig(String statusKey, String dataKey) {
        this.statusKey = statusKey;
        this.dataKey = dataKey;
    }

    public interface AuthFailureListener {
        void onResponse();
    }
}
