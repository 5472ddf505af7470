/*
 * Holds an integer progress from 0 to max, draws it and updates it from touches. Down, move, up
 * and cancel all pass through moveTo, which maps x to a value and calls applySize only when that
 * value changes. Up and cancel also always call sendSettingsChanged. While a finger is down, the
 * parent and the optional TouchScrollView are asked to leave the gesture to the slider, and both
 * are released on up or cancel.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider drawn as a rounded track and a round thumb. The listener hears every value
 * change while dragging and sendSettingsChanged once the finger is lifted. Mode 1 paints the part
 * of the track left of the thumb in the accent colour.
 */
public final class SeekBarView extends View {
    public int mode;
    public int max = 100;
    public int progress;
    public SeekBarListener listener;
    public TouchScrollView scrollView;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekBarView(Context context) {
        super(context);
    }

    public void setMax(int max) {
        // max stays at least 1, since onDraw and moveTo divide by it.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setOnSeekBarChange(SeekBarListener listener) {
        this.listener = listener;
    }

    public void setMyScrollView(TouchScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track ends sit half the height in from each edge, so the thumb of radius height/4
        // stays inside the view.
        float radius = getHeight() / 4f;
        float start = getHeight() / 2f;
        float end = getWidth() - start;
        float centerY = getHeight() / 2f;
        // Example: width 400 and height 40 give a track from 20 to 380, so progress 25 of 100 puts
        // the thumb at 110.
        float thumbX = start + (end - start) * progress / max;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.parseColor("#d0d0d0"));
        canvas.drawLine(start, centerY, end, centerY, paint);
        if (mode == 1) {
            paint.setColor(Color.parseColor("#5390FF"));
            canvas.drawLine(start, centerY, thumbX, centerY, paint);
        }
        // A grey circle one pixel larger, drawn under the white thumb, forms its outline.
        paint.setColor(Color.parseColor("#aaaaaa"));
        canvas.drawCircle(thumbX, centerY, radius + 1, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, centerY, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollView != null) {
                    scrollView.setTouchDis(true);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (scrollView != null) {
                    scrollView.setTouchDis(false);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.sendSettingsChanged();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public final void moveTo(float x) {
        float start = getHeight() / 2f;
        float length = getWidth() - 2 * start;
        // This inverts onDraw: at width 400 and height 40, x = 110 gives round(90*100/360) = 25.
        // Before layout the length is not positive, so progress is kept.
        int value = length <= 0 ? progress : Math.round((x - start) * max / length);
        value = Math.max(0, Math.min(max, value));
        // An unchanged value causes no redraw and no listener call.
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.applySize(this, value);
            }
        }
    }
}
