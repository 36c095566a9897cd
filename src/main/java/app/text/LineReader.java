/*
 * Reads lines from a byte stream through its own fixed buffer, splitting on '\n' and dropping a
 * '\r' just before it, so both "\n" and "\r\n" endings work. readLine first searches the bytes
 * already buffered and copies into a growing stream only when a line runs past the buffer's end.
 * close and readLine lock on the stream.
 */
package app.text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {
   private final InputStream stream;
   private final Charset charset;
   private byte[] buffer;
   private int bufferPos;
   private int bufferEnd;

   public LineReader(InputStream stream, int capacity, Charset charset) {
      // A null stream or charset raises NullPointerException, a capacity of 0 or below raises
      // IllegalArgumentException, and only a charset equal to Encodings.DEFAULT is accepted.
      if (stream != null && charset != null) {
         if (capacity <= 0) {
            throw new IllegalArgumentException("capacity <= 0");
         } else if (!charset.equals(Encodings.DEFAULT)) {
            throw new IllegalArgumentException("Unsupported encoding");
         } else {
            this.stream = stream;
            this.charset = charset;
            this.buffer = new byte[capacity];
         }
      } else {
         throw new NullPointerException();
      }
   }

   public LineReader(InputStream stream, Charset charset) {
      this(stream, 8192, charset);
   }

   private void fillBuffer() throws IOException {
      // Capacity is at least 1, so read returns at least one byte or -1; end of stream surfaces as
      // EOFException, never as a null line.
      int len = this.stream.read(this.buffer, 0, this.buffer.length);
      if (len == -1) {
         throw new EOFException();
      } else {
         this.bufferPos = 0;
         this.bufferEnd = len;
      }
   }

   public void close() throws IOException {
      synchronized(this.stream) {
         if (this.buffer != null) {
            this.buffer = null;
            this.stream.close();
         }
      }
   }

   public boolean isEof() {
      // bufferEnd is -1 only after the slow path marks it before a refill and that refill hits end
      // of stream; a successful refill resets it.
      return this.bufferEnd == -1;
   }

   public String readLine() throws IOException {
      synchronized(this.stream) {
         if (this.buffer == null) {
            throw new IOException("LineReader is closed");
         } else {
            if (this.bufferPos >= this.bufferEnd) {
               this.fillBuffer();
            }

            for(int i = this.bufferPos; i != this.bufferEnd; ++i) {
               if (this.buffer[i] == '\n') {
                  // drop a trailing '\r' of a "\r\n" line ending
                  int end = i;
                  // The i != bufferPos check keeps an empty line from reading the byte before it.
                  // Example: buffered "ab\r\ncd" read from 0 finds '\n' at 3, sees '\r' at 2,
                  // returns "ab" and sets bufferPos to 4.
                  if (i != this.bufferPos && this.buffer[i - 1] == '\r') {
                     end = i - 1;
                  }

                  String result = new String(this.buffer, this.bufferPos, end - this.bufferPos, this.charset.name());
                  this.bufferPos = i + 1;
                  return result;
               }
            }

            // Sized for the buffered remainder plus 80 bytes. toString strips a '\r' left last,
            // which covers a "\r\n" split across two refills.
            ByteArrayOutputStream out = new ByteArrayOutputStream(this.bufferEnd - this.bufferPos + 80) {
               public String toString() {
                  int length = this.count;
                  if (length > 0 && this.buf[length - 1] == '\r') {
                     --length;
                  }

                  try {
                     return new String(this.buf, 0, length, LineReader.this.charset.name());
                  } catch (UnsupportedEncodingException e) {
                     throw new AssertionError(e);
                  }
               }
            };

            while(true) {
               out.write(this.buffer, this.bufferPos, this.bufferEnd - this.bufferPos);
               // If fillBuffer throws here, the partial line gathered in out is dropped.
               this.bufferEnd = -1;
               this.fillBuffer();

               for(int i = this.bufferPos; i != this.bufferEnd; ++i) {
                  if (this.buffer[i] == '\n') {
                     // Example with capacity 4: "abc\r" is copied to out and the refill gives
                     // "\nxy". The '\n' sits at bufferPos, so nothing more is written, bufferPos
                     // becomes 1 and toString returns "abc".
                     if (i != this.bufferPos) {
                        out.write(this.buffer, this.bufferPos, i - this.bufferPos);
                     }

                     this.bufferPos = i + 1;
                     return out.toString();
                  }
               }
            }
         }
      }
   }
}
