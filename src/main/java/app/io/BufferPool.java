/*
 * Keeps one process-wide pool of ResettableBufferedInputStream objects, so callers can borrow a
 * buffered stream that wraps their own InputStream and hand it back afterwards. getInstance
 * creates the single BufferPool on first use. borrow takes an idle stream from the commons-pool2
 * pool, or has PooledStreamFactory build one, and attaches the caller's stream to it. release
 * passes the stream to returnToPool, which discards it instead of pooling it when its buffer has
 * grown past maxReturnSize.
 */
package app.io;

import java.io.BufferedInputStream;
import java.io.InputStream;

import org.apache.commons.pool2.BasePooledObjectFactory;
import org.apache.commons.pool2.ObjectPool;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;
import org.apache.commons.pool2.impl.GenericObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

/**
 * Allows to reuse buffers and streams instead of discarding and creating new ones.
 */
public class BufferPool {

    private static BufferPool instance;
    private static final p.d.b LOG = p.d.c.f(BufferPool.class);

    private final ObjectPool<ResettableBufferedInputStream> pool;
    /**
     * This is the ceiling in bytes for buffers kept on return: 10 * 1024 * 1024 = 10,485,760.
     */
    private int maxReturnSize = 10 * 1024 * 1024;

    final class PooledStreamFactory extends BasePooledObjectFactory<ResettableBufferedInputStream> {
        @Override
        public ResettableBufferedInputStream create() {
            return new ResettableBufferedInputStream();
        }

        @Override
        public PooledObject wrap(ResettableBufferedInputStream buffer) {
            return new DefaultPooledObject<>(buffer);
        }
    }

    private BufferPool() {
        GenericObjectPoolConfig<ResettableBufferedInputStream> config = new GenericObjectPoolConfig<>();
        // At most 64 streams stay idle, and with a negative maxTotal commons-pool2 sets no limit
        // on how many can be borrowed at once.
        config.setMaxIdle(64);
        config.setMaxTotal(-1);
        config.setJmxEnabled(false);

        this.pool = new GenericObjectPool<ResettableBufferedInputStream>(new PooledStreamFactory(), config);
        this.maxReturnSize = 10 * 1024 * 1024;
    }

    public static synchronized BufferPool getInstance() {
        if (instance == null) {
            instance = new BufferPool();
        }

        return instance;
    }

    private void returnToPool(final BufferedInputStream bufferedInput) throws Exception {
        if (!(bufferedInput instanceof ResettableBufferedInputStream)) {
            throw new IllegalArgumentException("Returned something other than ReusableBufferedInputStream");
        }

        ResettableBufferedInputStream buffer = (ResettableBufferedInputStream) bufferedInput;
        // For example, a stream whose buffer grew to 12,582,912 bytes is invalidated, while one at
        // 65,536 bytes goes back to the pool.
        if (buffer.getBufferCapacity() > maxReturnSize) {
            // The buffer has grown too large, so invalidate it instead of keeping it pooled;
            // the pool creates new ones when needed.
            pool.invalidateObject(buffer);
        } else {
            pool.returnObject(buffer);
        }
    }

    public final synchronized BufferedInputStream borrow(final InputStream stream) throws Exception {
        ResettableBufferedInputStream inputStream = pool.borrowObject();
        inputStream.setInputStream(stream);

        return inputStream;
    }

    /**
     * A null stream is ignored. Any exception from returnToPool, including the
     * IllegalArgumentException for a foreign stream, is logged and swallowed, so release never
     * throws.
     */
    public final void release(final BufferedInputStream stream) {
        if (stream != null) {
            try {
                returnToPool(stream);
            } catch (Exception e) {
                LOG.warn(String.format("While returning StreamBuffer to pool - [%s]: %s", e.getClass().getName(), e.getMessage()));
            }
        }
    }
}
