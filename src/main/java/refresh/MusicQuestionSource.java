package refresh;

import android.content.Context;

import com.dravator.common.data.WCoreData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import quiz.QuizItem;

/**
 * Loads the game's questions from the list bundled in the app's assets
 * ({@value #QUESTIONS_ASSET}: a JSON array of objects with correctAnswer, wrongAnswer and audioPath)
 * and emits them as a {@code List<QuizItem>}; an empty list when the list cannot be read.
 */
public final class MusicQuestionSource implements FlowableOnSubscribe<Object> {
    public static final String QUESTIONS_ASSET = "quiz/questions.json";

    @Override
    public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        List<QuizItem> questions = new ArrayList<>();
        Context context = WCoreData.get().getContext();
        try (InputStream in = context.getAssets().open(QUESTIONS_ASSET)) {
            JSONArray items = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                QuizItem question = new QuizItem();
                question.correctAnswer = item.getString("correctAnswer");
                question.wrongAnswer = item.getString("wrongAnswer");
                question.audioPath = item.getString("audioPath");
                questions.add(question);
            }
        } catch (Exception e) {
            logging.Logger2.logException(e);
        }
        emitter.onNext(questions);
    }
}
