// Stand-in for datatransport Uploader (its event store).
package app.scheduling;

public class UploadWorker {
    public Object eventStore;
}
