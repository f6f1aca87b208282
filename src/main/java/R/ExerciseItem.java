/*
 * Holds one question-and-answer exercise with its audio name and key, plus a learned state that
 * the section code reads and rewrites.
 */
package R;

public final class ExerciseItem {

    public final String key;
    public final String question;
    public final String answer;
    public final String audioName;
    public int state;

    public ExerciseItem(String question, String answer, String audioName, String key, boolean learnedState) {
        this.key = key;
        this.question = question;
        this.answer = answer;
        this.audioName = audioName;
        this.state = learnedState ? 2 : 1; // 2 = learned, 1 = not learned
    }
}
