/*
 * PersonName holds the parts of a person's name as seven non-null strings, with value-based
 * equality, hashing and text output. The fields are compared, hashed and printed in the same
 * declaration order, from first to suffix.
 */
package barcode.result;

import text.StringHelper;

import config.AppConfig;

public final class PersonName {
    public final String first;
    public final String formattedName;
    public final String last;
    public final String middle;
    public final String prefix;
    public final String pronunciation;
    public final String suffix;

    /**
     * All seven parts go through checkNotNullParameter. This is what lets hashCode call
     * first.hashCode() and suffix.hashCode() without guards.
     */
    public PersonName(String first, String formattedName, String last, String middle, String prefix, String pronunciation, String suffix) {
        AppConfig.checkNotNullParameter(first, "first");
        AppConfig.checkNotNullParameter(formattedName, "formattedName");
        AppConfig.checkNotNullParameter(last, "last");
        AppConfig.checkNotNullParameter(middle, "middle");
        AppConfig.checkNotNullParameter(prefix, "prefix");
        AppConfig.checkNotNullParameter(pronunciation, "pronunciation");
        AppConfig.checkNotNullParameter(suffix, "suffix");
        this.first = first;
        this.formattedName = formattedName;
        this.last = last;
        this.middle = middle;
        this.prefix = prefix;
        this.pronunciation = pronunciation;
        this.suffix = suffix;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersonName)) {
            return false;
        }
        PersonName other = (PersonName) o;
        String first = other.first;
        // Each part is compared through AppConfig.areEqual. The first mismatch returns false, so
        // later parts are not examined.
        if (!AppConfig.areEqual(this.first, first)) {
            return false;
        }
        if (!AppConfig.areEqual(this.formattedName, other.formattedName)) {
            return false;
        }
        if (!AppConfig.areEqual(this.last, other.last)) {
            return false;
        }
        if (!AppConfig.areEqual(this.middle, other.middle)) {
            return false;
        }
        if (!AppConfig.areEqual(this.prefix, other.prefix)) {
            return false;
        }
        if (!AppConfig.areEqual(this.pronunciation, other.pronunciation)) {
            return false;
        }
        if (!AppConfig.areEqual(this.suffix, other.suffix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The chain starts from first.hashCode()*31 and folds in formattedName, last, middle,
        // prefix and pronunciation through StringHelper.addHashCode, adding suffix's hash last.
        // Reordering the calls changes every hash.
        return this.suffix.hashCode() + StringHelper.addHashCode(this.pronunciation, StringHelper.addHashCode(this.prefix, StringHelper.addHashCode(this.middle, StringHelper.addHashCode(this.last, StringHelper.addHashCode(this.formattedName, this.first.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Parts are printed in declaration order. suffix and the closing parenthesis are added by
        // StringHelper.appendToString, which produces the returned text.
        StringBuilder sb = new StringBuilder("PersonName(first=");
        sb.append(this.first).append(", formattedName=").append(this.formattedName).append(", last=").append(this.last)
                .append(", middle=").append(this.middle).append(", prefix=").append(this.prefix).append(", pronunciation=").append(this.pronunciation).append(", suffix=");
        return StringHelper.appendToString(sb, this.suffix, ")");
    }
}
