/*
 * Immutable pair of a text label and an integer index.
 */
package shortcut;

public final class LabelIndex {
  public final String label;
  public final int index;

  public LabelIndex(String label, int index) {
    this.label = label;
    this.index = index;
  }
}
