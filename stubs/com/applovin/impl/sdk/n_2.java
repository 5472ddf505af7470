// Stand-in for the AppLovin SDK core object (only cast to).
package com.applovin.impl.sdk;

public class n_2 {
}
