// Stand-in for a Google Mobile Ads internal listener that AdsRegistry hands to the SDK's registry; it is never called back.
package ads.registry;

public class RegistryListener {
}
