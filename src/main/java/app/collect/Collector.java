package app.collect;

public final class Collector {
    /** Work that a ReportTask posts to the main thread. */
    public interface Task extends Runnable {
    }
}
