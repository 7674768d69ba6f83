/*
 * Address pairs a list of address lines with an AddressType and gives the pair value semantics.
 * Two addresses are equal when AppConfig.areEqual accepts their line lists and their types are the
 * same enum constant, and hashCode mixes the same two fields so equal objects hash alike.
 */
package barcode.result;

import java.util.List;

import config.AppConfig;

public final class Address {
    public final List addressLines;
    public final AddressType type;

    public Address(List addressLines, AddressType type) {
        AppConfig.checkNotNullParameter(addressLines, "addressLines");
        AppConfig.checkNotNullParameter(type, "type");
        this.addressLines = addressLines;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Address)) {
            return false;
        }
        Address other = (Address) o;
        List addressLines = other.addressLines;
        if (!AppConfig.areEqual(this.addressLines, addressLines)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough to compare types.
        if (this.type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list hash is weighted by 31 and the type hash is added on top. Enum hashCode is
        // identity-based, so the result can differ between JVM runs and should not be stored.
        return this.type.hashCode() + ((this.addressLines.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "Address(addressLines=" + this.addressLines + ", type=" + this.type + ")";
    }
}
