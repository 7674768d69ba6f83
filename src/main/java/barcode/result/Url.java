/*
 * Url is barcode content for a link: raw bytes and raw text plus a title and the URL string.
 * getRawValue returns the raw text. equals, hashCode and toString use rawBytes, rawValue, title
 * and url in that order.
 */
package barcode.result;

import text.StringHelper;

import java.util.Arrays;

import config.AppConfig;
import model.BarcodeContent;

public final class Url extends BarcodeContent {
    public final byte[] rawBytes;
    public final String rawValue;
    public final String title;
    public final String url;

    /**
     * Parameters run rawValue, title, url, rawBytes, which differs from the field order. title and
     * url are checked; the raw fields are not and may be null.
     */
    public Url(String rawValue, String title, String url, byte[] rawBytes) {
        AppConfig.checkNotNullParameter(title, "title");
        AppConfig.checkNotNullParameter(url, "url");
        super();
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
        this.title = title;
        this.url = url;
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
        if (!(o instanceof Url)) {
            return false;
        }
        Url other = (Url) o;
        byte[] rawBytes = other.rawBytes;
        // The raw fields are compared before the parsed ones, and the first mismatch returns
        // false.
        if (!AppConfig.areEqual(this.rawBytes, rawBytes)) {
            return false;
        }
        if (!AppConfig.areEqual(this.rawValue, other.rawValue)) {
            return false;
        }
        if (!AppConfig.areEqual(this.title, other.title)) {
            return false;
        }
        if (!AppConfig.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.rawBytes;
        int i = 0;
        // A null array contributes 0. For example, rawBytes {1} gives 32 and then 992 after the
        // multiply.
        int result = (bytes == null ? 0 : Arrays.hashCode(bytes)) * 31;
        String str = this.rawValue;
        if (str != null) {
            i = str.hashCode();
        }
        // title is folded in with StringHelper.addHashCode, and url's hash is added directly
        // because url was checked in the constructor.
        return this.url.hashCode() + StringHelper.addHashCode(this.title, (result + i) * 31, 31);
    }

    @Override
    public final String toString() {
        // Bytes print through Arrays.toString. url and the closing parenthesis are added by
        // StringHelper.appendToString.
        StringBuilder sb = new StringBuilder("Url(rawBytes=").append(Arrays.toString(
                this.rawBytes)).append(", rawValue=");
        sb.append(this.rawValue).append(", title=").append(
                this.title).append(", url=");
        return StringHelper.appendToString(sb, this.url, ")");
    }
}
