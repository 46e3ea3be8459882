package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.app.graphql.gen.types.WPayPlatform;

import app.ad.AppStateManager;

import app.report.StringKeys;

public class MusicTransferPlatformSelectView extends RelativeLayout implements View.OnClickListener {
    public final ImageView wechatIcon;
    public final ImageView alipayIcon;
    public final TextView wechatText;
    public final TextView alipayText;
    public WPayPlatform payPlatform = WPayPlatform.WECHAT;
    public PlatformSelectListener listener;

    public MusicTransferPlatformSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);



        inflate(context, 2131427800, this);
        wechatIcon = findViewById(2131230896);
        alipayIcon = findViewById(2131230899);
        wechatText = findViewById(2131231179);
        alipayText = findViewById(2131231182);
        wechatIcon.setOnClickListener(this);
        alipayIcon.setOnClickListener(this);
        wechatText.setOnClickListener(this);
        alipayText.setOnClickListener(this);

        // 初始化选中状态
        updateSelection();
    }

    public final void updateSelection() {
        // 重置所有选中状态为未选中
        wechatIcon.setSelected(false);
        alipayIcon.setSelected(false);

        // 根据当前支付平台设置选中状态
        ImageView activeIcon = (payPlatform == WPayPlatform.WECHAT) ? wechatIcon : alipayIcon;
        activeIcon.setSelected(true);
    }


    public WPayPlatform getPayPlatform() {
        return payPlatform;
    }

    @Override
    public final void onClick(View view) {
        int   viewId      = view.getId();
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));
        switch (viewId) {
            case 2131230896:
            case 2131231179:
                payPlatform = WPayPlatform.WECHAT;
                updateSelection(); // 更新UI以反映新的选中状态
                break;
            case 2131230899:
            case 2131231182:
                payPlatform = WPayPlatform.ALIPAY;
                updateSelection(); // 更新UI以反映新的选中状态
                break;

        }
        if (listener != null) {
            listener.onPlatformChanged();
        }
    }

    public void setListener(PlatformSelectListener listener) {
        this.listener = listener;
    }

    public interface PlatformSelectListener {
        void onPlatformChanged();
    }

}
