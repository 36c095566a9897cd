package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets the readers of this package accept.
 */
final class Encodings {
    /**
     * UTF-8 codes every non-ASCII character with bytes of 0x80 and above, so a byte scan for
     * '\n' and '\r' never lands inside a character.
     */
    static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
