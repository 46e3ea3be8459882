/*
 * Alipay button listener whose onSelected callback has an empty body, so selecting does nothing.
 */
package com.elrerex.cgjnz.app.ui.view;

public final class AmountAlipayButtonListener implements TransferAlipayButtonView.AlipayButtonListener {
    @Override
    public final void onSelected() {

    }
}
