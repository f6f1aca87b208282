/*
 * Reads the Lesson1.xml asset into one string and extracts lessons from it with non-greedy regular
 * expressions rather than an XML parser. Each section becomes an ExerciseSet with its Title. Each
 * subsection becomes an ExerciseSection with its PresentIndef and Rus text. Each text element
 * becomes an ExerciseItem with English and Russian text, an audio path, an MD5 key and a flag read
 * from the Grar_settings preferences.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bellazo.trainer.SplashActivity;

import R.ExerciseItem;
import R.ExerciseSection;
import R.ExerciseSet;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LessonParser {
    /**
     * Holds one ExerciseSet per section in file order, and stays null if the asset could not be
     * read or was empty.
     */
    public ArrayList<ExerciseSet> lessons;

    public LessonParser(SplashActivity splashActivity) {
        SharedPreferences preferences;
        String lessonText = null;
        String directoryName;
        // The asset stream is closed when the read ends, whether it succeeds or fails.
        try (InputStream is = splashActivity.getAssets().open("Lesson1.xml")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream(is)));
            // The buffer is sized from available() at this moment, and the bytes are decoded with
            // the platform default charset.
            byte[] buffer = new byte[is.available()];
            new DataInputStream(is).read(buffer);
            lessonText = new String(buffer);
        } catch (Exception e) {
            // A read failure is only logged, so lessonText stays null and the check below returns
            // before any parsing.
            Log.d("Lessons", "File access error: " + e.getMessage());
        }
        preferences = splashActivity.getSharedPreferences("Grar_settings", Context.MODE_PRIVATE);
        if (lessonText == null || lessonText.isEmpty()) {
            return;
        }

        lessons = new ArrayList<>();

        // Each group alternates any character with line breaks so a body may span lines. The lazy
        // quantifier stops at the first closing tag, so tags of one name cannot nest. Matching
        // ignores case, so <TITLE> matches too.
        Pattern section_pattern = Pattern.compile("<section>((.|\\n|\\r)*?)</section>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern title_pattern = Pattern.compile("<Title>((.|\\n|\\r)*?)</Title>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern folder_pattern = Pattern.compile("<Folder>((.|\\n|\\r)*?)</Folder>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern subsection_pattern = Pattern.compile("<subsection>((.|\\n|\\r)*?)</subsection>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern present_indef_pattern = Pattern.compile("<PresentIndef>((.|\\n|\\r)*?)</PresentIndef>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern rus_pattern = Pattern.compile("<Rus>((.|\\n|\\r)*?)</Rus>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern style_pattern = Pattern.compile("<Style>((.|\\n|\\r)*?)</Style>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern subfolder_pattern = Pattern.compile("<Subfolder>((.|\\n|\\r)*?)</Subfolder>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern text_pattern = Pattern.compile("<text>((.|\\n|\\r)*?)</text>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern en_pattern = Pattern.compile("<En>((.|\\n|\\r)*?)</En>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern ru_pattern = Pattern.compile("<Ru>((.|\\n|\\r)*?)</Ru>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern file_pattern = Pattern.compile("<File>((.|\\n|\\r)*?)</File>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher section_matcher = section_pattern.matcher(lessonText);
        String fullText = null;
        while (section_matcher.find()) {
            Matcher title_matcher = title_pattern.matcher(section_matcher.group(1));
            // Title, PresentIndef, Rus, En and Ru are required: when find() fails, group(1) throws
            // IllegalStateException and the whole constructor fails.
            title_matcher.find();
            String title1 = title_matcher.group(1);
            Matcher folder_matcher = folder_pattern.matcher(section_matcher.group(1));
            // Folder is optional; without it the directory name is empty, which sends every item
            // of the section to the derived-name branch below.
            if (folder_matcher.find()) {
                directoryName = folder_matcher.group(1);
            } else {
                directoryName = "";
            }
            Matcher subsection_matcher = subsection_pattern.matcher(section_matcher.group(1));
            ArrayList presents = new ArrayList<>();
            // Each subsection gets a fresh item list, while the directory name carries over from
            // its section.
            while (subsection_matcher.find()) {
                Matcher present_indef_matcher = present_indef_pattern.matcher(subsection_matcher.group(1));
                present_indef_matcher.find();
                String present_indef1 = present_indef_matcher.group(1);
                Matcher rus_matcher = rus_pattern.matcher(subsection_matcher.group(1));
                rus_matcher.find();
                String rus1 = rus_matcher.group(1);
                Matcher style_matcher = style_pattern.matcher(subsection_matcher.group(1));
                // fullText first holds the Style value, defaulting to "-1"; a non-numeric,
                // non-empty Style makes parseInt throw NumberFormatException and stops the parse.
                if (style_matcher.find()) {
                    fullText = style_matcher.group(1);
                } else {
                    fullText = "-1";
                }
                if (fullText.length() != 0) {
                    Integer.parseInt(fullText);
                }
                Matcher subfolder_matcher = subfolder_pattern.matcher(subsection_matcher.group(1));
                // fullText is then reused for the Subfolder name, which is empty when absent.
                if (subfolder_matcher.find()) {
                    fullText = subfolder_matcher.group(1);
                } else {
                    fullText = "";
                }
                Matcher text_matcher = text_pattern.matcher(subsection_matcher.group(1));
                ArrayList exercises = new ArrayList<>();
                // A subsection with no text elements still yields a section, with an empty item
                // list.
                while (text_matcher.find()) {
                    Matcher en_matcher = en_pattern.matcher(text_matcher.group(1));
                    en_matcher.find();
                    String en1 = en_matcher.group(1);
                    Matcher ru_matcher = ru_pattern.matcher(text_matcher.group(1));
                    ru_matcher.find();
                    String ru1 = ru_matcher.group(1);
                    Matcher file_matcher = file_pattern.matcher(text_matcher.group(1));
                    String fileName;
                    // File is optional; an empty name falls through to the derived path.
                    if (file_matcher.find()) {
                        fileName = file_matcher.group(1);
                    } else {
                        fileName = "";
                    }
                    // Without a full folder/subfolder/file triple the file name is derived from the English text.
                    String audioFile1;
                    // For En "Don't go?" in folder A and subfolder B with no File, the path is
                    // MP3/A/B/Dont_go: whitespace becomes underscores, and apostrophes and
                    // question marks are dropped.
                    if (directoryName.length() <= 0 || fullText.length() <= 0 || fileName.length() <= 0) {
                        audioFile1 = "MP3/" + directoryName + "/" + fullText + "/" + en1.replaceAll("\\s", "_").replaceAll("[\\'\\?]", "");
                    } else {
                        audioFile1 = "MP3/" + directoryName + "/" + fullText + "/" + fileName;
                    }
                    // The MD5 hex of the English and Russian text is the preference key.
                    String key1 = en1 + ru1;
                    try {
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        // The bytes come from the platform default charset, so the key depends on
                        // it.
                        md.update(key1.getBytes());
                        byte[] bytes = md.digest();
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < bytes.length; i++) {
                            // Adding 0x100 forces three hex digits and substring(1) keeps the last
                            // two, so byte 0x0a becomes 10a and then 0a.
                            sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
                        }
                        System.out.println("Digest(in hex format):: " + sb.toString());
                        StringBuffer hexString = new StringBuffer();
                        for (int i = 0; i < bytes.length; i++) {
                            String hex = Integer.toHexString(0xff & bytes[i]);
                            // This loop builds the same lowercase 32-character string by padding
                            // single digits, so 0x0a gives a, then 0a; this second string becomes
                            // the key.
                            if (hex.length() == 1) hexString.append('0');
                            hexString.append(hex);
                        }
                        System.out.println("Digest(in hex format):: " + hexString.toString());
                        key1 = hexString.toString();
                    } catch (Exception e2) {
                        // If MD5 cannot be used, every item gets the empty key and so reads one
                        // shared preference.
                        key1 = "";
                    }
                    // Items with no stored preference default to true.
                    boolean state1 = preferences.getBoolean(key1, true);
                    exercises.add(new ExerciseItem(en1, ru1, audioFile1, key1, state1));
                }
                ExerciseSection section = new ExerciseSection(exercises, present_indef1, rus1);
                section.recomputeState();
                presents.add(section);
            }
            // A section with no subsections still adds an ExerciseSet, holding an empty list.
            this.lessons.add(new ExerciseSet(presents, title1));
        }
    }
}
