package common;

import app.core.TitleClickListener;
import app.util.CommonUtils;
import app.viewmodel.LessonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

/**
 * App-wide settings and data. SplashActivity fills the settings from "Grar_settings" and
 * SplashThread the parsed lessons; AppState is the same class under a second name.
 */
public abstract class Globals extends CommonUtils {
    public static boolean isEnRu;
    public static boolean isRuEn;
    public static boolean isEn;
    public static boolean isBlack;
    public static int delay;
    public static boolean trainerSound;
    public static LessonParser lessonParser;
    /** The phrases the trainer picks from, published by the start button. */
    public static TitleClickListener titleListener;

    public static void checkNotNullValue(Object value, String expression) {
        Objects.requireNonNull(value, expression + " must not be null");
    }

    public static List peopleToStrings(List people) {
        ArrayList names = new ArrayList();
        for (Object person : people) {
            names.add(String.valueOf(person));
        }
        return names;
    }

    /**
     * Both lists in order, each name once; null when both are null.
     */
    public static List mergePeople(List first, List second) {
        if (first == null || second == null) {
            return first == null ? second : first;
        }
        LinkedHashSet merged = new LinkedHashSet(first);
        merged.addAll(second);
        return new ArrayList(merged);
    }
}
