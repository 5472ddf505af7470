// Stand-in for the Google Play services scope set of ClientSettings.
package collection;

public class ScopeSet {
}
