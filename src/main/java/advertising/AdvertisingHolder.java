package advertising;

/**
 * Holds the shared instance that receives the GAID and LAT values.
 */
public abstract class AdvertisingHolder {
    /**
     * One shared instance. Volatile, so every thread reads the latest reference.
     */
    public static volatile com.ironsource.environment.c.b_2 sInstance = new com.ironsource.environment.c.b_2(0);

}
