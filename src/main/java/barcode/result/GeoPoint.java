/*
 * GeoPoint is barcode content for a latitude and longitude pair, kept alongside the raw bytes and
 * raw text. getRawValue returns the text. equals compares the doubles bit-wise through
 * Double.compare, and hashCode hashes the same bits, so the two agree.
 */
package barcode.result;

import java.util.Arrays;

import config.AppConfig;
import model.BarcodeContent;

public final class GeoPoint extends BarcodeContent {
    public final byte[] rawBytes;
    public final String rawValue;
    public final double lat;
    public final double lng;

    /**
     * No argument is checked. Both raw fields may be null, and any double, including NaN, is
     * stored as given.
     */
    public GeoPoint(byte[] rawBytes, String rawValue, double lat, double lng) {
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeoPoint)) {
            return false;
        }
        GeoPoint other = (GeoPoint) o;
        byte[] rawBytes = other.rawBytes;
        if (!AppConfig.areEqual(this.rawBytes, rawBytes)) {
            return false;
        }
        if (!AppConfig.areEqual(this.rawValue, other.rawValue)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN but 0.0 as different from -0.0. As a result,
        // two points differing only in the sign of zero are not equal.
        if (Double.compare(this.lat, other.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, other.lng) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.rawBytes;
        int i = 0;
        int result = (bytes == null ? 0 : Arrays.hashCode(bytes)) * 31;
        String str = this.rawValue;
        if (str != null) {
            i = str.hashCode();
        }
        // The two 32-bit halves of the double's bits are XOR-folded, as Double.hashCode does. For
        // example, lat 0.0 contributes 0, while -0.0 has bits 0x8000000000000000 and contributes
        // Integer.MIN_VALUE.
        result = ((result + i) * 31) + ((int) ((Double.doubleToLongBits(this.lat) >>> 32) ^ Double.doubleToLongBits(this.lat)));
        return (result * 31) + ((int) ((Double.doubleToLongBits(this.lng) >>> 32) ^ Double.doubleToLongBits(this.lng)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GeoPoint(rawBytes=").append(Arrays.toString(
                this.rawBytes)).append(", rawValue=");
        sb.append(this.rawValue).append(", lat=").append(
                this.lat).append(", lng=").append(this.lng).append(")");
        return sb.toString();
    }
}
