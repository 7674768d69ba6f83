/*
 * JSON request whose headers come from the helper each time Volley asks for them, and whose tag
 * lets callers cancel it along with others that share the tag.
 */
package co.bravatra.commonlib.volley;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON request that sends the helper's headers.
 */
public class VolleyJsonRequest extends JsonObjectRequest {
    private final VolleyHelper helper;

    public VolleyJsonRequest(VolleyHelper helper, int method, String url, JSONObject body,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String tag) {
        super(method, url, body, listener, errorListener);
        this.helper = helper;
        // The tag is what VolleySingleton.cancel matches against.
        setTag(tag);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Asked for per request, so the headers are whatever initHeaders returns at send time.
        return helper.initHeaders();
    }
}
