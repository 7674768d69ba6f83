/*
 * ContactInfo is barcode content for a contact card: raw bytes and raw text, plus lists of
 * addresses, emails, phones and URLs, a PersonName, an organization and a title. getRawValue
 * returns the raw text. equals, hashCode and toString each visit the nine fields in the same
 * declaration order, so any new field has to be added to all three.
 */
package barcode.result;

import text.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import config.AppConfig;
import model.BarcodeContent;

public final class ContactInfo extends BarcodeContent {
    public final byte[] rawBytes;
    public final String rawValue;
    public final List addresses;
    public final List emails;
    public final PersonName name;
    public final String organization;
    public final List phones;
    public final String title;
    public final List urls;

    /**
     * addresses, emails and phones must be ArrayList instances, while urls only needs to be a
     * List. Only organization, title and urls pass through checkNotNullParameter, so addresses,
     * emails, name and phones may arrive as null. The lists are stored as given.
     */
    public ContactInfo(byte[] rawBytes, String rawValue, ArrayList addresses, ArrayList emails, PersonName name, String organization, ArrayList phones, String title, List urls) {
        AppConfig.checkNotNullParameter(organization, "organization");
        AppConfig.checkNotNullParameter(title, "title");
        AppConfig.checkNotNullParameter(urls, "urls");
        super();
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
        this.addresses = addresses;
        this.emails = emails;
        this.name = name;
        this.organization = organization;
        this.phones = phones;
        this.title = title;
        this.urls = urls;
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
        if (!(o instanceof ContactInfo)) {
            return false;
        }
        ContactInfo other = (ContactInfo) o;
        byte[] rawBytes = other.rawBytes;
        if (!AppConfig.areEqual(this.rawBytes, rawBytes)) {
            return false;
        }
        if (!AppConfig.areEqual(this.rawValue, other.rawValue)) {
            return false;
        }
        // List fields are compared as whole lists through AppConfig.areEqual, and the first
        // differing field ends the check with false.
        if (!AppConfig.areEqual(this.addresses, other.addresses)) {
            return false;
        }
        if (!AppConfig.areEqual(this.emails, other.emails)) {
            return false;
        }
        if (!AppConfig.areEqual(this.name, other.name)) {
            return false;
        }
        if (!AppConfig.areEqual(this.organization, other.organization)) {
            return false;
        }
        if (!AppConfig.areEqual(this.phones, other.phones)) {
            return false;
        }
        if (!AppConfig.areEqual(this.title, other.title)) {
            return false;
        }
        if (!AppConfig.areEqual(this.urls, other.urls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.rawBytes;
        int i = 0;
        // Worked start: with null rawBytes and rawValue "a", result is 0 and i is 97, so (0+97)*31
        // = 3007 is the seed that addresses is added to.
        int result = (bytes == null ? 0 : Arrays.hashCode(bytes)) * 31;
        String str = this.rawValue;
        if (str != null) {
            i = str.hashCode();
        }
        // Objects.hashCode handles the nullable addresses, emails, name and phones.
        // urls.hashCode() is called directly because urls was checked in the constructor.
        // organization and title are folded in with StringHelper.addHashCode.
        return this.urls.hashCode() + StringHelper.addHashCode(this.title, (Objects.hashCode(this.phones) + StringHelper.addHashCode(this.organization, (Objects.hashCode(this.name) + ((Objects.hashCode(this.emails) + ((Objects.hashCode(this.addresses) + ((result + i) * 31)) * 31)) * 31)) * 31, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Lists print through their own toString, and any null field prints as "null".
        StringBuilder sb = new StringBuilder("ContactInfo(rawBytes=").append(Arrays.toString(
                this.rawBytes)).append(", rawValue=");
        sb.append(this.rawValue).append(", addresses=").append(
                this.addresses).append(", emails=").append(this.emails).append(", name=").append(this.name).append(", organization=").append(this.organization).append(", phones=").append(this.phones).append(", title=").append(this.title).append(", urls=").append(this.urls).append(")");
        return sb.toString();
    }
}
