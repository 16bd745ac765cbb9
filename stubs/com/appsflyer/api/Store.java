// Stand-in for the AppsFlyer purchase connector: app stores.
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
