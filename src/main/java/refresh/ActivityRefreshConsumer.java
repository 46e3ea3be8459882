package refresh;

import app.ad.AdUtils;

import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import quiz.QuizItem;

/** Hides the loading shown while the questions load, puts them into the game and starts the next round with them. */
public final class ActivityRefreshConsumer implements Consumer<Object> {
    public final MusicGameActivity activity;

    public ActivityRefreshConsumer(MusicGameActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object o) {
        AdUtils.hideLoading();
        List<QuizItem> questions = (List<QuizItem>) o;
        if (questions.isEmpty()) {
            return;
        }
        activity.questions.clear();
        activity.questions.addAll(questions);
        MusicGameActivity.bindNextQuestion(activity);
    }
}
