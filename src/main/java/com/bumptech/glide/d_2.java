package com.bumptech.glide;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import picker.ColorPickerView;

/**
 * Colour wheel renderer: density rings of dots, hue by angle and saturation by distance from the
 * centre, at the view's current lightness and alpha. type 0 (flower) grows the dots outwards,
 * type 1 (circle) keeps them one size.
 */
public final class d_2 {
    public final int type;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float[] hsv = new float[3];

    public d_2(int type) {
        this.type = type;
    }

    public static d_2 o(int type) {
        return new d_2(type);
    }

    public void draw(ColorPickerView view, Canvas canvas) {
        int density = Math.max(2, view.density);
        float step = Math.min(view.getWidth(), view.getHeight()) / 2f / density;
        float maxRadius = view.wheelRadius();
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        hsv[2] = view.hsv[2];
        for (int ring = 0; ring < density; ring++) {
            float fraction = ring / (float) (density - 1);
            float radius = maxRadius * fraction;
            float dot = type == 0 ? step * (0.25f + 0.3f * fraction) : step * 0.45f;
            // One dot in the centre, then as many as fit around each ring.
            int count = ring == 0 ? 1 : (int) (2 * Math.PI * radius / (dot * 2.2f));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = fraction;
                paint.setColor(Color.HSVToColor(view.alpha, hsv));
                canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy - (float) (radius * Math.sin(angle)), dot, paint);
            }
        }
    }
}
