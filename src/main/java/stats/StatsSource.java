package stats;

import com.dravator.sdk.api.WCoreApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/** Fetches the user's two balances again from the server (they are stored by the fetches) and emits TRUE. */
public final class StatsSource implements FlowableOnSubscribe<Object> {
    @Override
    public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        WCoreApi.fetchAmount1();
        WCoreApi.fetchAmount2();
        emitter.onNext(Boolean.TRUE);
    }
}
