package app.trainer.ui;

/**
 * The section listeners open the trainer, or show a help dialog when no phrases are selected.
 */
public interface StartCallback {
    /**
     * Called to start the trainer.
     */
    void onStartTrainer();
}
