/*
 * Sms is barcode content for a text message: raw bytes and raw text plus a message and a phone
 * number. getRawValue returns the raw text. equals, hashCode and toString use the four fields in
 * the order rawBytes, rawValue, message, phoneNumber.
 */
package barcode.result;

import text.StringHelper;

import java.util.Arrays;

import config.AppConfig;
import model.BarcodeContent;

public final class Sms extends BarcodeContent {
    public final byte[] rawBytes;
    public final String rawValue;
    public final String message;
    public final String phoneNumber;

    /**
     * Parameters run rawValue, message, phoneNumber, rawBytes, which is not the field order, so
     * callers must pass arguments by position with care. Only message and phoneNumber are checked.
     */
    public Sms(String rawValue, String message, String phoneNumber, byte[] rawBytes) {
        AppConfig.checkNotNullParameter(message, "message");
        AppConfig.checkNotNullParameter(phoneNumber, "phoneNumber");
        super();
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
        this.message = message;
        this.phoneNumber = phoneNumber;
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
        if (!(o instanceof Sms)) {
            return false;
        }
        Sms other = (Sms) o;
        byte[] rawBytes = other.rawBytes;
        if (!AppConfig.areEqual(this.rawBytes, rawBytes)) {
            // The raw fields are compared first and the parsed fields after. Any differing field
            // returns false immediately.
            return false;
        }
        if (!AppConfig.areEqual(this.rawValue, other.rawValue)) {
            return false;
        }
        if (!AppConfig.areEqual(this.message, other.message)) {
            return false;
        }
        if (!AppConfig.areEqual(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.rawBytes;
        int i = 0;
        // A null rawBytes or rawValue contributes 0. For example, rawBytes {1} with null text
        // gives 32*31 = 992 as the seed.
        int result = (bytes == null ? 0 : Arrays.hashCode(bytes)) * 31;
        String str = this.rawValue;
        if (str != null) {
            i = str.hashCode();
        }
        // message is folded in with StringHelper.addHashCode, and phoneNumber's hash is added
        // directly because the constructor checked it.
        return this.phoneNumber.hashCode() + StringHelper.addHashCode(this.message, (result + i) * 31, 31);
    }

    @Override
    public final String toString() {
        // phoneNumber and the closing parenthesis are added last through
        // StringHelper.appendToString.
        StringBuilder sb = new StringBuilder("Sms(rawBytes=").append(Arrays.toString(
                this.rawBytes)).append(", rawValue=");
        sb.append(this.rawValue).append(", message=").append(
                this.message).append(", phoneNumber=");
        return StringHelper.appendToString(sb, this.phoneNumber, ")");
    }
}
