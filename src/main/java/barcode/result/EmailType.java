/*
 * Kind of a decoded email address: unknown, work or home.
 */
package barcode.result;

public enum EmailType {
    UNKNOWN, WORK, HOME
}
