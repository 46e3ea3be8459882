package com.dravator.app.ui.base;

import com.dravator.app.base.base.WBaseFragment;

import app.analytics.AnalyticsManager;

import lifecycle.LifecycleTracker;

/**
 * Base fragment that forwards onResume / onPause of its activity
 * to the lifecycle tracker.
 */
public class AppBaseFragment extends WBaseFragment {

    /** True until the first {@link #onResume} after the view has been (re)created. */
    public boolean pendingResume = true;

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsManager.getInstance().getClass();
        LifecycleTracker.getInstance().onPause(getActivity());
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().getClass();
        LifecycleTracker.getInstance().onResume(getActivity());
        if (pendingResume) {
            pendingResume = false;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        pendingResume = true;
    }
}
