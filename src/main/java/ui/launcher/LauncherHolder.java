package ui.launcher;

import androidx.recyclerview.widget.RecyclerView;

public final class LauncherHolder extends RecyclerView.ViewHolder {
    /**
     * Protected, so only code in this package can create one.
     */
    protected LauncherHolder() {
        super(null);
    }
}
