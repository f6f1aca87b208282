// Stand-in for the emoji library's emoji span class.
package androidx.emoji2.text;

public final class EmojiSpan {
}
