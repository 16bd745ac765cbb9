// Stand-in for the AppsFlyer ad revenue connector: mediation networks.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob, applovinmax
}
