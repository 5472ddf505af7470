// Stand-in for firebase-encoders JsonValueObjectEncoderContext: a value is written as its JSON string form.
package encoders;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonEncoderContext {
    public final JsonWriter jsonWriter;

    /**
     * The encoder maps, fallback and null flag are ignored here, while the library uses them to
     * encode each value.
     */
    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder,
                              boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(String.valueOf(value));
        }
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
