/*
 * Email is barcode content for an e-mail message: raw bytes and raw text plus address, body,
 * subject and an EmailType. getRawValue returns the raw text. equals, hashCode and toString visit
 * the fields in declaration order, so they must be kept in step when fields change.
 */
package barcode.result;

import text.StringHelper;

import java.util.Arrays;

import config.AppConfig;
import model.BarcodeContent;

public final class Email extends BarcodeContent {
    public final byte[] rawBytes;
    public final String rawValue;
    public final String address;
    public final String body;
    public final String subject;
    public final EmailType type;

    public Email(byte[] rawBytes, String rawValue, String address, String body, String subject, EmailType type) {
        // Address, body, subject and type go through checkNotNullParameter. rawBytes and rawValue
        // are not checked and may be null.
        AppConfig.checkNotNullParameter(address, "address");
        AppConfig.checkNotNullParameter(body, "body");
        AppConfig.checkNotNullParameter(subject, "subject");
        AppConfig.checkNotNullParameter(type, "type");
        super();
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
        this.address = address;
        this.body = body;
        this.subject = subject;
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
        if (!(o instanceof Email)) {
            return false;
        }
        Email other = (Email) o;
        byte[] rawBytes = other.rawBytes;
        if (!AppConfig.areEqual(this.rawBytes, rawBytes)) {
            return false;
        }
        if (!AppConfig.areEqual(this.rawValue, other.rawValue)) {
            return false;
        }
        if (!AppConfig.areEqual(this.address, other.address)) {
            return false;
        }
        if (!AppConfig.areEqual(this.body, other.body)) {
            return false;
        }
        if (!AppConfig.areEqual(this.subject, other.subject)) {
            return false;
        }
        // type is an enum, so reference inequality is the full comparison.
        if (this.type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.rawBytes;
        int i = 0;
        // A null rawBytes contributes 0. For example, rawBytes {2} gives 31+2 = 33 and then 1023
        // after the multiply.
        int result = (bytes == null ? 0 : Arrays.hashCode(bytes)) * 31;
        String str = this.rawValue;
        if (str != null) {
            i = str.hashCode();
        }
        // The three text fields are folded in from address outward with multiplier 31, and type's
        // hash is added last. Enum hashes are identity-based and can differ between runs.
        return this.type.hashCode() + StringHelper.addHashCode(this.subject, StringHelper.addHashCode(this.body, StringHelper.addHashCode(this.address, (result + i) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Every field appears in the text in declaration order, with null values printed as
        // "null".
        StringBuilder sb = new StringBuilder("Email(rawBytes=").append(Arrays.toString(
                this.rawBytes)).append(", rawValue=");
        sb.append(this.rawValue).append(", address=").append(
                this.address).append(", body=").append(this.body).append(", subject=").append(this.subject).append(", type=").append(this.type).append(")");
        return sb.toString();
    }
}
