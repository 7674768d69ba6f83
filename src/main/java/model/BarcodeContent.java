package model;

/**
 * The decoded content of one barcode.
 */
public abstract class BarcodeContent {
    public abstract String getRawValue();
}
