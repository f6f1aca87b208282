/*
 * Handles two events from the phrase list. Selecting an item plays its English audio clip from the
 * app assets through the activity's shared player. Starting the trainer builds a
 * TitleClickListener from this one lesson and stores it in AppState. It then opens
 * TrainerActivity, or, when nothing is selected, shows a help dialog whose listener calls back
 * into this object.
 */
package app.trainer.ui;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.bellazo.trainer.PhrasesActivity;
import com.bellazo.trainer.R;
import com.bellazo.trainer.TrainerActivity;

import common.AppState;
import app.core.TitleClickListener;
import app.trainer.dialog.HelpDialogFragment;
import R.ExerciseSection;

import java.io.IOException;

public final class AudioPlayerListener implements SectionSelectListener, StartCallback {
    public final PhrasesActivity activity;
    public final ExerciseSection lesson;

    public AudioPlayerListener(PhrasesActivity activity, ExerciseSection lesson) {
        this.activity = activity;
        this.lesson = lesson;
    }

    @Override
    public void onSectionSelected(int sect_id, int subsect_id, int select) {
        try {
            // Returns the player to its idle state, so setDataSource is accepted even while a clip
            // is playing.
            activity.player.reset();
            // The asset name is audioName plus "_en.mp3", for example "greet" gives
            // "greet_en.mp3". `select` must index lesson.items, because only IOException is
            // caught.
            String filePath = lesson.items.get(select).audioName + "_en.mp3";
            AssetFileDescriptor assetFileDescriptor = activity.getAssets().openFd(filePath);
            try {
                activity.player.reset();
                activity.player.setDataSource(
                        assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            } finally {
                // Closing the descriptor is safe once setDataSource returns, and it is closed when
                // that call throws too.
                assetFileDescriptor.close();
            }
            // prepare runs synchronously, so start is called only on a prepared player.
            activity.player.prepare();
            activity.player.start();
        } catch (IOException unused) {
        }
    }

    @Override
    public void onStartTrainer() {
        TitleClickListener listener = new TitleClickListener(lesson);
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
            // The listener is attached after the commit and carries code 21 with this object as
            // its callback.
            dialogFragment.listener = new TitleClickListener(21, this);
            // Returning here keeps the trainer from opening while no phrases are selected.
            return;
        }
        Intent intent = new Intent(activity, TrainerActivity.class);
        activity.startActivity(intent);
    }
}
