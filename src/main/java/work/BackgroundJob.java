package work;

/** Work that a ReportRunnable of another kind than 0 runs. */
public interface BackgroundJob {
    void execute();
}
