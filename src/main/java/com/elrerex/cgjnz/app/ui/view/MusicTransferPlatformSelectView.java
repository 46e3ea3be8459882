/*
 * Shows a two-choice payment platform picker, WeChat or Alipay, and keeps one icon selected to
 * match payPlatform. A click on either icon or either label sets payPlatform, redraws the
 * selection and then notifies the optional listener. The listener can read the new choice through
 * getPayPlatform.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.dravator.app.graphql.gen.types.WPayPlatform;

import app.ad.AppStateManager;

import app.report.StringKeys;

public class MusicTransferPlatformSelectView extends RelativeLayout implements View.OnClickListener {
    public final ImageView wechatIcon;
    public final ImageView alipayIcon;
    public final TextView wechatText;
    public final TextView alipayText;
    /**
     * Starts as WECHAT, so the constructor's call to updateSelection marks the WeChat icon before
     * any click.
     */
    public WPayPlatform payPlatform = WPayPlatform.WECHAT;
    public PlatformSelectListener listener;

    public MusicTransferPlatformSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);



        // Inflation must come first, because every findViewById below searches the inflated
        // layout.
        inflate(context, R.layout.view_music_transfer_platform_select, this);
        wechatIcon = findViewById(R.id._ImageViewWXSelect);
        alipayIcon = findViewById(R.id._ImageViewZFBSelect);
        wechatText = findViewById(R.id._TextViewWXSelect);
        alipayText = findViewById(R.id._TextViewZFBSelect);
        wechatIcon.setOnClickListener(this);
        alipayIcon.setOnClickListener(this);
        wechatText.setOnClickListener(this);
        alipayText.setOnClickListener(this);

        // 初始化选中状态
        updateSelection();
    }

    /**
     * Clears both icons and then selects the one matching payPlatform, so exactly one icon is
     * selected. Any value other than WECHAT selects the Alipay icon. Only the icons change
     * selected state; the labels do not.
     */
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
        // Every click is reported through AppStateManager before the view id is checked.
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));
        switch (viewId) {
            case R.id._ImageViewWXSelect:
            case R.id._TextViewWXSelect:
                payPlatform = WPayPlatform.WECHAT;
                updateSelection(); // 更新UI以反映新的选中状态
                break;
            case R.id._ImageViewZFBSelect:
            case R.id._TextViewZFBSelect:
                payPlatform = WPayPlatform.ALIPAY;
                updateSelection(); // 更新UI以反映新的选中状态
                break;

        }
        // Runs after payPlatform and the icons are updated. It fires on every click, even when the
        // same platform is chosen again.
        if (listener != null) {
            listener.onPlatformChanged();
        }
    }

    public void setListener(PlatformSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The callback takes no arguments, so implementers read the current choice from
     * getPayPlatform.
     */
    public interface PlatformSelectListener {
        void onPlatformChanged();
    }

}
