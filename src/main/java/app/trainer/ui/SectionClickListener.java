/*
 * Listener for the main screen. Selecting a section records the section and subsection on
 * MainActivity and opens PhrasesActivity with them as extras. Starting the trainer builds a
 * TitleClickListener over the whole AppState.lessonParser and stores it in AppState.titleListener.
 * It then opens TrainerActivity, or shows a help dialog when no phrases are selected.
 */
package app.trainer.ui;

import android.content.Intent;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.bellazo.trainer.MainActivity;
import com.bellazo.trainer.PhrasesActivity;
import com.bellazo.trainer.R;
import com.bellazo.trainer.TrainerActivity;

import common.AppState;
import app.core.TitleClickListener;
import app.trainer.dialog.HelpDialogFragment;


public final class SectionClickListener implements SectionSelectListener, StartCallback {
    public final MainActivity activity;

    public SectionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSectionSelected(int sect_id, int subsect_id, int select) {
        // Set the selected section and subsection IDs
        activity.selectedSection = sect_id;
        activity.selectedSubsection = subsect_id;
        // Launch the PhrasesActivity with the selected section data
        Intent intent =
                new Intent(activity, PhrasesActivity.class); // Transition to PhrasesActivity
        // PhrasesActivity receives the two indices under these extra keys.
        intent.putExtra("sect_id", sect_id); // Add section ID
        intent.putExtra("subsect_id", subsect_id); // Add subsection ID
        activity.startActivity(intent); // Start PhrasesActivity
    }

    @Override
    public void onStartTrainer() {
        TitleClickListener listener =
                new TitleClickListener(AppState.lessonParser);
        // The listener is stored before the check, so AppState holds it even when the dialog is
        // shown instead of the trainer.
        AppState.titleListener = listener;
        if (listener.selectedPhrases.size() == 0) {
            HelpDialogFragment dialogFragment = new HelpDialogFragment(activity);
            dialogFragment.headerHtml = activity.getString(R.string.Trainer_help_no_phrases);
            dialogFragment.bodyHtml = activity.getString(R.string.Notes);
            // Show the dialog through a fragment transaction
            FragmentManager fragmentManager = dialogFragment.callback.getSupportFragmentManager();
            // These flags are set before the commit so that the fragment counts as shown by this
            // code.
            dialogFragment.dismissed = false;
            dialogFragment.shownByMe = true;
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.add(0, dialogFragment, "dialog");
            transaction.commitInternal(false);
            // The dialog's listener carries code 20 with this object as its callback, and it is
            // attached after the commit.
            dialogFragment.listener = new TitleClickListener(20, this);
        } else {
            Intent intent = new Intent(activity,
                    TrainerActivity.class);
            activity.startActivity(intent);
        }
    }
}
