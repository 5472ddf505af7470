/*
 * Plain RecyclerView view holder that wraps an item view and adds nothing else.
 */
package ui.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LauncherHolder extends RecyclerView.ViewHolder {
    public LauncherHolder(View itemView) {
        super(itemView);
    }
}
