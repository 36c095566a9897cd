/*
 * Checks LineReader over UTF-8 bytes with small and large buffers: LF and CRLF endings, a CRLF
 * split across two fills, lines longer than the buffer, non-ASCII text and an empty line. A last
 * line with no ending is not returned: readLine throws EOFException, and only then does isEof turn
 * true. A closed reader refuses to read, and another charset or a non-positive capacity is refused
 * at construction.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Reading lines with LineReader. */
public class LineReaderTest {

    private static LineReader reader(String text, int capacity) {
        // capacity is the buffer size in bytes, so 4 forces refills inside most lines.
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), capacity, Encodings.DEFAULT);
    }

    @Test
    public void readsLfAndCrlfLinesAcrossRefills() throws IOException {
        // Capacity 4: "abc\r" then "\nlon" puts the CR at the end of one fill and the LF at the start of the next.
        LineReader reader = reader("one\nabc\r\nlonger than four\r\nÿé\n\n", 4);
        assertEquals("one", reader.readLine());
        assertEquals("abc", reader.readLine());
        assertEquals("longer than four", reader.readLine());
        assertEquals("ÿé", reader.readLine());
        assertEquals("", reader.readLine());
        // Using up the data does not set isEof until a read has tried to go past the end.
        assertFalse(reader.isEof());
        assertThrows(EOFException.class, reader::readLine);
    }

    @Test
    public void partialLastLineEndsInEof() throws IOException {
        LineReader reader = reader("first\r\nrest", 8192);
        assertEquals("first", reader.readLine());
        assertFalse(reader.isEof());
        assertThrows(EOFException.class, reader::readLine);
        assertTrue(reader.isEof());
    }

    @Test
    public void closedReaderAndOtherCharsetAreRefused() throws IOException {
        LineReader reader = reader("a\nb\n", 16);
        reader.close();
        // A second close is allowed.
        reader.close();
        assertThrows(IOException.class, reader::readLine);
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_16));
        assertEquals("capacity <= 0", assertThrows(IllegalArgumentException.class, () -> reader("a\n", 0)).getMessage());
    }
}
