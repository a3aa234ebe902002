/*
 * Writes to a file opened "rw", which is created if missing and keeps existing bytes. Writes go
 * through a BufferedOutputStream on the same file descriptor, so they land at that descriptor's
 * offset, which seekTo moves. Buffered bytes are written wherever the offset is at flush time.
 * Flush with flushAndSync before seeking if they belong at the old position.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SeekableFileWriter implements RandomAccessOutput {
    public final RandomAccessFile randomAccessFile;
    public final FileDescriptor fileDescriptor;
    public final BufferedOutputStream outputStream;

    public SeekableFileWriter(File file) throws IOException {
        this.randomAccessFile = new RandomAccessFile(file, "rw");
        this.fileDescriptor = this.randomAccessFile.getFD();
        // Sharing one descriptor is what lets seek and truncate on the RandomAccessFile affect
        // where the stream writes.
        this.outputStream = new BufferedOutputStream(new FileOutputStream(this.randomAccessFile.getFD()));
    }

    @Override
    public void flushAndSync() throws IOException {
        this.outputStream.flush();
        // The flush moves buffered bytes to the file. sync then forces them to the storage device.
        this.fileDescriptor.sync();
    }

    @Override
    public void seekTo(long position) throws IOException {
        // Only the file offset moves. Bytes still in the buffer are not moved with it.
        this.randomAccessFile.seek(position);
    }

    @Override
    public void close() throws IOException {
        // The stream is closed first so its buffer is flushed while the descriptor is still open.
        this.outputStream.close();
        this.randomAccessFile.close();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        this.outputStream.write(buffer, offset, length);
    }

    @Override
    public void truncate(long length) throws IOException {
        // Shortening below the current offset also moves the offset to the new length.
        this.randomAccessFile.setLength(length);
    }

    public static class SeekableFileWriterFactory implements OutputFactories.Factory {
        @Override
        public RandomAccessOutput create(File file) throws IOException {
            return new SeekableFileWriter(file);
        }

        @Override
        public boolean supportsAppend() {
            // Append is supported because opening in "rw" mode keeps the file's existing content.
            return true;
        }
    }
}
