/*
 * Finds the ViewApp in the row layout and hides its label, so the row shows the app view without
 * text.
 */
package app.widget.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.icon.ViewApp;

public final class SimpleAppHolder extends RecyclerView.ViewHolder {
    
    public final ViewApp appView;
    
    public SimpleAppHolder(View itemView) {
        super(itemView);
        appView = itemView.findViewById(R.id.v_item_simple);
        appView.label.setVisibility(View.GONE);
        appView.sampleColor(null, 0);
    }
    
}
