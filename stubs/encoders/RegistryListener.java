// Stand-in for firebase-encoders JsonDataEncoderBuilder's settings (encoders, fallback, null handling).
package encoders;

import java.util.HashMap;
import java.util.Map;

public class RegistryListener {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
