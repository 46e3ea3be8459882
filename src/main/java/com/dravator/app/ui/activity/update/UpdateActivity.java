/*
 * Shows the pending update's version name and description, and wires both buttons to onClick.
 * Leaving, by the later button or by Back, goes through leave(). Its inputs arrive through the
 * static listener and pendingUpdate fields, which callers set before the screen starts. When
 * pendingUpdate is null, the texts keep their layout defaults and the update button does nothing.
 */
package com.dravator.app.ui.activity.update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.dravator.app.ui.base.AppBaseActivity;
import com.elrerex.cgjnz.R;

/**
 * The update offer: the new version and what changed; "update" opens the download, "later" goes on
 * into the app, or, for a forced update, closes it.
 */
public class UpdateActivity extends AppBaseActivity implements View.OnClickListener {

    /** onConfirm: go on without updating; onCancel: the app closes. */
    public interface UpdateCallback {
        void onCancel();

        void onConfirm();
    }

    /**
     * These fields are static, so they outlive this screen; with a null listener, leaving only
     * finishes the screen.
     */
    public static UpdateCallback listener;
    public static GCClientUpdate pendingUpdate;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public final void initViews() {
        TextView version = findViewById(R.id._TextViewNewVersion);
        TextView description = findViewById(R.id._TextViewUpdateDesc);
        if (pendingUpdate != null) {
            version.setText(pendingUpdate.getVersionName());
            description.setText(pendingUpdate.getDescription());
        }
        findViewById(R.id._TextViewUpdate).setOnClickListener(this);
        findViewById(R.id._TextViewCancel).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id._TextViewUpdate) {
            // Without a download URL the tap is ignored and the screen stays open.
            if (pendingUpdate != null && pendingUpdate.getDownloadUrl() != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pendingUpdate.getDownloadUrl())));
            }
        } else {
            leave();
        }
    }

    @Override
    public final void onBackPressed() {
        leave();
    }

    private void leave() {
        finish();
        if (listener == null) {
            return;
        }
        // A forced update reports onCancel so the app closes; any other category, or no pending
        // update at all, reports onConfirm.
        if (pendingUpdate != null && pendingUpdate.getCategory() == GCUpdateCategory.FORCE_UPDATE) {
            listener.onCancel();
        } else {
            listener.onConfirm();
        }
    }
}
