// Stand-in for IronSource AdInfo.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
