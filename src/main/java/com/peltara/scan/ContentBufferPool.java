/*
 * Hands out reusable StreamContentBuffer objects from a commons-pool2 pool, whose inner factory
 * builds each buffer with one fixed size, temp-file flag and hash-tracking flag. getInstance
 * lazily builds a shared pool on first call, while create2 builds independent pools with other
 * settings. Callers acquire a buffer, use it, then release it back to the same pool; acquire,
 * release and both factory methods synchronize.
 */
package com.peltara.scan;

import org.apache.commons.pool2.BasePooledObjectFactory;
import org.apache.commons.pool2.ObjectPool;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;
import org.apache.commons.pool2.impl.GenericObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

public class ContentBufferPool {
	private static final p.d.b LOG = p.d.c.f(ContentBufferPool.class);
	private static ContentBufferPool instance;
	// use a pool to retrieve buffers as needed
	private final ObjectPool<StreamContentBuffer> pool;

	final class BufferFactory extends BasePooledObjectFactory {
		private final boolean useTemp;
		private final boolean trackHash;
		private final int bufferSize;

		public BufferFactory(int bufferSize, boolean useTemp, boolean trackHash) {
			this.bufferSize = bufferSize;
			this.useTemp = useTemp;
			this.trackHash = trackHash;
		}

		@Override
		public final Object create() {
			// The pool calls this whenever a borrow finds no idle buffer, so buffers are created
			// lazily.
			return new StreamContentBuffer(bufferSize, useTemp, trackHash);
		}

		@Override
		public final PooledObject wrap(Object buffer) {
			// The cast means the factory accepts only StreamContentBuffer objects.
			return new DefaultPooledObject((StreamContentBuffer) buffer);
		}
	}

	private ContentBufferPool(int bufferSize, boolean useTemp, boolean trackHash,
			int maxIdleBuffers, int minIdleBuffers) {
		GenericObjectPoolConfig config = new GenericObjectPoolConfig();
		config.setMaxTotal(-1); // schedules can consume as many buffers as necessary
		config.setMaxIdle(maxIdleBuffers);
		config.setMinIdle(minIdleBuffers);
		config.setJmxEnabled(false);
		this.pool = new GenericObjectPool(new BufferFactory(bufferSize, useTemp, trackHash), config);
	}

	public static synchronized ContentBufferPool getInstance() {
		if (instance == null) {
			// Shared defaults: 1048576-byte buffers, both flags on, and eight as both the idle
			// maximum and minimum.
			instance = ContentBufferPool.create2(1048576, true, true, 8, 8);
		}
		return instance;
	}

	public static synchronized ContentBufferPool create2(int bufferSize, boolean useTemp, boolean trackHash,
			int maxIdleBuffers, int minIdleBuffers) {
		return new ContentBufferPool(bufferSize, useTemp, trackHash, maxIdleBuffers, minIdleBuffers);
	}

	/**
	 * commons-pool throws when given an object this pool did not lend, which surfaces here as the
	 * declared Exception.
	 */
	public final synchronized void release(StreamContentBuffer buffer) throws Exception {
		pool.returnObject(buffer);
	}

	public final synchronized StreamContentBuffer acquire() throws Exception {
		return pool.borrowObject();
	}
}
