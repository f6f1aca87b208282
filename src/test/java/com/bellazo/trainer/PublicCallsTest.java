/*
 * Exercises standalone classes under Robolectric: emoji-span deletion on an input connection,
 * package signature lookup and a sampled interpolator. It also covers tagged parcel fields, a lazy
 * value that retries after a throwing initializer, and Pair and Failure equality. The rest tests
 * view-model factories, a closeable store, a foreground observer and the random sources.
 */
package com.bellazo.trainer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import androidx.emoji2.text.EmojiSpan;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import app.interpolation.LookupInterpolator;
import app.lifecycle.ActivityState;
import app.lifecycle.ForegroundObserver;
import app.parcel.ParcelStream;
import app.store.CloseableViewModel;
import app.trainer.ui.InputConnectionHelper;
import app.util.result.Failure;
import app.util.result.Pair;
import app.util.result.SynchronizedLazy;
import app.viewmodel.CopiedExtras;
import app.viewmodel.InitializerViewModelFactory;
import app.viewmodel.MutableExtras;
import app.viewmodel.ViewModelInitializer;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import random.base.Random2;
import random.base.ThreadLocalPlatformRandom;
import random.jdk.JdkPlatformRandom;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    /**
     * A connection over a plain View, created with editable true and shared by the deletion tests.
     */
    final BaseInputConnection connection = new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), true);

    /** "ab" + an emoji span over a surrogate pair + "cd", cursor at the given place. */
    static Editable text(int cursor) {
        // Positions: a is 0, b is 1, the surrogate pair is 2 and 3 under the span, c is 4 and d is
        // 5.
        Editable text = new SpannableStringBuilder("ab\uD83D\uDE00cd");
        text.setSpan(new EmojiSpan(), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, cursor);
        return text;
    }

    @Test
    public void deleteSurroundingEmojiDeletesWholeSpans() {
        // With the cursor at 4, just after the span, deleting one before removes the whole
        // two-char span. With the cursor at 2, deleting one after in code points does the same.
        // With the cursor at 5, deleting two code points before removes c and the span, leaving
        // abd.
        Editable text = text(4);
        assertTrue(InputConnectionHelper.deleteSurroundingEmoji(connection, text, 1, 0, false));
        assertEquals("abcd", text.toString());
        text = text(2);
        assertTrue(InputConnectionHelper.deleteSurroundingEmoji(connection, text, 0, 1, true));
        assertEquals("abcd", text.toString());
        text = text(5);
        assertTrue(InputConnectionHelper.deleteSurroundingEmoji(connection, text, 2, 0, true));
        assertEquals("abd", text.toString());
    }

    @Test
    public void deleteSurroundingEmojiLeavesOtherCasesAlone() {
        Editable expanded = text(4);
        Selection.setSelection(expanded, 1, 4);
        // The call returns false for a non-collapsed selection, a negative length, a null editable
        // or connection, and a cursor at 3 inside the pair.
        assertFalse(InputConnectionHelper.deleteSurroundingEmoji(connection, expanded, 1, 0, false));
        assertFalse(InputConnectionHelper.deleteSurroundingEmoji(connection, text(4), -1, 0, false));
        assertFalse(InputConnectionHelper.deleteSurroundingEmoji(connection, null, 1, 0, false));
        assertFalse(InputConnectionHelper.deleteSurroundingEmoji(null, text(4), 1, 0, false));
        assertFalse(InputConnectionHelper.deleteSurroundingEmoji(connection, text(3), 1, 0, true));
        assertFalse(InputConnectionHelper.deleteSurroundingEmoji(connection, text(3), 0, 1, true));
        // With the cursor at 1 no span is in reach, so the call returns false and leaves the text
        // unchanged.
        Editable plain = text(1);
        assertFalse(InputConnectionHelper.deleteSurroundingEmoji(connection, plain, 1, 0, false));
        assertEquals("ab\uD83D\uDE00cd", plain.toString());
    }

    @Test
    public void getSignaturesOfAPackage() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo signed = new PackageInfo();
        signed.packageName = "signed.app";
        signed.signatures = new Signature[] {new Signature("0a0b")};
        // The package is installed in the shadow package manager with one signature; getSignatures
        // returns that array, and an unknown name throws NameNotFoundException.
        shadowOf(pm).installPackage(signed);
        InputConnectionHelper helper = new InputConnectionHelper();
        assertArrayEquals(signed.signatures, helper.getSignatures(pm, "signed.app"));
        assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getSignatures(pm, "no.such.app"));
    }

    @Test
    public void lookupInterpolatorIsLinearBetweenSamples() {
        // Five samples are spread evenly over 0 to 1, a step of 0.25. Input 0.6 sits at 2.4
        // samples, and 0.4 plus 0.4 of the way to 0.9 gives 0.6. Input 0.125 sits at 0.5, halfway
        // from 0.3 to 0.1, giving 0.2. Input 0 gives 0 and input 1.5 gives 1, whatever the end
        // samples are.
        LookupInterpolator interpolator = new LookupInterpolator(new float[] {0.3f, 0.1f, 0.4f, 0.9f, 0.8f}) {
        };
        assertEquals(0.6f, interpolator.getInterpolation(0.6f), 1e-6f);
        assertEquals(0.2f, interpolator.getInterpolation(0.125f), 1e-6f);
        assertEquals(0f, interpolator.getInterpolation(0f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f);
    }

    @Test
    public void parcelStreamFindsItsFields() {
        Parcel parcel = Parcel.obtain();
        ParcelStream writer = new ParcelStream(parcel);
        // Three field starts wrap two ints, and field 3 starts after the last int with nothing in
        // it.
        writer.startField(1);
        parcel.writeInt(11);
        writer.startField(2);
        parcel.writeInt(22);
        writer.startField(3);
        parcel.setDataPosition(0);
        ParcelStream reader = new ParcelStream(parcel);
        // After seekField finds tag 2, the slice spans bytes 20 to 24, the one int of that field,
        // and the parcel sits at that int, so readInt gives 22. Tag 15 is absent and gives false.
        assertTrue(reader.seekField(2));
        ParcelStream slice = reader.slice();
        assertEquals(20, slice.start);
        assertEquals(24, slice.end);
        assertEquals(22, parcel.readInt());
        parcel.setDataPosition(0);
        assertFalse(new ParcelStream(parcel).seekField(15));
        parcel.recycle();
    }

    @Test
    public void synchronizedLazyRunsItsInitializerOnce() {
        int[] calls = {0};
        // The initializer throws on its first call only. getValue rethrows and keeps the value
        // uninitialized, the next call runs the initializer again and caches null, and a third
        // call reuses the cache, so it runs twice in all. A null initializer throws
        // NullPointerException when the value is read.
        SynchronizedLazy lazy = new SynchronizedLazy(() -> {
            if (calls[0]++ == 0) {
                throw new IllegalStateException("first");
            }
            return null;
        });
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertThrows(IllegalStateException.class, lazy::getValue);
        assertNull(lazy.getValue());
        assertNull(lazy.getValue());
        assertEquals(2, calls[0]);
        assertEquals("null", lazy.toString());
        assertThrows(NullPointerException.class, () -> new SynchronizedLazy(null).getValue());
    }

    @Test
    public void pairAndFailureCompareByContent() {
        assertEquals(new Pair(2, null), new Pair(2, null));
        assertNotEquals(new Pair(2, 3), new Pair(3, 2));
        // Pair equality depends on order; 65 is 31*2+3 and 95 is 31*3+2.
        assertEquals(65, new Pair(2, 3).hashCode());
        assertEquals(95, new Pair(3, 2).hashCode());
        assertEquals("(2, null)", new Pair(2, null).toString());
        RuntimeException cause = new RuntimeException("x");
        // Failure equality and hash follow the cause: the same exception compares equal, and a
        // different one with the same message does not.
        assertEquals(new Failure(cause), new Failure(cause));
        assertNotEquals(new Failure(cause), new Failure(new RuntimeException("x")));
        assertEquals(cause.hashCode(), new Failure(cause).hashCode());
        assertEquals("Failure(java.lang.RuntimeException: x)", new Failure(cause).toString());
    }

    @Test
    public void viewModelFactoriesMakeRegisteredModels() {
        MutableExtras extras = new MutableExtras();
        extras.map.put("key", "value");
        // CopiedExtras keeps its own entries, so clearing the source map after the copy leaves
        // "value" in place.
        CopiedExtras copy = new CopiedExtras(extras);
        extras.map.clear();
        assertEquals("value", copy.map.get("key"));

        // A factory built with one initializer makes only that class: another class fails with an
        // IllegalArgumentException whose message ends with the class name, and create without
        // extras throws UnsupportedOperationException.
        InitializerViewModelFactory factory = new InitializerViewModelFactory(new ViewModelInitializer(ViewModel.class));
        assertTrue(factory.create(ViewModel.class, copy) instanceof ViewModel);
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> factory.create(CloseableViewModel.class, copy));
        assertTrue(unknown.getMessage().endsWith(CloseableViewModel.class.getName()));
        assertThrows(UnsupportedOperationException.class, () -> factory.create(ViewModel.class));

        // CloseableViewModel's own factory makes it without extras, and clearing an empty store
        // leaves size 0.
        CloseableViewModel model = (CloseableViewModel) CloseableViewModel.factory.create(CloseableViewModel.class);
        model.onCleared();
        assertEquals(0, model.closeables.size);
        // Clearing a model that holds an entry closes the entry, then empties the store.
        boolean[] closed = new boolean[1];
        // The store's array and size are set by hand so that it holds one Closeable.
        model.closeables.content = new Object[] {(java.io.Closeable) () -> closed[0] = true};
        model.closeables.size = 1;
        model.onCleared();
        assertTrue(closed[0]);
        assertEquals(0, model.closeables.size);
        assertNull(model.closeables.content[0]);
    }

    @Test
    public void foregroundObserverFollowsStartAndStop() {
        ActivityState state = new ActivityState();
        ForegroundObserver observer = new ForegroundObserver(state);
        // started is true after start and resume and false after stop and destroy, with a null
        // owner passed each time.
        observer.onStateChanged(null, Lifecycle.Event.ON_START);
        observer.onStateChanged(null, Lifecycle.Event.ON_RESUME);
        assertTrue(state.started);
        observer.onStateChanged(null, Lifecycle.Event.ON_STOP);
        observer.onStateChanged(null, Lifecycle.Event.ON_DESTROY);
        assertFalse(state.started);
    }

    @Test
    public void randomsGiveInts() throws Exception {
        // Random2.Platform is the JDK-backed source, and twenty draws from Default and Platform
        // must give more than ten distinct ints.
        assertTrue(Random2.Platform instanceof JdkPlatformRandom);
        Set<Integer> ints = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            ints.add(Random2.Default.nextInt());
            ints.add(Random2.Platform.nextInt());
        }
        assertTrue(ints.size() > 10);

        ThreadLocalPlatformRandom local = new ThreadLocalPlatformRandom();
        // getImpl returns the same Random twice on one thread and a different one on another
        // thread.
        Random mine = local.getImpl();
        assertSame(mine, local.getImpl());
        Random[] other = new Random[1];
        Thread thread = new Thread(() -> other[0] = local.getImpl());
        thread.start();
        thread.join();
        assertNotSame(mine, other[0]);
        local.nextInt();
    }
}
