/*
 * CalendarEvent is barcode content for a calendar event, holding the raw bytes and raw text next
 * to parsed text fields and start and end times. As a BarcodeContent it exposes the raw text
 * through getRawValue. equals, hashCode and toString all walk the fields in declaration order,
 * from rawBytes to summary. Adding a field therefore means updating all three methods together.
 */
package barcode.result;

import text.StringHelper;

import java.util.Arrays;
import java.util.Objects;

import config.AppConfig;
import model.BarcodeContent;

public final class CalendarEvent extends BarcodeContent {
    public final byte[] rawBytes;
    public final String rawValue;
    public final String description;
    public final CalendarDateTime end;
    public final String location;
    public final String organizer;
    public final CalendarDateTime start;
    public final String status;
    public final String summary;

    public CalendarEvent(byte[] rawBytes, String rawValue, String description, CalendarDateTime end, String location, String organizer, CalendarDateTime start, String status, String summary) {
        // Only the five text fields go through checkNotNullParameter. rawBytes, rawValue, start
        // and end are not checked and may be null, which is why hashCode guards each of them.
        AppConfig.checkNotNullParameter(description, "description");
        AppConfig.checkNotNullParameter(location, "location");
        AppConfig.checkNotNullParameter(organizer, "organizer");
        AppConfig.checkNotNullParameter(status, "status");
        AppConfig.checkNotNullParameter(summary, "summary");
        super();
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
        this.description = description;
        this.end = end;
        this.location = location;
        this.organizer = organizer;
        this.start = start;
        this.status = status;
        this.summary = summary;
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
        if (!(o instanceof CalendarEvent)) {
            return false;
        }
        CalendarEvent other = (CalendarEvent) o;
        byte[] rawBytes = other.rawBytes;
        // Fields are compared one at a time, in declaration order, and the first mismatch returns
        // false without looking at the remaining fields.
        if (!AppConfig.areEqual(this.rawBytes, rawBytes)) {
            return false;
        }
        if (!AppConfig.areEqual(this.rawValue, other.rawValue)) {
            return false;
        }
        if (!AppConfig.areEqual(this.description, other.description)) {
            return false;
        }
        if (!AppConfig.areEqual(this.end, other.end)) {
            return false;
        }
        if (!AppConfig.areEqual(this.location, other.location)) {
            return false;
        }
        if (!AppConfig.areEqual(this.organizer, other.organizer)) {
            return false;
        }
        if (!AppConfig.areEqual(this.start, other.start)) {
            return false;
        }
        if (!AppConfig.areEqual(this.status, other.status)) {
            return false;
        }
        if (!AppConfig.areEqual(this.summary, other.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.rawBytes;
        int i = 0;
        // A null array contributes 0 instead of Arrays.hashCode. For example, rawBytes {1} hashes
        // to 31*1+1 = 32, which becomes 992 after the multiply by 31. A null rawValue likewise
        // leaves i at 0.
        int result = (bytes == null ? 0 : Arrays.hashCode(bytes)) * 31;
        String str = this.rawValue;
        if (str != null) {
            i = str.hashCode();
        }
        // Objects.hashCode covers the nullable end and start. summary.hashCode() is called
        // directly because summary was checked in the constructor. Each text field is folded in
        // through StringHelper.addHashCode with multiplier 31, innermost first, so field order
        // changes the result.
        return this.summary.hashCode() + StringHelper.addHashCode(this.status, (Objects.hashCode(this.start) + StringHelper.addHashCode(this.organizer, StringHelper.addHashCode(this.location, (Objects.hashCode(this.end) + StringHelper.addHashCode(this.description, (result + i) * 31, 31)) * 31, 31), 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes element by element and prints "null" for a null array.
        // summary and the closing parenthesis are added last by StringHelper.appendToString.
        StringBuilder sb = new StringBuilder("CalendarEvent(rawBytes=").append(Arrays.toString(
                this.rawBytes)).append(", rawValue=");
        sb.append(this.rawValue).append(", description=").append(
                this.description).append(", end=").append(this.end).append(", location=").append(this.location).append(", organizer=").append(this.organizer).append(", start=").append(this.start).append(", status=").append(this.status).append(", summary=");
        return StringHelper.appendToString(sb, this.summary, ")");
    }
}
