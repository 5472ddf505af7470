/*
 * Pairs a ShortcutInfo with its drawable icon and a grid position; each constructor leaves the
 * remaining fields at their default null or zero.
 */
package shortcut;

import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

public final class ShortcutIcon {
  public ShortcutInfo shortcutInfo;
  public Drawable icon;
  public int posX, posY;

  public ShortcutIcon(ShortcutInfo shortcutInfo, Drawable icon) {
    this.shortcutInfo = shortcutInfo;
    this.icon = icon;
  }

  public ShortcutIcon(int posX, int posY) {
    this.posX = posX;
    this.posY = posY;
  }
}
