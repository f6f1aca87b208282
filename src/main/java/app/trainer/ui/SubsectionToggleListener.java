package app.trainer.ui;

/**
 * A table row click fires this with its section and subsection index.
 */
public interface SubsectionToggleListener {
    /**
     * Called with a section and a subsection index.
     *
     * @param sectionIndex The section index.
     * @param subsectionIndex The subsection index.
     */
    void onSubsectionToggled(int sectionIndex, int subsectionIndex);
}
