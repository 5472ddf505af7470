// Stand-in for a tab (e: custom view, g: the view that shows it), as in material's TabLayout.Tab.
package p6;

import android.view.View;

public class e_2 {
    public View e;
    public g_2 g;
}
