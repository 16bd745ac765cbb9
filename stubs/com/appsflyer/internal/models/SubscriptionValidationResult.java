// Stand-in for the AppsFlyer purchase connector: validation result of a subscription.
package com.appsflyer.internal.models;

public class SubscriptionValidationResult {
    private final boolean success;
    /**
     * The AppsFlyer purchase connector types this field as its subscription purchase model; here
     * it is a plain Object.
     */
    private final Object subscriptionPurchase;
    private final Object failureData;

    public SubscriptionValidationResult(boolean success, Object subscriptionPurchase, Object failureData) {
        this.success = success;
        this.subscriptionPurchase = subscriptionPurchase;
        this.failureData = failureData;
    }

    public boolean getSuccess() { return success; }
    public Object getSubscriptionPurchase() { return subscriptionPurchase; }
    public Object getFailureData() { return failureData; }
}
