/*
 * Kind of a decoded phone number: unknown, work or home.
 */
package barcode.result;

public enum PhoneType {
    UNKNOWN, WORK, HOME
}
