/*
 * Builds the second transfer screen by inflating its layout and finding both pay buttons, the
 * platform selector, the description view and the list. The list gets the buttons, the description
 * view and the selector through its set_ methods. The selector's listener is an
 * AmountViewRefreshListener holding this view, and updateButtons shows only the pay button that
 * matches the selected platform.
 */
package com.elrerex.cgjnz.app.ui.view;

import com.elrerex.cgjnz.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravator.app.graphql.gen.types.WPayPlatform;

public class MusicTransferAmount2View extends RelativeLayout {
    public final static int DEFAULT_INDEX = 0;

    public final MusicTransferAmount2ListView listView;
    public final TransferWeChatButtonView weChatButton;
    public final TransferAlipayButtonView alipayButton;
    public final MusicTransferPlatformSelectView platformSelectView;
    public final TransferDescView descView;

    public MusicTransferAmount2View(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.music_transfer_amount2_view, this);
        this.weChatButton = (TransferWeChatButtonView) findViewById(R.id.wx_button);
        this.alipayButton = (TransferAlipayButtonView) findViewById(R.id.alipay_button);
        this.platformSelectView = (MusicTransferPlatformSelectView) findViewById(R.id.ms_title);
        this.descView = (TransferDescView) findViewById(R.id.is_music_desc);
        this.listView = (MusicTransferAmount2ListView) findViewById(R.id.it_list);

        // The listener gets this whole view, so a platform change can reach updateButtons.
        platformSelectView.setListener(new AmountViewRefreshListener(this));

        // These calls run in the constructor, so the list has its collaborators before the user
        // can interact with it.
        listView.set_TransferAlipayButtonView(alipayButton);
        listView.set_TransferWeChatButtonView(weChatButton);
        listView.set_TransferDescView(descView);
        listView.set_MusicTransferPlatformSelectView(platformSelectView);

        updateButtons();
    }


    /**
     * Same rule as the first screen: WECHAT shows the WeChat button, and every other value, null
     * included, shows Alipay.
     */
    public final void updateButtons() {
        WPayPlatform payPlatform = platformSelectView.getPayPlatform();
        if (WPayPlatform.WECHAT == payPlatform) {
            weChatButton.setVisibility(View.VISIBLE);
            alipayButton.setVisibility(View.GONE);
        } else {
            weChatButton.setVisibility(View.GONE);
            alipayButton.setVisibility(View.VISIBLE);
        }
    }


}
