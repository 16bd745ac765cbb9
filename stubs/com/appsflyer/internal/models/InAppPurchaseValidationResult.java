// Stand-in for the AppsFlyer purchase connector: validation result of a one-time product.
package com.appsflyer.internal.models;

public class InAppPurchaseValidationResult {
    private final boolean success;
    /**
     * The AppsFlyer purchase connector types this field as its product purchase model; here it is
     * a plain Object.
     */
    private final Object productPurchase;
    private final Object failureData;

    public InAppPurchaseValidationResult(boolean success, Object productPurchase, Object failureData) {
        this.success = success;
        this.productPurchase = productPurchase;
        this.failureData = failureData;
    }

    public boolean getSuccess() { return success; }
    public Object getProductPurchase() { return productPurchase; }
    public Object getFailureData() { return failureData; }
}
