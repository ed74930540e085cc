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
        PlatformAdapter writer = new PlatformAdapter(new ja(bytes));
        // Field 1 holds an empty group at field 2, written through the same writer.
        writer.writeMessage(1, new i(), (message, nested) -> ((PlatformAdapter) nested).writeMessage(2, new i(), (inner, unused) -> {
        }));
        assertArrayEquals(new byte[]{0x0B, 0x13, 0x14, 0x0C}, bytes.toByteArray());
        assertEquals("output", assertThrows(NullPointerException.class, () -> new PlatformAdapter((ja) null)).getMessage());
    }

    @Test
    public void defaultKindHoldsBothSchemaFactories() {
        kw[] factories = ((ru) new PlatformAdapter(0).delegate).a;
        assertArrayEquals(new kw[]{ep.b, PlatformAdapter.defaultFactory}, factories);
    }

    @Test
    public void pushTopFollowsItsRules() {
        PlatformAdapter state = new PlatformAdapter(17);
        assertSame(xb0.b, state.currentTop());
        ke small = new ke(1);
        state.pushTop(small);
        assertSame(small, state.currentTop());
        state.pushTop(new ke(1));
        assertSame(small, state.currentTop());
        ak larger = new ak(2);
        state.pushTop(larger);
        assertSame(larger, state.currentTop());
        state.pushTop(new ke(9));
        assertSame(larger, state.currentTop());
        state.delegate = new y70(new v10(5));
        w70 replacing = new w70(0);
        state.pushTop(replacing);
        assertSame(replacing, state.currentTop());
        assertThrows(cb.class, () -> state.pushTop(new ke(9)));
        state.delegate = new y70(sq.n);
        assertNull(state.currentTop());
    }

    @Test
    public void flowEmitsEachItemUntilOneSuspends() {
        List<Object> emitted = new ArrayList<>();
        PlatformAdapter flow = new PlatformAdapter(16, new ChannelAdapter(List.of("a", "b", "c"), 2));
        assertSame(Unit.INSTANCE, flow.collect((value, continuation) -> emitted.add(value), null));
        assertEquals(List.of("a", "b", "c"), emitted);
        emitted.clear();
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, flow.collect((value, continuation) -> emitted.add(value) && value.equals("b")
                ? CoroutineSingletons.COROUTINE_SUSPENDED : null, null));
        assertEquals(List.of("a", "b"), emitted);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesDecodeAndGarbageGivesNull() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Bitmap decoded = new PlatformAdapter(15).decodeImage(ByteBuffer.wrap(png.toByteArray()), new pw());
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
        assertNull(new PlatformAdapter(15).decodeImage(ByteBuffer.wrap(new byte[]{1, 2, 3}), new pw()));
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
