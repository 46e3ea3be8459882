package listener;

import android.view.View;

import app.util.ToastUtils;
import logging.LogSink;

/** A long press on the About screen's version shows the full version line (the screen keeps it hidden). */
public final class TitleLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        ToastUtils.show(LogSink.getVersionText());
        return true;
    }
}
