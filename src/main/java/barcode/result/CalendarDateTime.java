/*
 * Value object around one raw date-time string; equality, hash and text form all come from that
 * string alone.
 */
package barcode.result;

import config.AppConfig;

/**
 * One encoded calendar date-time, as given in the barcode.
 */
public final class CalendarDateTime {
    public final String rawValue;

    public CalendarDateTime(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDateTime)) {
            return false;
        }
        // areEqual accepts nulls, so two instances with null raw values are equal, which matches
        // hashCode returning 0 for null.
        return AppConfig.areEqual(this.rawValue, ((CalendarDateTime) o).rawValue);
    }

    @Override
    public final int hashCode() {
        return this.rawValue == null ? 0 : this.rawValue.hashCode();
    }

    @Override
    public final String toString() {
        return "CalendarDateTime(rawValue=" + this.rawValue + ")";
    }
}
