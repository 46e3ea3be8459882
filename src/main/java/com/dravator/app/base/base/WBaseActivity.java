package com.dravator.app.base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: shows the layout that {@link #getLayoutId()} names, then runs the hooks a
 * screen overrides: {@link #initViews()} (look up and wire its views), {@link #initData()} and
 * {@link #onAppLaunch(int)}.
 */
public class WBaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initViews();
        initData();
        onAppLaunch(0);
    }

    /** The screen's layout; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    public void initData() {
    }

    /** Called once the screen is set up; {@code from} tells who started it (0: the screen itself). */
    public void onAppLaunch(int from) {
    }

    /** A change of the user's data (its amount) that the screen may show; screens with hints override it. */
    public void updateHintVisibility(int amount) {
    }

    /** As Activity's, but marked non-null, so Kotlin screens keep their views in non-null properties. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }
}
