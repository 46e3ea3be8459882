package task;

/** A marker type AdUtils carries; it declares nothing. */
public interface PendingTask {
}
