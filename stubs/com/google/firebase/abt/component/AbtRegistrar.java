// Stand-in for the Firebase A/B Testing registrar: it registers no components; a(container) builds an empty one.
package com.google.firebase.abt.component;

import androidx.appcompat.widget.k4_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class AbtRegistrar implements ComponentRegistrar {
    public static Object a(k4_2 container) {
        return new AbtRegistrar();
    }

    @Override
    public List getComponents() {
        return Collections.emptyList();
    }
}
