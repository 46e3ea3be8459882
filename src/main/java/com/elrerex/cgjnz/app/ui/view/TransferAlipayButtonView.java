/*
 * A tappable payment-option row: the label, logo, container and arrow all send clicks to one
 * handler, which reports an event and then tells the registered AlipayButtonListener that this
 * option was selected. setText replaces the label text.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ad.AppStateManager;
import app.report.StringKeys;
import com.dravator.app.R;

public class TransferAlipayButtonView extends RelativeLayout implements OnClickListener {

    public final TextView labelView;
    public final ImageView logoView;
    public final LinearLayout containerView;
    public final ImageView arrowView;
    public AlipayButtonListener listener;

    public TransferAlipayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_transfer_alipay_button, this);
        labelView = findViewById(R.id.pay_name_view);
        logoView = findViewById(R.id.icon1);
        containerView = findViewById(R.id.button1);
        arrowView = findViewById(R.id.arrow2);

        // All four children share this view as their click listener, so a tap anywhere on the row
        // behaves the same way.
        labelView.setOnClickListener(this);
        logoView.setOnClickListener(this);
        containerView.setOnClickListener(this);
        arrowView.setOnClickListener(this);
    }

    public void setListener(AlipayButtonListener listener) {
        this.listener = listener;
    }

    public interface AlipayButtonListener {
        void onSelected();
    }

    public void setText(String text) {
        // String concatenation makes a null argument show as the word null instead of passing null
        // to setText.
        labelView.setText("" + text);
    }

    @Override
    public final void onClick(View v) {
        AppStateManager.getInstance().handleEvent(StringKeys.text("", ""));
        // Without a listener the tap still reports the event but selects nothing.
        if (listener != null) {
            listener.onSelected();
        }
    }
}
