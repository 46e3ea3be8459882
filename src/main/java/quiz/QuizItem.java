package quiz;

/** One question of the music game: the clip to play and the right and wrong song titles. */
public final class QuizItem {
    public String correctAnswer;
    public String wrongAnswer;
    public String audioPath;
}
