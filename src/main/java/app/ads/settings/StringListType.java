package app.ads.settings;

import java.util.ArrayList;

import typetoken.a_2;

/**
 * Concrete subclass so ArrayList<String> survives erasure in its generic superclass signature.
 */
class StringListType extends a_2<ArrayList<String>> {
    public StringListType() {}
}
