/*
 * Shared mutable box for the executor that LogUtils creates at load.
 */
package app.logging;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public ExecutorService executor;
}
