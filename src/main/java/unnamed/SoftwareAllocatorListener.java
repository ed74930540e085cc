/*
 * An ImageDecoder header listener, available from API 28, that makes the decoder allocate a
 * software bitmap.
 */
package unnamed;

import android.graphics.ImageDecoder;

/**
 * Asks for a software bitmap.
 */
public class SoftwareAllocatorListener implements ImageDecoder.OnHeaderDecodedListener {
    public final PlatformAdapter adapter;

    public SoftwareAllocatorListener(PlatformAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Software bitmaps, unlike the hardware ones that the default allocator may choose, can be
        // read pixel by pixel and drawn on a software Canvas.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
