/*
 * Hosts the transfer screen: a type selector, two amount panels, a back icon and a record link.
 * selectedIndex decides which amount panel is visible. A click on the back icon closes the host
 * activity through the listener, and a click on the record link opens the record screen.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.transfer.TransferActivity;
import com.elrerex.cgjnz.app.ui.activity.transfer_record.TransferRecordActivity;

import app.ad.AppStateManager;

import app.report.StringKeys;

public class MusicTransferView extends RelativeLayout implements View.OnClickListener {
    public final TransferTypeView transferTypeView;
    public final MusicTransferAmount1View amount1View;
    public final MusicTransferAmount2View amount2View;
    /**
     * A value of 0 shows amount2View and 1 shows amount1View, as applied by
     * updateAmountVisibility.
     */
    public int selectedIndex = 0;
    public TransferListener listener;

    public MusicTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_music_transfer, this);

        TextView myRecord = findViewById(R.id._TextViewTransferRecord);
        myRecord.setOnClickListener(this);
        ImageView closeIcon = findViewById(R.id._ImageViewBack);
        closeIcon.setOnClickListener(this);

        transferTypeView = findViewById(R.id._TransferTypeView);
        amount1View = findViewById(R.id._MusicTransferAmount1View);
        amount2View = findViewById(R.id._MusicTransferAmount2View);

        // The type selector reports changes through a listener built around this view.
        transferTypeView.setListener(new MusicTransferTypeListener(this));

        updateAmountVisibility();
    }

    /**
     * Hidden panels use INVISIBLE rather than GONE, so they keep their space and switching does
     * not move the layout. Any index other than 0 or 1 leaves both visibilities unchanged.
     */
    public final void updateAmountVisibility() {
        if (selectedIndex == 0) {
            amount1View.setVisibility(View.INVISIBLE);
            amount2View.setVisibility(View.VISIBLE);
        } else if (selectedIndex == 1) {
            amount1View.setVisibility(View.VISIBLE);
            amount2View.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onClick(View view) {
        int   viewId      = view.getId();
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));
        switch (viewId) {
            // Closing works through the listener passed to setListener, which is cast to
            // TransferActivity.TransferViewListener and has its activity finished. With no
            // listener set, a back tap only reports the event.
            case R.id._ImageViewBack:
                // 关闭页面
                if (listener != null) {
                    ((TransferActivity.TransferViewListener) listener).activity.finish();
                }
                break;
            case R.id._TextViewTransferRecord:
                // 兑换记录
                getContext().startActivity(new Intent(getContext(), TransferRecordActivity.class));
                break;
        }
    }

    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards only to the type selector; this method does not change selectedIndex.
     */
    public void setSelect(int selectedIndex) {
        transferTypeView.setSelect(selectedIndex);
    }


    /**
     * Marker type with no methods; the back handler casts it to the activity's listener type.
     */
    public interface TransferListener {

    }
}
