package app.transfer;

import com.dravator.app.graphql.gen.types.WPayPlatform;
import com.dravator.app.sdk.gcapi.GcApi;
import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * Sends the withdrawal of the red-packet balance to the bound account of the chosen platform
 * (the WeChat or Alipay open id) and emits the server's ApiResult.
 */
public final class PaymentParamsSubscriber implements FlowableOnSubscribe<Object> {
    public final WPayPlatform payPlatform;

    public PaymentParamsSubscriber(WPayPlatform payPlatform) {
        this.payPlatform = payPlatform;
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        String account = WCoreData.get().getString(payPlatform == WPayPlatform.ALIPAY ? "alipay_open_id" : "wechat_open_id");
        String money = String.valueOf(WCoreData.get().getInt("w_game_sdk_user_amount1"));
        emitter.onNext(GcApi.transfer(money, account));
    }
}
