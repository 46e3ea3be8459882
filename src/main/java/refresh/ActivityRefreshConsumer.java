package refresh;

import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import quiz.QuizItem;

/** Puts a loaded batch of questions into the game and starts the next round with it. */
public final class ActivityRefreshConsumer implements Consumer<Object> {
    public final MusicGameActivity activity;

    public ActivityRefreshConsumer(MusicGameActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object o) {
        List<QuizItem> questions = (List<QuizItem>) o;
        if (questions.isEmpty()) {
            return;
        }
        activity.questions.clear();
        activity.questions.addAll(questions);
        MusicGameActivity.bindNextQuestion(activity);
    }
}
