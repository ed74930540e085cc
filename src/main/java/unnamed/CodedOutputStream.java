/*
 * Writes protobuf field tags to an OutputStream as base-128 varints, low seven bits first, with
 * the high bit set on every byte but the last.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The coded output of protobuf messages; wrapper is the writer that PlatformAdapter sets.
 */
public class CodedOutputStream {
    public final OutputStream output;
    public Object wrapper;

    public CodedOutputStream(OutputStream output) {
        this.output = output;
    }

    /**
     * Writes the tag of a field as a varint: fieldNumber << 3 | wireType.
     */
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        int tag = fieldNumber << 3 | wireType;
        // Example: field 16 with wire type 2 gives tag 130, written as 0x82 and then 0x01; a tag
        // under 128 takes a single byte.
        while ((tag & ~0x7F) != 0) {
            output.write(tag & 0x7F | 0x80);
            // The unsigned shift ends the loop even when a large field number makes tag negative,
            // which takes five bytes.
            tag >>>= 7;
        }
        output.write(tag);
    }
}
