package app.ui;

import android.view.View;

/**
 * Told by SeekBarView while the value moves and once the finger is lifted.
 */
public interface SeekBarListener {
    void applySize(View seekBar, long value);

    void sendSettingsChanged();
}
