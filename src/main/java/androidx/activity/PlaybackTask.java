package androidx.activity;

import android.content.Intent;

import com.bellazo.trainer.TrainerService;

import common.AppState;
import R.ExerciseItem;
import random.base.Random2;

import java.util.ArrayList;

/**
 * Kind 7 is one step of the trainer on TrainerService: it broadcasts the next sound to play,
 * either a new random phrase's question or the current phrase's answer (kept in subtitle).
 * Every step after the first waits AppState.delay seconds first.
 */
public final class PlaybackTask implements Runnable {
    public final int kind;
    public final Object target;

    public PlaybackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind != 7) {
            return;
        }
        TrainerService service = (TrainerService) target;
        if (service.selectedPhrase != null) {
            try {
                Thread.sleep(AppState.delay * 1000L);
            } catch (InterruptedException e) {
                return;
            }
        }
        String file = service.subtitle;
        service.subtitle = "";
        if (file.isEmpty()) {
            ArrayList phrases = AppState.titleListener.selectedPhrases;
            service.selectedPhrase = (ExerciseItem) phrases.get(Math.floorMod(Random2.Default.nextInt(), phrases.size()));
            // SetupActivity's order: EN->RU wins, then RU->EN; EN only has no answer.
            boolean ruFirst = !AppState.isEnRu && AppState.isRuEn;
            String name = service.selectedPhrase.audioName;
            service.title = name + (ruFirst ? "_ru.mp3" : "_en.mp3");
            if (AppState.isEnRu || ruFirst) {
                service.subtitle = name + (ruFirst ? "_en.mp3" : "_ru.mp3");
            }
            file = service.title;
        }
        service.sendBroadcast(new Intent("111115785127812578125127jsjdsio").putExtra("file", file));
    }
}
