package app.ui;

/**
 * The pager part of the home actions: vertical pulls and drag moves.
 */
public interface PagerHost {
    void onPull(float dx);

    void onPullComplete();

    void onPullCancel();

    void moveDragItem(int x, int y);
}
