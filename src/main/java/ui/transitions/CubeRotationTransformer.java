/*
 * Adds a cube-style Y-axis tilt to pages after the base transform, turning each page by up to 30
 * degrees per unit of offset and shifting it sideways by how far a Camera rotation moves its far
 * corner.
 */
package ui.transitions;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;

import app.consent.ConsentAnimator;

import com.ralsarix.ilauncher.lite.custom.ViewBlur;

public final class CubeRotationTransformer extends ConsentAnimator {
    /**
     * Shared by every instance and every call, so each call resets or overwrites them before use.
     */
    public static final Camera camera = new Camera();
    public static final float[] points = new float[2];
    public static final Matrix matrix = new Matrix();

    @Override
    public final void transformPage(View view, float pagePosition) {
        super.transformPage(view, pagePosition);
        if (shouldHidePage(view, pagePosition)) {
            // Position -0.5 gives +15 degrees and 0.5 gives -15.
            float yRotation = 30.0f * ((pagePosition < 0.0f) ? 1 : -1);
            float degrees = Math.abs(pagePosition) * yRotation;
            int width = view.getWidth();
            int height = view.getHeight();
            matrix.reset();
            // Save and restore keep the camera's rotation from building up across calls.
            camera.save();
            camera.rotateY(Math.abs(degrees));
            camera.getMatrix(matrix);
            camera.restore();
            // Rotates about the page centre instead of its top-left corner.
            matrix.preTranslate(width * -0.5f, height * -0.5f);
            matrix.postTranslate(width * 0.5f, height * 0.5f);
            // Project the far corner through the rotation to find how far the page shifts
            float[] corner = points;
            corner[0] = width;
            corner[1] = height;
            matrix.mapPoints(corner);
            view.setTranslationX((width - points[0]) * ((degrees > 0.0f) ? 1 : -1));
            view.setPivotX(view.getWidth() * 0.5f);
            view.setPivotY(0.0f);
            view.setRotationY(degrees);
        }
    }

    public CubeRotationTransformer(ViewBlur blurView, View... pageViews) {
        super(blurView, pageViews);
    }
}
