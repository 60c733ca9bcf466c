/*
 * Allocates byte buffers whose requested size is clamped between the fixed field maxSize and the
 * upper limit Buffers.MAX_SIZE, with a settable default size.
 */
package buffer;

import net.Buffers;

import java.nio.ByteBuffer;

public class BufferAllocator {
    int size = 0;
    int maxSize = 4096;
    final int minSize = Buffers.MAX_SIZE;

    public ByteBuffer allocateDefault() {
        // The default size starts at 0, so until setSize is called this clamps up to maxSize
        // (4096).
        return this.allocate(this.size);
    }

    public ByteBuffer allocate(int n) {
        // Clamp the requested size to the range [maxSize, minSize].
        return Buffers.allocate(Math.min(Math.max(n, this.maxSize), this.minSize));
    }

    public void setSize(long n) {
        // The cast narrows n to int before doubling, so setSize(100) stores 200.
        this.size = (int)n * 2;
    }
}
