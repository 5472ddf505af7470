/*
 * Two display states; DotClickListener opens the gallery only under RING.
 */
package app.ui;

public enum DisplayMode
{
    DEFAULT,
    RING
}
