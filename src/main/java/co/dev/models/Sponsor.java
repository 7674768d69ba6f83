/*
 * Sponsor entry whose url MainActivity opens in a viewer when it is clicked.
 */
package co.dev.models;

public class Sponsor {
    public String url;
}
