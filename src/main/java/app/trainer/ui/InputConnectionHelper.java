/*
 * Provides a static routine that removes whole emoji spans next to a collapsed cursor, along with
 * no-op listener, menu and emoji hooks. deleteSurroundingEmoji first turns the before and after
 * lengths into a character range, counted either in code points or in chars. It then widens that
 * range to cover every EmojiSpan it touches and deletes the result in one batch edit. The instance
 * methods return neutral values: no emoji found, filters unchanged, and false for submenus.
 */
package app.trainer.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiSpan;

import menu.MenuCallback;
import menu.MenuModel;

/**
 * Empty implementation of several listeners, with a helper that deletes
 * emoji spans around the cursor.
 */
public class InputConnectionHelper  implements
        SubsectionToggleListener,
        SectionToggleListener,
        SectionSelectListener,
        StartCallback,
        MenuCallback {
    public static InputConnectionHelper instance;

    public InputConnectionHelper() {
    }

    /**
     * Deletes the emoji spans that overlap the given lengths around a collapsed
     * selection and returns whether anything was deleted.
     */
    public static boolean deleteSurroundingEmoji(InputConnection inputConnection,
                                                  Editable editable,
                                                  int beforeLength,
                                                  int afterLength,
                                                  boolean inCodePoints) {
        // Stays false on null input, negative lengths, a non-collapsed or missing selection, a
        // broken surrogate pair, or when no emoji span is found.
        boolean processed = false;

        if (editable != null &&
                inputConnection != null &&
                beforeLength >= 0 &&
                afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart == -1 || selectionEnd == -1 ||
                    selectionStart != selectionEnd) {
                // only a collapsed selection is handled
                return processed;
            }
            int start;
            int end;
            if (inCodePoints) {
                // walk back by code points, keeping surrogate pairs together
                int remaining = Math.max(beforeLength, 0);
                int textLength = editable.length();
                start = selectionStart;
                // After a normal exit from this block, `start` holds the new range start. Leaving
                // through invalidBefore reaches the -1 assignment below.
                backward:
                {
                    if (start >= 0 && textLength >= start && remaining >= 0) {
                        invalidBefore:
                        while (true) {
                            boolean pendingLowSurrogate = false;
                            while (true) {
                                // All requested code points are counted. For example, with "a"
                                // plus one emoji (three chars), the cursor at 3 and beforeLength
                                // 1, the loop steps over the low and high surrogate and ends with
                                // start 1.
                                if (remaining == 0) {
                                    break backward;
                                }
                                // Running past the text start is fine unless a low surrogate is
                                // still waiting for its high half. Otherwise `start` is clamped to
                                // 0.
                                if (--start < 0) {
                                    if (pendingLowSurrogate) {
                                        break invalidBefore;
                                    }
                                    start = 0;
                                    break backward;
                                }
                                char charAt = editable.charAt(start);
                                // A surrogate pair counts as one code point only when a high
                                // surrogate comes right before the low one. The outer loop then
                                // restarts with the flag cleared.
                                if (pendingLowSurrogate) {
                                    if (!Character.isHighSurrogate(charAt)) {
                                        break invalidBefore;
                                    }
                                    remaining--;
                                    break;
                                }
                                if (!Character.isSurrogate(charAt)) {
                                    remaining--;
                                    continue;
                                }
                                // A high surrogate met first, with no low surrogate after it, is a
                                // broken pair.
                                if (Character.isHighSurrogate(charAt)) {
                                    break invalidBefore;
                                }
                                pendingLowSurrogate = true;
                            }
                        }
                    }
                    start = -1;
                }
                // walk forward by code points, keeping surrogate pairs together
                int remainingAfter = Math.max(afterLength, 0);
                end = editable.length();
                forward:
                {
                    // `selectionEnd` is used as the moving cursor here, and `end` starts as the
                    // text length, which serves as the limit.
                    if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                        invalidAfter:
                        while (true) {
                            boolean pendingHighSurrogate = false;
                            while (true) {
                                // Once the count is used up, the range ends at the advanced
                                // cursor.
                                if (remainingAfter == 0) {
                                    end = selectionEnd;
                                    break forward;
                                }
                                // At the end of the text, `end` stays at the text length, unless a
                                // high surrogate is still missing its low half.
                                if (selectionEnd >= end) {
                                    if (pendingHighSurrogate) {
                                        break invalidAfter;
                                    }
                                    break forward;
                                }
                                char charAt = editable.charAt(selectionEnd);
                                if (pendingHighSurrogate) {
                                    if (!Character.isLowSurrogate(charAt)) {
                                        break invalidAfter;
                                    }
                                    remainingAfter--;
                                    selectionEnd++;
                                    break;
                                }
                                if (!Character.isSurrogate(charAt)) {
                                    remainingAfter--;
                                    selectionEnd++;
                                    continue;
                                }
                                // A low surrogate met without a high surrogate before it is a
                                // broken pair.
                                if (Character.isLowSurrogate(charAt)) {
                                    break invalidAfter;
                                }
                                // The cursor steps over a high surrogate and expects the matching
                                // low surrogate next.
                                selectionEnd++;
                                pendingHighSurrogate = true;
                            }
                        }
                    }
                    end = -1;
                }
                // -1 from either walk marks a broken surrogate pair, and the text is left as it
                // is.
                if (start == -1 || end == -1) {
                    // offset calculation failed. Do not delete.
                    return processed;
                }
            } else {
                // In char mode the range is clamped to the text, for example selection 5 with
                // beforeLength 10 gives start 0.
                start = Math.max(selectionStart - beforeLength, 0);
                end = Math.min(selectionEnd + afterLength, editable.length());
            }
            final EmojiSpan[] spans = editable.getSpans(start, end,
                    EmojiSpan.class);
            if (spans != null && spans.length > 0) {
                // The deleted range grows to the outer bounds of every overlapping span, so an
                // emoji is never split. For example, range 4..5 and a span at 3..5 delete 3..5.
                int minSpanStart = start;
                int maxSpanEnd = end;
                for (EmojiSpan emojiSpan : spans) {
                    final int spanStart = editable.getSpanStart(emojiSpan);
                    final int spanEnd = editable.getSpanEnd(emojiSpan);
                    minSpanStart = Math.min(spanStart, minSpanStart);
                    maxSpanEnd = Math.max(spanEnd, maxSpanEnd);
                }
                minSpanStart = Math.max(minSpanStart, 0);
                maxSpanEnd = Math.min(maxSpanEnd, editable.length());
                // The batch edit reports the deletion as one change.
                inputConnection.beginBatchEdit();
                editable.delete(minSpanStart, maxSpanEnd);
                inputConnection.endBatchEdit();
                processed = true;
            }
        }
        return processed;
    }

    /**
     * Returns the signing certificates read with GET_SIGNATURES, and throws NameNotFoundException
     * for a package that is not installed.
     */
    public Signature[] getSignatures(
            final PackageManager pm, final String packageName)
            throws PackageManager.NameNotFoundException {
        final PackageInfo packageInfo =
                pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    public boolean containsEmoji(Spannable spannable) {
        return false;
    }

    public void setEmojiIgnored(boolean mask) {
    }

    public void setEmojiEnabled(boolean mask) {
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean remove) {

    }

    @Override
    public void onStartTrainer() {

    }

    @Override
    public void onSectionSelected(int sect_id, int subsect_id, int select) {

    }

    @Override
    public void onSubsectionToggled(int sect_id, int subsect_id) {

    }

    public InputConnectionHelper(int ignored) {
    }
}
