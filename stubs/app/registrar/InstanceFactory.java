// Stand-in for Firebase ComponentFactory.
package app.registrar;

import androidx.appcompat.widget.k4_2;

public interface InstanceFactory {
    Object create(k4_2 container);
}
