package countryfilter;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Countries, by ISO code, where ads are not served.
 */
public final class CountryFilter {
    public static List<String> blacklist = Arrays.asList("ir");

    /**
     * The SIM country, else the network country, else the locale's country is looked up.
     */
    public static boolean isBlocked(Context context) {
        String country = "";
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            country = telephony.getSimCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return blacklist.contains(country.toLowerCase(Locale.ROOT));
    }
}
