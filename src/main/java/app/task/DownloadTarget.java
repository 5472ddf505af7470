package app.task;

/**
 * What a theme download reports to: the popup that asked for it and the folder it unpacks into.
 */
public final class DownloadTarget {

    public final Object popup;
    public final Object path;
    public final int kind;

    public DownloadTarget(Object popup, Object path, int kind) {
        this.popup = popup;
        this.path = path;
        this.kind = kind;
    }
}
