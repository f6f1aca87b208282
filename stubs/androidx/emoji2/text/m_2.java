// Stand-in for the emoji library's EmojiCompat instance holder.
package androidx.emoji2.text;

public final class m_2 {
    public static m_2 i;
}
