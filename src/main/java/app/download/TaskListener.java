package app.download;

public interface TaskListener {
    void onDone();

    /** Called first when the request succeeded. */
    void saveState();
}
