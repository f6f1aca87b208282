package app.trainer.ui;

/**
 * This has the same signature as SectionToggleListener, so one method serves both in a class that
 * implements both.
 */
public interface SectionSelectListener {
    /**
     * Called with a section, a subsection and an item index.
     *
     * @param sectionIndex The section index.
     * @param subsectionIndex The subsection index.
     * @param selectedVariant The index of the selected item.
     */
    void onSectionSelected(
            int sectionIndex, int subsectionIndex, int selectedVariant);
}
