/*
 * Kind of a decoded address: unknown, work or home.
 */
package barcode.result;

public enum AddressType {
    UNKNOWN, WORK, HOME
}
