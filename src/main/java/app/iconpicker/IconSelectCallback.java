/*
 * Passes a picked bundled-icon value to the theme popup, hiding the popup first and then calling
 * applyIconAnim on its ChangeIconLayout listener.
 */
package app.iconpicker;

import app.download.ui.ChangeIconLayout;
import app.download.ui.IconThemePopup;
import app.theme.ThemeItemAction;

public final class IconSelectCallback implements IndexSelectListener {
    public final ThemeItemAction presenter;

    public IconSelectCallback(ThemeItemAction themeItemAction) {
        this.presenter = themeItemAction;
    }

    @Override
    public final void onIndexSelected(int index) {
        // index is the stored item value from ClickHandler, such as a drawable id, not a list
        // position.
        ThemeItemAction themeItemAction = this.presenter;
        ((IconThemePopup) themeItemAction.target).hide();
        ((ChangeIconLayout) ((IconThemePopup) themeItemAction.target).listener).applyIconAnim(index);
    }
}
