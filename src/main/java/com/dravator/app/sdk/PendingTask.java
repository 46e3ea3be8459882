package com.dravator.app.sdk;

/** A step of the splash screen left to run once the ad SDK has started. */
public interface PendingTask {
    void execute();
}
