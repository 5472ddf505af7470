// Stand-in for AppLovin AppLovinSdkConfiguration.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
