/*
 * Hosts a WebPage inside the layout's LinearLayout, with the title and URL read from the launching
 * intent. onCreate configures a WebPage.Builder, wraps it in a CommonBuilder, creates and readies
 * a PreparedPage, and loads the URL. The loaded page is kept in h5CoreHolder so that the back key
 * can navigate page history before closing the activity.
 */
package com.dravator.app.ui.activity.h5;

import app.report.StringKeys;

import app.sound.SoundPlayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

import web.PageChromeClient;
import web.PageViewClient;
import web.WebPage;

/**
 * Simple activity that hosts a web view for rendering an H5 page.
 * <p>
 * The title and the URL are read from the intent extras.
 */
public class H5Activity extends AppBaseActivity implements View.OnClickListener {

    // ── Intent extras ───────────────────────────────────
    public static final String EXTRA_TITLE = StringKeys.decode("", "");
    /**
     * Callers put the title and URL under these two keys; onCreate reads both with getStringExtra.
     */
    public static final String EXTRA_URL   = StringKeys.decode("", "");

    // ── UI ──────────────────────────────────────────────
    public LinearLayout layout;
    public TextView titleView;

    // ── H5 core holder ──────────────────────────────────
    public WebPage h5CoreHolder;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after super.onCreate, which sets the content view from
        // getLayoutId.
        layout = findViewById(R.id.ll_02);
        titleView = findViewById(R.id.title);

        ImageView backButton = findViewById(R.id.imgv_2);
        backButton.setOnClickListener(this);

        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String url   = intent.getStringExtra(EXTRA_URL);

        titleView.setText(title);

        // The web view is added to the LinearLayout and fills it in both directions, with a
        // progress indicator enabled.
        WebPage.Builder builderA = WebPage.builder(this);
        builderA.parent = layout;
        builderA.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        builderA.showProgress = true;

        WebPage.CommonBuilder builderB = new WebPage.CommonBuilder();
        // builderB.builder refers to the same object as builderA, so the client, security and
        // URL-interception settings below are written into builderA.
        builderB.builder = builderA;
        builderB.builder.chromeClient = new PageChromeClient();
        builderB.builder.viewClient = new PageViewClient();
        builderB.builder.securityType = WebPage.SecurityType.STRICT_CHECK;
        builderB.builder.interceptUnknownUrl = true;

        // The page is created and readied before go(url) loads the URL; go returns the page object
        // that later handles back navigation.
        WebPage.PreparedPage h5Manager = builderB.create();
        h5Manager.ready();

        h5CoreHolder = h5Manager.go(url);
    }

    @Override
    public final void onBackPressed() {
        // Back first steps back through the web page's history; the activity finishes only when
        // goBack returns false.
        if (!h5CoreHolder.goBack()) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgv_2) {
            SoundPlayer.playDefaultSound();
            finish();
        }
    }
}
