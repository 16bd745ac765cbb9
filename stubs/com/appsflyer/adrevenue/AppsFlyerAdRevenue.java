// Stand-in for the AppsFlyer ad revenue connector: keeps a running total of the revenue logged.
package com.appsflyer.adrevenue;

import android.app.Application;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

public class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;
    private double total;

    AppsFlyerAdRevenue() {}

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    /**
     * Only adds the revenue to a running total; the real connector reports each event to
     * AppsFlyer.
     */
    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency, Double revenue, Map<String, String> extras) {
        if (instance == null) throw new IllegalStateException("AppsFlyerAdRevenue is not initialized");
        instance.total += revenue;
    }

    public static class Builder {
        public Builder(Application application) {}

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
