/*
 * Runs work chosen by kind. Kind 0 treats target as a ReportTask, uploads its pending logs and
 * logs any exception. Any other kind runs target as a BackgroundJob.
 */
package app.report;

import work.BackgroundJob;

public final class ReportRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReportRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                try {
                    ReportTask.sendPendingLogs((ReportTask)target);
                } catch (Exception e) {
                    StringKeys.logException(e);
                }

                return;
            default:
                ((BackgroundJob)target).execute();
        }
    }
}
