package app.transfer;

import com.dravator.app.graphql.gen.types.WSignInItem;

/** One day's cell of the sign-in dialog. */
public interface SignDayView {
    void setDay(int day);

    void setData(WSignInItem item);
}
