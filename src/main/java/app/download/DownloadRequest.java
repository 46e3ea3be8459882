package app.download;

public final class DownloadRequest {
    public int id;
    public String key;
    /** The address the task calls. */
    public String data;
    public int type;
}
