/*
 * A two-way type selector built from four icons shown in pairs: selectedType 0 shows the two
 * type-0 icons, any other value shows the two type-1 icons. A tap picks a type, redraws the pair
 * and pushes the choice into the MusicTransferView reached through the listener, which then
 * updates its amount visibility; setSelect does the same for a type chosen in code.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ad.AppStateManager;
import app.report.StringKeys;
import com.dravator.app.R;

public class TransferTypeView extends RelativeLayout implements OnClickListener {

    public final ImageView iconType1Alt;
    public final ImageView iconType0Main;
    public final ImageView iconType0Alt;
    public final ImageView iconType1Main;
    public int selectedType = 0;
    public TransferTypeListener listener;

    public TransferTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_transfer_type, this);
        iconType1Alt = findViewById(R.id.icon1_alt);
        iconType0Main = findViewById(R.id.icon0_main);
        iconType0Alt = findViewById(R.id.icon0_alt);
        iconType1Main = findViewById(R.id.icon1_main);

        iconType1Alt.setOnClickListener(this);
        iconType0Main.setOnClickListener(this);
        iconType0Alt.setOnClickListener(this);
        iconType1Main.setOnClickListener(this);
        updateSelection();
    }

    public final void updateSelection() {
        // All four icons are hidden first so that only the chosen pair ends up visible; INVISIBLE
        // keeps their space in the layout.
        iconType1Alt.setVisibility(INVISIBLE);
        iconType0Main.setVisibility(INVISIBLE);
        iconType0Alt.setVisibility(INVISIBLE);
        iconType1Main.setVisibility(INVISIBLE);
        // Any value other than 0, not only 1, takes the type-1 branch.
        if (selectedType == 0) {
            iconType0Main.setVisibility(VISIBLE);
            iconType0Alt.setVisibility(VISIBLE);
        } else {
            iconType1Alt.setVisibility(VISIBLE);
            iconType1Main.setVisibility(VISIBLE);
        }
    }

    public void setSelect(int type) {
        selectedType = type;
        updateSelection();
        if (listener != null) {
            // The listener interface has no methods, so it serves only to carry the transfer view:
            // it is cast to MusicTransferTypeListener to reach it.
            MusicTransferView transferView = ((MusicTransferTypeListener) listener).transferView;
            transferView.selectedIndex = selectedType;
            transferView.updateAmountVisibility();
        }
    }

    public void setListener(TransferTypeListener listener) {
        this.listener = listener;
    }

    public interface TransferTypeListener {
    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        AppStateManager.getInstance().handleEvent(StringKeys.text("", ""));
        // In each visible pair one icon picks 0 and the other picks 1: with type 0 shown,
        // icon0_main keeps 0 and icon0_alt switches to 1; with type 1 shown, icon1_alt switches to
        // 0 and icon1_main keeps 1.
        if (viewId == R.id.icon1_alt || viewId == R.id.icon0_main) {
            selectedType = 0;
            updateSelection();
        }
        if (viewId == R.id.icon0_alt || viewId == R.id.icon1_main) {
            selectedType = 1;
            updateSelection();
        }
        // The transfer view is updated even when the tap repeats the type already selected.
        if (listener != null) {
            MusicTransferView transferView = ((MusicTransferTypeListener) listener).transferView;
            transferView.selectedIndex = selectedType;
            transferView.updateAmountVisibility();
        }
    }
}
