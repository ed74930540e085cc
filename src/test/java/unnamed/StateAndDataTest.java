/*
 * Covers PlatformAdapter in its state and data roles: writing nested groups to a
 * CodedOutputStream, the default pair of schema factories, which entry may become the top of a
 * state, collecting a flow until an emit suspends, decoding images, and sorting dial-pad
 * characters. Each test builds its own adapters.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class StateAndDataTest {
    @Test
    public void messageIsWrittenAsAGroup() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PlatformAdapter writer = new PlatformAdapter(new CodedOutputStream(bytes));
        // Field 1 holds an empty group at field 2, written through the same writer.
        writer.writeMessage(1, new MessageLite(), (message, nested) -> ((PlatformAdapter) nested).writeMessage(2, new MessageLite(), (inner, unused) -> {
        }));
        assertArrayEquals(new byte[]{0x0B, 0x13, 0x14, 0x0C}, bytes.toByteArray());
        // A null output stream is refused at construction with a NullPointerException whose
        // message is "output".
        assertEquals("output", assertThrows(NullPointerException.class, () -> new PlatformAdapter((CodedOutputStream) null)).getMessage());
    }

    @Test
    public void defaultKindHoldsBothSchemaFactories() {
        MessageInfoFactory[] factories = ((CompositeMessageInfoFactory) new PlatformAdapter(0).delegate).factories;
        // The order counts: the basic factory first, then the adapter's defaultFactory.
        assertArrayEquals(new MessageInfoFactory[]{BasicMessageInfoFactory.INSTANCE, PlatformAdapter.defaultFactory}, factories);
    }

    @Test
    public void pushTopFollowsItsRules() {
        PlatformAdapter state = new PlatformAdapter(17);
        assertSame(StateEntries.INITIAL, state.currentTop());
        RankedEntry small = new RankedEntry(1);
        state.pushTop(small);
        assertSame(small, state.currentTop());
        // A ranked entry of equal rank does not displace the current top.
        state.pushTop(new RankedEntry(1));
        assertSame(small, state.currentTop());
        FixedEntry larger = new FixedEntry(2);
        // A fixed entry of higher rank does, and once it is on top even rank 9 cannot displace it.
        state.pushTop(larger);
        assertSame(larger, state.currentTop());
        state.pushTop(new RankedEntry(9));
        assertSame(larger, state.currentTop());
        state.delegate = new AtomicState(new ReplaceableEntry(5));
        StateEntry replacing = new StateEntry(0);
        // Over a ReplaceableEntry a plain StateEntry takes the top; with that entry on top, a
        // ranked push throws UnexpectedEntryException.
        state.pushTop(replacing);
        assertSame(replacing, state.currentTop());
        assertThrows(UnexpectedEntryException.class, () -> state.pushTop(new RankedEntry(9)));
        state.delegate = new AtomicState(Symbols.EMPTY);
        assertNull(state.currentTop());
    }

    @Test
    public void flowEmitsEachItemUntilOneSuspends() {
        List<Object> emitted = new ArrayList<>();
        PlatformAdapter flow = new PlatformAdapter(16, new ChannelAdapter(List.of("a", "b", "c"), 2));
        // When no emit suspends, collect passes all three items in order and returns Unit.
        assertSame(Unit.INSTANCE, flow.collect((value, continuation) -> emitted.add(value), null));
        assertEquals(List.of("a", "b", "c"), emitted);
        emitted.clear();
        // add always returns true for an ArrayList, so each item is recorded before the check.
        // Suspending on "b" stops the collection there, so "c" is never emitted and collect
        // returns COROUTINE_SUSPENDED.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, flow.collect((value, continuation) -> emitted.add(value) && value.equals("b")
                ? CoroutineSingletons.COROUTINE_SUSPENDED : null, null));
        assertEquals(List.of("a", "b"), emitted);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesDecodeAndGarbageGivesNull() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Bitmap decoded = new PlatformAdapter(15).decodeImage(ByteBuffer.wrap(png.toByteArray()), new DecodeOptions());
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
        // Three bytes that form no image give null rather than an exception.
        assertNull(new PlatformAdapter(15).decodeImage(ByteBuffer.wrap(new byte[]{1, 2, 3}), new DecodeOptions()));
    }

    @Test
    public void dialPadCharactersAreNumericOrMarkers() {
        for (char character : "0123456789#*".toCharArray()) {
            assertTrue(PlatformAdapter.isNumericOrMarker(character));
        }
        for (char character : "/:+a ".toCharArray()) {
            assertFalse(PlatformAdapter.isNumericOrMarker(character));
        }
    }
}
