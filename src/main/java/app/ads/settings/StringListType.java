/*
 * Type token for a String ArrayList, used by getAppClicks.
 */
package app.ads.settings;

import java.util.ArrayList;

import typetoken.TypeToken;

class StringListType extends TypeToken<ArrayList<String>> {
    public StringListType() {}
}
