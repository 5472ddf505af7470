// Stand-in for Firebase ComponentRegistrarProcessor.
package app.registrar;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List collectComponents(ComponentRegistrar registrar);
}
