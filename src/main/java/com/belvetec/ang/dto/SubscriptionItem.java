/*
 * Subscription entry whose url the settings list opens when it is clicked.
 */
package com.belvetec.ang.dto;

public class SubscriptionItem {
    public String url;
}
