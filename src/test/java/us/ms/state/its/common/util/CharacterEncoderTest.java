/*
 * Checks that encode escapes quotes, angle brackets and ampersands, leaves apostrophes, and turns
 * null into an empty string.
 */
package us.ms.state.its.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CharacterEncoderTest {

    @Test
    public void escapesHtmlCharacters() {
        assertEquals("&quot;a&quot; &lt;b&gt; &amp; c's", CharacterEncoder.encode("\"a\" <b> & c's"));
        assertEquals("", CharacterEncoder.encode(null));
    }
}
