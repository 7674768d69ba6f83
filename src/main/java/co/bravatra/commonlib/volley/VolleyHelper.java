/*
 * Wraps Volley for JSON requests. The apply overloads fill in GET, a null body or callback and
 * AppConfig.tagPrefix, then reach the six-argument apply. That method serves a stored response
 * when caching is enabled and still valid; otherwise it queues a VolleyJsonRequest. Responses are
 * checked for the configured status key: true ones are cached and their data field is converted to
 * the callback's generic type by toObject, while false statuses, parse errors and network errors
 * go through handleError to onFailure. The static VolleyConfig must be set before any request, and
 * initHeaders builds the headerParams map that this instance keeps across requests.
 */
package co.bravatra.commonlib.volley;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import appconfig.AppConfig;

import cache.CacheManager;
import cache.CacheParams;

import co.bravatra.commonlib.AppContext;
import co.bravatra.commonlib.AppFlags;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import network.VolleyConfig;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.Prefs;

import security.SignatureHasher;

public class VolleyHelper extends Vars {

  /**
   * The singleton is created lazily by the first getInstance call; after that, the Context given
   * to getInstance(Context) is ignored.
   */
  private static VolleyHelper volleyHelper;
  /**
   * Entries persist between requests, because initHeaders and addParamToHeader both write into
   * this same map.
   */
  Map<String, String> headerParams = new HashMap<>();
  private final Context context;
  /**
   * These values equal Volley's Request.Method codes (GET 0, POST 1, PUT 2, DELETE 3), so they can
   * be passed as the method argument.
   */
  public static int GET = 0;
  public static int POST = 1;
  public static int PUT = 2;
  public static int DELETE = 3;
  private static final String TAG = AppConfig.tagPrefix + "vh";

  public static VolleyHelper getInstance() {
    if (volleyHelper == null) {
      // Uses the application context from AppContext, so requests do not depend on an Activity's
      // lifetime.
      volleyHelper = new VolleyHelper(AppContext.getContext());
    }
    return volleyHelper;
  }

  public static VolleyHelper getInstance(Context context) {
    if (volleyHelper == null) {
      volleyHelper = new VolleyHelper(context);
    }
    return volleyHelper;
  }

  public VolleyHelper(Context context) {
    this.context = context;
  }

  /**
   * @param url       server url
   */
  public void apply(String url) {
    apply(GET, url, null, null, AppConfig.tagPrefix);
  }

  /**
   * @param url       server url
   * @param volleyCallback response callback
   */
  public <T> void apply(String url, VolleyCallback<T> volleyCallback) {
    apply(GET, url, null, volleyCallback, AppConfig.tagPrefix);
  }

  /**
   * @param url       server url
   * @param volleyCallback response callback
   * @param tag       unique tag to id request
   */
  public <T> void apply(String url, VolleyCallback<T> volleyCallback, String tag) {
    apply(GET, url, null, volleyCallback, tag);
  }

  /**
   * @param method    REST method
   * @param url       server url
   */
  public void apply(int method, String url, JSONObject jsonRequest) {
    apply(method, url, jsonRequest, null, AppConfig.tagPrefix);
  }

  /**
   * @param method    REST method
   * @param url       server url
   * @param volleyCallback response callback
   */
  public <T> void apply(int method, String url, VolleyCallback<T> volleyCallback) {
    apply(method, url, null, volleyCallback, AppConfig.tagPrefix);
  }

  /**
   * @param method    REST method
   * @param url       server url
   * @param volleyCallback response callback
   */
  public <T> void apply(int method, String url, JSONObject jsonRequest, VolleyCallback<T> volleyCallback) {
    apply(method, url, jsonRequest, volleyCallback, AppConfig.tagPrefix);
  }

  /**
   * @param method         REST method
   * @param url            server url
   * @param tag            unique tag to id request
   * @param volleyCallback response callback
   */
  public <T> void apply(int method,
      String url,
      JSONObject jsonRequest,
      VolleyCallback<T> volleyCallback,
      String tag) {

    apply(method, url, jsonRequest, volleyCallback, tag, null);
  }

  /**
   * @param method         REST method
   * @param url            server url
   * @param tag            unique tag to id request
   * @param volleyCallback response callback
   * @param cacheParams    cache parameters
   */
  public <T> void apply(int method,
      String url,
      JSONObject jsonRequest,
      VolleyCallback<T> volleyCallback,
      String tag,
      final CacheParams cacheParams) {

    if (AppFlags.debug) {
      Log.i(
          tag,
          String.format(
              "VolleyHelper > apply >  \n"
                  + "method:%s\n"
                  + "url:%s\n"
                  + "jsonRequest:%s\n"
                  + "tag:%s", method, url, jsonRequest, tag));
    }

    // Reading the config first means a missing VolleyConfig throws here, before any cache lookup
    // or network call.
    final String dataKey = getVolleyConfig().dataKey;

    // Caching applies only with parameters and a positive lifetime; for example, a lifetime of 0
    // always goes to the network.
    boolean isCacheEnable = cacheParams != null && cacheParams.lifetime > 0;

    if (isCacheEnable) {
      try {
        final CacheManager remoteCache = CacheManager.getInstance();
        String cacheKey = cacheParams.key;
        JSONObject cachedData = null;

        // expired entries are not read from preferences
        if (!remoteCache.isExpired(cacheKey)) {
          // A missing or invalid stored string throws JSONException, which leaves cachedData null
          // so the request continues to the network.
          String savedPrefCache = Prefs.getString("cacheData_" + cacheKey, "");
          try {
            cachedData = new JSONObject(savedPrefCache);
          } catch (JSONException ignored) {
          }
        }

        if (AppFlags.debug) {
          Log.i(tag, "cached data : " + cachedData);
        }

        // A cache hit returns without a network call, and the callback receives the data exactly
        // as for a fresh response.
        if (cachedData != null) {
          Log.i(tag, "apply: return cached data");
          if (volleyCallback != null) {
            toObject(volleyCallback, tag, cachedData, dataKey);
          }
          return;
        }
      } catch (Exception e) {
        if (AppFlags.debug) {
          Log.e(tag, "apply > read cache error: ", e);
        }
      }
    }

    final String finalTag = tag;

    Request<JSONObject> request =
        new VolleyJsonRequest(
            this,
            method,
            url,
            jsonRequest,
            response -> {
              if (AppFlags.debug) {
                Log.i(finalTag, "VolleyHelper > apply > onResponse > from > " + url + ": " + response);
              }

              try {
                String statusKey = getVolleyConfig().statusKey;
                // A response without the status key throws a RuntimeException, which the catch
                // (Exception) below turns into an EXCEPTION failure instead of a crash.
                if (response.has(statusKey)) {

                  // A status value that is not a boolean makes getBoolean throw JSONException,
                  // reported as JSON_EXCEPTION.
                  if (response.getBoolean(statusKey)) {

                    // Only responses with a true status are cached, so a failed call never
                    // replaces good cached data.
                    if (isCacheEnable) {
                      final CacheManager remoteCache = CacheManager.getInstance();
                      remoteCache.save(
                          cacheParams.key, cacheParams.category, cacheParams.lifetime, response);
                    }

                    if (volleyCallback != null) {
                      toObject(volleyCallback, finalTag, response, dataKey);
                    }
                  } else {
                    Log.e(TAG, "apply: status false");
                    handleError(volleyCallback,
                        VolleyCallback.ErrorType.STATUS_FAIL,
                        response,
                        finalTag,
                        "status failed!: " + response, null);
                  }
                } else {
                  Log.e(TAG, "apply: response not contain Status key");
                  throw new RuntimeException(
                      "Your response not contain the '"
                          + statusKey
                          + "' key and you look for it. please init() VolleyHelper in your applicationLoader and try again.");
                }
              } catch (JSONException e) {
                handleError(volleyCallback,
                    VolleyCallback.ErrorType.JSON_EXCEPTION,
                    response,
                    finalTag,
                    "JSONException: ",
                    e);
              } catch (Exception e) {
                handleError(volleyCallback,
                    VolleyCallback.ErrorType.EXCEPTION,
                    response,
                    finalTag,
                    "Exception: ",
                    e);
              }
            },
            error -> {
              // Network errors carry no JSON body, so handleError substitutes an empty object
              // before calling onFailure.
              handleError(volleyCallback,
                  VolleyCallback.ErrorType.VOLLEY_ERROR,
                  null,
                  finalTag,
                  String.format("VolleyError > url > %s :", url),
                  error);

              // Runs after the callback, so an auth listener fires even when the caller has
              // already handled the failure.
              handleAuthFailureError(error);
            },
            tag);

    request.setTag(tag);
    // Uses a 20 s timeout and at most one retry. Volley's policy adds timeout × multiplier per
    // retry, so with 1.0 the retry waits 40 s.
    request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
    // Volley's own HTTP cache is off, so the only caching is the CacheManager path above.
    request.setShouldCache(false);
    VolleySingleton.getInstance(context).addToRequestQueue(request);
  }

  /**
   * The callback never receives a null response, and the log lines are written only when
   * AppFlags.debug is set.
   */
  public <T> void handleError(VolleyCallback<T> volleyCallback,
      VolleyCallback.ErrorType errorType,
      JSONObject response,
      String tag,
      String type,
      Exception e) {

    Log.i(TAG, "apply: 25");
    if (volleyCallback != null) {
      if (response == null) {
        response = new JSONObject();
      }
      Log.i(TAG, "apply: 26");
      volleyCallback.onFailure(errorType, response);
    }

    if (AppFlags.debug) {
      if (e == null) {
        Log.e(tag, "VolleyHelper > handleError > " + type);
      } else {
        Log.e(tag, "VolleyHelper > handleError > " + type, e);
        e.printStackTrace();
      }
    }
  }

  /**
   * Reads the data field as text, then parses it with Gson into the type argument found on the
   * callback's class.
   */
  private <T> void toObject(final VolleyCallback<T> volleyCallback,
      final String tag,
      final JSONObject response,
      String dataKey) {
    String data;
    try {
      // The data field is read using the configured dataKey. If it is missing, the failure is
      // reported and nothing is parsed.
      data = response.getString(Objects.requireNonNull(dataKey));
    } catch (JSONException e) {
      getInstance().handleError(volleyCallback,
          VolleyCallback.ErrorType.JSON_EXCEPTION,
          null,
          tag,
          "serializeData > Exception: ",
          e);
      return;
    }

    // Only interfaces the callback's class implements directly are inspected, and the first
    // parameterized one supplies the type. For example, new VolleyCallback<User>(){...} yields
    // User, while a lambda exposes no type argument and ends in onFailure.
    Type[] genericInterfaces = volleyCallback.getClass().getGenericInterfaces();
    if (genericInterfaces.length == 0) {
      String errorMessage = "lib cannot find posted generic class type.";
      volleyCallback.onFailure(VolleyCallback.ErrorType.EXCEPTION, errorMessage);
      return;
    }
    for (Type genericInterface : genericInterfaces) {
      if (genericInterface instanceof ParameterizedType) {
        Type[] realType = ((ParameterizedType) genericInterface).getActualTypeArguments();
        if (realType.length > 0) {
          // Android's JSONObject.getString turns a nested object or array into its JSON text,
          // which Gson then parses here.
          volleyCallback.onSuccess(new Gson().fromJson(data, realType[0]));
          return;
        }
      }
    }
    String errorMessage = "lib cannot find posted generic class type.";
    volleyCallback.onFailure(VolleyCallback.ErrorType.EXCEPTION, errorMessage);
  }

  /**
   * Only HTTP 401 responses reach the listener. Errors without a network response, such as
   * timeouts, return early.
   */
  private void handleAuthFailureError(VolleyError error) {
    if (error == null) {
      return;
    }

    if (error.networkResponse == null) {
      return;
    }

    //Error indicating that there was an authentication failure when
    //performing a Request.
    if (error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
      if (getVolleyConfig().authFailureListener != null) {
        getVolleyConfig().authFailureListener.onResponse();
      }
    }
  }

  /**
   * The entry stays in headerParams for later requests too. A value stored under the token header
   * name is kept, because initHeaders sets the token only when absent.
   */
  public void addParamToHeader(String key, String value) {
    headerParams.remove(key);
    headerParams.put(key, value);
  }

  @SuppressLint("PackageManagerGetSignatures")
  private String getSign(String md5) {

    String tag = "exception";
    StringBuffer sb = new StringBuffer();
    try {

      PackageInfo info =
          context.getPackageManager()
              .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      if (info.signatures.length > 0) {
        for (Signature signature : info.signatures) {
          MessageDigest md = MessageDigest.getInstance(md5);

          md.update(signature.toByteArray());
          sb.append(new String(Base64.encode(md.digest(), Base64.NO_WRAP)));
          if (AppFlags.debug) {
            Log.e("KeyHash  -->>>>>>>>>>>>", sb.toString());
          }

          return sb.toString();
        }
      }

      return "";
    } catch (PackageManager.NameNotFoundException nnfe) {
      tag = "name not found";
      Log.e(tag, nnfe.toString());
    } catch (NoSuchAlgorithmException e) {
      tag = "no such an algorithm";
      Log.e(tag, e.toString());
    } catch (Exception e) {
      Log.e("exception", e.toString());
    }
    return "";
  }

  /**
   * Header names come from the inherited getters. The fixed entries are overwritten on each call,
   * and the shared map itself is returned, not a copy.
   */
  Map<String, String> initHeaders() {

    headerParams.put("Content-Type", "application/json");
    headerParams.put(getAppName(), context.getPackageName());
    headerParams.put(getVersionCode(), String.valueOf(AppConfig.Network.versionCode));
    headerParams.put(getSeen(), String.valueOf(Prefs.getInt("admobSeen", 0)));
    if (!headerParams.containsKey(getToken()))
      headerParams.put(getToken(), AppConfig.Network.token);

    // The sign and hash headers are added only when signEnabled is set. The hash header joins each
    // certificate's SignatureHasher hash with commas and is left out if reading signatures fails.
    if (getVolleyConfig().signEnabled) {
      headerParams.put(getSign(), getSign(getMd5()));
      // comma-separated hashes of all signing certificates
      String[] signatureHashes;
      try {
        Signature[] signatures =
            context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                .signatures;
        signatureHashes = new String[signatures.length];
        for (int i = 0; i < signatures.length; i++) {
          signatureHashes[i] = SignatureHasher.hash(signatures[i]);
        }
      } catch (Exception e) {
        Log.e("h", "Error getting app signatures", e);
        signatureHashes = null;
      }
      if (signatureHashes != null && signatureHashes.length > 0) {
        headerParams.put(getShaHexadecimal(), String.join(",", signatureHashes));
      }
    }

    // The Authorization header is added only for a non-empty token; otherwise any bearer value
    // from an earlier call stays in the map.
    if (!getVolleyConfig().accessToken.isEmpty()) {
      String accessToken = getVolleyConfig().accessToken;
      headerParams.put("Authorization", "bearer " + accessToken);
    }

    return headerParams;
  }

  /**
   * Cancels queued requests that carry this tag, the same tag apply sets on each request; errors
   * are only logged.
   */
  public void cancel(Object tag) {
    try {
      VolleySingleton.getInstance(context).cancel(tag);
    } catch (Exception e) {
      Log.e(AppConfig.tagPrefix, "cancel: ", e);
    }
  }

  /**
   * One config is shared by every instance and request, and it is replaced as a whole by
   * setVolleyConfig.
   */
  private static VolleyConfig volleyConfig = null;

  public static void setVolleyConfig(VolleyConfig volleyConfig) {
    VolleyHelper.volleyConfig = volleyConfig;
  }

  /**
   * Every request path goes through here, so requests throw a RuntimeException until
   * setVolleyConfig has been called.
   */
  private VolleyConfig getVolleyConfig() {
    if (volleyConfig == null) {
      throw new RuntimeException(
          "volleyConfig is null,please set volley config and try again");
    }
    return volleyConfig;
  }

  /**
   * Changes the shared config in place, so the next initHeaders call sends the new bearer token.
   * It throws if no config has been set yet.
   */
  public static void setAccessToken(String accessToken) {
    if (volleyConfig == null) {
      throw new RuntimeException(
          "volleyConfig is null,please set volley config first and try again");
    }
    volleyConfig.accessToken = accessToken;
  }
}
