/*
 * A tappable payment-option row: the label, logo, container and arrow all send clicks to one
 * handler, which reports an event and then tells the registered WeChatButtonListener that this
 * option was selected. setText replaces the label text.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ad.AppStateManager;
import app.report.StringKeys;
import com.dravator.app.R;

public class TransferWeChatButtonView extends RelativeLayout implements OnClickListener {

    public final TextView labelView;
    public final View logoView;
    public final View containerView;
    public final View arrowView;
    public WeChatButtonListener listener;

    public TransferWeChatButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_transfer_wechat_button, this);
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

    public void setListener(WeChatButtonListener listener) {
        this.listener = listener;
    }

    public interface WeChatButtonListener {
        void onSelected();
    }

    public void setText(String text) {
        // The text is passed straight to the label, with no conversion of null.
        labelView.setText(text);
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
