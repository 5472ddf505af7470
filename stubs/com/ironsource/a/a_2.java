// Stand-in for an IronSource event-tracking configuration (url, method, logging flag, headers).
package com.ironsource.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public String a = "";
    public String c = "";
    public boolean e;
    public List f = new ArrayList();
}
