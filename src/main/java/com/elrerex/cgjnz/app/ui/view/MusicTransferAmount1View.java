/*
 * Builds the first transfer screen by inflating its layout and finding the list, both pay buttons
 * and the info view. It passes the buttons and the info view's platform selector into the list
 * view, registers MusicTransferAmount1InfoListener on the info view, and shows the one pay button
 * that matches the current platform.
 */
package com.elrerex.cgjnz.app.ui.view;

import com.elrerex.cgjnz.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravator.app.graphql.gen.types.WPayPlatform;

public class MusicTransferAmount1View extends RelativeLayout {
    public final static int DEFAULT_INDEX = 0;
    public final MusicTransferAmount1InfoView infoView;
    public final MusicTransferAmount1ListView listView;
    public final TransferWeChatButtonView weChatButton;
    public final TransferAlipayButtonView alipayButton;

    public MusicTransferAmount1View(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.music_transfer_amount1_view, this);
        this.listView = findViewById(R.id._MusicTransferAmount1ListView);
        this.weChatButton = (TransferWeChatButtonView) findViewById(R.id.wx_button);
        this.alipayButton = (TransferAlipayButtonView) findViewById(R.id.alipay_button);
        this.infoView = (MusicTransferAmount1InfoView) findViewById(R.id.is_title);

        listView.set_TransferAlipayButtonView(alipayButton);
        listView.set_TransferWeChatButtonView(weChatButton);
        // The list's click handler reads this selector, so it is handed over in the constructor,
        // before any row can be clicked.
        listView.set_MusicTransferPlatformSelectView(infoView.getMusicTransferPlatformSelectView());
        infoView.setListener(new MusicTransferAmount1InfoListener(this));

        updateButtons();
    }

    /**
     * WECHAT shows only the WeChat button; any other platform, null included, shows only the
     * Alipay button. GONE removes the hidden button from the layout.
     */
    public final void updateButtons() {
        WPayPlatform payPlatform = infoView.getPayPlatform();
        if (WPayPlatform.WECHAT == payPlatform) {
            weChatButton.setVisibility(View.VISIBLE);
            alipayButton.setVisibility(View.GONE);
        } else {
            weChatButton.setVisibility(View.GONE);
            alipayButton.setVisibility(View.VISIBLE);
        }
    }
}
