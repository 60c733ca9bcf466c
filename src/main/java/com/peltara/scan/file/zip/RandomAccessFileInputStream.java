package com.peltara.scan.file.zip;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * A read-only input stream over a range of an open file. Only the bytes between the given offset and
 * offset+size can be read.
 */
final public class RandomAccessFileInputStream extends InputStream {
  private final RandomAccessFile file;
  private final long end;
  private long position;

  /**
   * Constructs a RandomAccessFileInputStream on the specified file beginning at the specific offset+size boundary.
   */
  public RandomAccessFileInputStream(RandomAccessFile file, long offset, long size) {
    // Example: offset 100, size 50 gives end 150. A read of 80 bytes at the start returns at most
    // 50.
    this.file = file;
    this.position = offset;
    this.end = this.position + size;
  }

  /** {@inheritDoc} */
  public final int available() {
    return (int) (this.end - this.position);
  }

  /** {@inheritDoc} */
  public final void close() {
    // Note: Do not actually close the file handle
  }

  /** {@inheritDoc} */
  public final int read() throws IOException {
    if (this.position < this.end) {
      // Seeks before every read because the file pointer may have moved since the last call.
      // Position is tracked here.
      this.file.seek(this.position);
      this.position++;
      return this.file.read();
    } else {
      return -1;
    }
  }

  /** {@inheritDoc} */
  public final int read(byte[] buf, int off, int len) throws IOException {
    int n = this.available();
    if (len > n) {
      len = n;
    }
    // With nothing left in range this returns -1 without touching the file.
    if (n > 0) {
      this.file.seek(this.position);
      n = this.file.read(buf, off, len);
    } else {
      n = -1;
    }
    // Position advances only by bytes actually read; a -1 from the file leaves it unchanged.
    if (n > 0) {
      this.position += n;
    }
    return n;
  }

  /** {@inheritDoc} */
  public final long skip(long n) {
    // Clamped to the bytes left, so skip never passes the end. It does no file I/O.
    final int a = this.available();
    if (n > a) {
      n = a;
    }
    this.position += n;
    return n;
  }
}
