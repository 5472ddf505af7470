package app.weather;

/**
 * Timeout dla żądania lokalizacji
 */
public final class LocationTimeoutTask implements Runnable {

	public final WeatherLoader loader;

	public LocationTimeoutTask(WeatherLoader loader) {
		this.loader = loader;
	}

	/**
	 * timedOut is set before the callback so a later success is ignored.
	 */
	@Override
	public void run() {
		// żądanie lokalizacji trwa za długo: oznacz je jako przekroczone, późniejszy wynik zostanie pominięty
		loader.timedOut = true;
		if (loader.callback != null) loader.callback.onLocationUnavailable();
	}
}
