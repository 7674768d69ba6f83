package barcode.result;

import text.StringHelper;

import java.util.Arrays;

import config.AppConfig;
import model.BarcodeContent;

/**
 * PlainText is barcode content that is only raw text and raw bytes, with value-based equality,
 * hashing and printing over those two fields.
 */
public final class PlainText extends BarcodeContent {
    public final byte[] rawBytes;
    public final String rawValue;

    /**
     * The constructor takes rawValue before rawBytes, the reverse of the field order. Neither
     * value is checked, so either may be null.
     */
    public PlainText(String rawValue, byte[] rawBytes) {
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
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
        if (!(o instanceof PlainText)) {
            return false;
        }
        PlainText other = (PlainText) o;
        byte[] rawBytes = other.rawBytes;
        if (!AppConfig.areEqual(this.rawBytes, rawBytes)) {
            return false;
        }
        if (!AppConfig.areEqual(this.rawValue, other.rawValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.rawBytes;
        int i = 0;
        // This computes Arrays.hashCode(rawBytes)*31 plus rawValue's hash, with 0 for each null.
        // For example, null bytes with text "a" give 97.
        int result = (bytes == null ? 0 : Arrays.hashCode(bytes)) * 31;
        String str = this.rawValue;
        if (str != null) {
            i = str.hashCode();
        }
        return result + i;
    }

    @Override
    public final String toString() {
        // The label is "Plain" rather than the class name, and a null rawValue prints as "null".
        StringBuilder sb = new StringBuilder("Plain(rawBytes=").append(Arrays.toString(
                this.rawBytes)).append(", rawValue=");
        return StringHelper.appendToString(sb, this.rawValue, ")");
    }
}
