// Stand-in for the AppsFlyer purchase connector: purchase observing and validation listeners (no server here).
package com.appsflyer.api;

import android.content.Context;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.List;
import java.util.Map;

public class PurchaseClient {
    private boolean observing;

    PurchaseClient() {}

    public void startObservingTransactions() {
        observing = true;
    }

    public interface SubscriptionPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<Object> purchaseEvents);
    }

    public interface InAppPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<Object> purchaseEvents);
    }

    public interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, SubscriptionValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    public interface InAppPurchaseValidationResultListener {
        void onResponse(Map<String, InAppPurchaseValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    /**
     * Every setter drops its argument, so the data sources and validation listeners are never
     * called; the real connector hands purchases to them and reports validation results back.
     */
    public static class Builder {
        public Builder(Context context, Store store) {}

        public Builder logSubscriptions(boolean enabled) { return this; }
        public Builder autoLogInApps(boolean enabled) { return this; }
        public Builder setSandbox(boolean sandbox) { return this; }
        public Builder setSubscriptionPurchaseEventDataSource(SubscriptionPurchaseEventDataSource source) { return this; }
        public Builder setInAppPurchaseEventDataSource(InAppPurchaseEventDataSource source) { return this; }
        public Builder setSubscriptionValidationResultListener(SubscriptionPurchaseValidationResultListener listener) { return this; }
        public Builder setInAppValidationResultListener(InAppPurchaseValidationResultListener listener) { return this; }

        public PurchaseClient build() {
            return new PurchaseClient();
        }
    }
}
