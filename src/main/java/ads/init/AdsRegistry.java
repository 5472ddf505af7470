package ads.init;

import ads.registry.RegistryListener;

import com.google.android.gms.internal.ads.d60;

/**
 * Has no instance members, so only its static initializer does anything.
 */
public abstract class AdsRegistry {
	public static final int MODE_DEFAULT = 0;

	// Registers the listener once, when this class is first loaded.
	static {
		RegistryListener registryObserver = new RegistryListener();
		d60.f.a(registryObserver);
	}
}
