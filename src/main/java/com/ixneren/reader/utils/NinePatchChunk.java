/*
 * Parses a serialized nine-patch chunk from a byte array in native byte order. It reads a leading
 * flag byte, then three one-byte counts that size the x division, y division and color arrays.
 * Seven ints follow, four of them padding, and then the arrays themselves.
 */
package com.ixneren.reader.utils;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 九宫格png解析类
 */
public class NinePatchChunk {

    public final Rect padding = new Rect();
    public int[] xDivs;
    public int[] yDivs;
    public int[] colors;

    private static void readInts(int[] array, ByteBuffer buffer) {
        for (int i = 0, count = array.length; i < count; i++) {
            array[i] = buffer.getInt();
        }
    }

    private static void checkDivision(int x) {
        // Division counts must be non-zero and even; for example, 4 passes, while 0 or 3 throws.
        if (x == 0 || (x & 1) != 0) {
            throw new RuntimeException("invalid nine-patch: " + x);
        }
    }

    public static NinePatchChunk parse(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());

        if (buffer.get() == 0) {
            return null; // Not serialized.
        }

        NinePatchChunk chunk = new NinePatchChunk();
        chunk.xDivs = new int[buffer.get()];
        chunk.yDivs = new int[buffer.get()];
        chunk.colors = new int[buffer.get()];
        checkDivision(chunk.xDivs.length);
        checkDivision(chunk.yDivs.length);

        // Two ints are skipped before the padding and one after it, and padding is read as left,
        // right, top, bottom.
        buffer.getInt();
        buffer.getInt();
        chunk.padding.left = buffer.getInt();
        chunk.padding.right = buffer.getInt();
        chunk.padding.top = buffer.getInt();
        chunk.padding.bottom = buffer.getInt();
        buffer.getInt();

        // Data too short for the counts makes ByteBuffer throw BufferUnderflowException.
        readInts(chunk.xDivs, buffer);
        readInts(chunk.yDivs, buffer);
        readInts(chunk.colors, buffer);

        return chunk;
    }
}
