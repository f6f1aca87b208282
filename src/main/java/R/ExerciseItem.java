package R;

public final class ExerciseItem {

    public final String audioPath;
    public final String question;
    public final String answer;
    public final String hint;
    /**
     * Set here only to 1 or 2. ExerciseSection also uses 3 for a partly learned section.
     */
    public int state;

    public ExerciseItem(String question, String answer, String hint, String audioPath, boolean learnedState) {
        this.audioPath = audioPath;
        this.question = question;
        this.answer = answer;
        this.hint = hint;
        this.state = learnedState ? 2 : 1; // 2 = learned, 1 = not learned
    }
}
