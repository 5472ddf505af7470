// Stand-in for the IronSource URL stream opener interface.
package com.ironsource.sdk.utils.a;

import java.io.IOException;
import java.io.InputStream;

public interface a_2 {
    InputStream a(String url) throws IOException;
}
