/*
 * Phone is barcode content for a phone number with a PhoneType, kept alongside the raw bytes and
 * raw text. getRawValue returns the raw text. equals, hashCode and toString all use rawBytes,
 * rawValue, number and type in that order.
 */
package barcode.result;

import text.StringHelper;

import java.util.Arrays;

import config.AppConfig;
import model.BarcodeContent;

public final class Phone extends BarcodeContent {
    public final byte[] rawBytes;
    public final String rawValue;
    public final String number;
    public final PhoneType type;

    public Phone(byte[] rawBytes, String rawValue, String number, PhoneType type) {
        // number and type are checked; rawBytes and rawValue are not, and may be null.
        AppConfig.checkNotNullParameter(number, "number");
        AppConfig.checkNotNullParameter(type, "type");
        super();
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
        this.number = number;
        this.type = type;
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
        if (!(o instanceof Phone)) {
            return false;
        }
        Phone other = (Phone) o;
        byte[] rawBytes = other.rawBytes;
        if (!AppConfig.areEqual(this.rawBytes, rawBytes)) {
            return false;
        }
        if (!AppConfig.areEqual(this.rawValue, other.rawValue)) {
            return false;
        }
        if (!AppConfig.areEqual(this.number, other.number)) {
            return false;
        }
        // type is an enum constant, so reference comparison decides it.
        if (this.type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.rawBytes;
        int i = 0;
        // A null array contributes 0. For example, rawBytes {0} hashes to 31 and becomes 961 after
        // the multiply.
        int result = (bytes == null ? 0 : Arrays.hashCode(bytes)) * 31;
        String str = this.rawValue;
        if (str != null) {
            i = str.hashCode();
        }
        // number is folded in with StringHelper.addHashCode and multiplier 31, then type's
        // identity-based enum hash is added. The result can therefore differ between JVM runs.
        return this.type.hashCode() + StringHelper.addHashCode(this.number, (result + i) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Phone(rawBytes=").append(Arrays.toString(
                this.rawBytes)).append(", rawValue=");
        sb.append(this.rawValue).append(", number=").append(
                this.number).append(", type=").append(this.type).append(")");
        return sb.toString();
    }
}
