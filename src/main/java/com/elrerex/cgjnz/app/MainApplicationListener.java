/*
 * Implements AppStateManager.Callback with no members of its own; MainApplication installs it as
 * the callback.
 */
package com.elrerex.cgjnz.app;

import app.ad.AppStateManager;

public final class MainApplicationListener implements AppStateManager.Callback {
}
