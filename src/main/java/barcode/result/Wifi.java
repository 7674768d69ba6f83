/*
 * Wifi is barcode content for network credentials: raw bytes and raw text plus an int encryption
 * type, a password and an SSID. getRawValue returns the raw text. equals, hashCode and toString
 * share the field order rawBytes, rawValue, encryptionType, password, ssid.
 */
package barcode.result;

import text.StringHelper;

import java.util.Arrays;

import config.AppConfig;
import model.BarcodeContent;

public final class Wifi extends BarcodeContent {
    public final byte[] rawBytes;
    public final String rawValue;
    public final int encryptionType;
    public final String password;
    public final String ssid;

    /**
     * password and ssid are checked. encryptionType is stored as given with no range check, and
     * the raw fields may be null.
     */
    public Wifi(byte[] rawBytes, String rawValue, int encryptionType, String password, String ssid) {
        AppConfig.checkNotNullParameter(password, "password");
        AppConfig.checkNotNullParameter(ssid, "ssid");
        super();
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
        this.encryptionType = encryptionType;
        this.password = password;
        this.ssid = ssid;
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
        if (!(o instanceof Wifi)) {
            return false;
        }
        Wifi other = (Wifi) o;
        byte[] rawBytes = other.rawBytes;
        if (!AppConfig.areEqual(this.rawBytes, rawBytes)) {
            return false;
        }
        if (!AppConfig.areEqual(this.rawValue, other.rawValue)) {
            return false;
        }
        // encryptionType is a primitive int, so plain inequality compares it directly.
        if (this.encryptionType != other.encryptionType) {
            return false;
        }
        if (!AppConfig.areEqual(this.password, other.password)) {
            return false;
        }
        if (!AppConfig.areEqual(this.ssid, other.ssid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.rawBytes;
        int i = 0;
        // A null array contributes 0. For example, null bytes and null text give 0, and
        // encryptionType 2 then makes the seed (0*31+2)*31 = 62.
        int result = (bytes == null ? 0 : Arrays.hashCode(bytes)) * 31;
        String str = this.rawValue;
        if (str != null) {
            i = str.hashCode();
        }
        // encryptionType is added as its own int value, password is folded in through
        // StringHelper.addHashCode, and ssid's hash is added last.
        return this.ssid.hashCode() + StringHelper.addHashCode(this.password, (((result + i) * 31) + this.encryptionType) * 31, 31);
    }

    @Override
    public final String toString() {
        // The text includes the password exactly as stored, and ssid with the closing parenthesis
        // is added by StringHelper.appendToString.
        StringBuilder sb = new StringBuilder("Wifi(rawBytes=").append(Arrays.toString(
                this.rawBytes)).append(", rawValue=");
        sb.append(this.rawValue).append(", encryptionType=").append(
                this.encryptionType).append(", password=").append(this.password).append(", ssid=");
        return StringHelper.appendToString(sb, this.ssid, ")");
    }
}
