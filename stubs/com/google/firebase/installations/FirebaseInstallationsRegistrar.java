// Stand-in for the Firebase Installations registrar: it registers no components; a(container) builds an empty one.
package com.google.firebase.installations;

import androidx.appcompat.widget.k4_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseInstallationsRegistrar implements ComponentRegistrar {
    public static Object a(k4_2 container) {
        return new FirebaseInstallationsRegistrar();
    }

    @Override
    public List getComponents() {
        return Collections.emptyList();
    }
}
