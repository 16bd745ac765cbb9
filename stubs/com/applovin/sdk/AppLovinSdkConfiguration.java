// Stand-in for the AppLovin MAX SDK: configuration handed to the start listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
