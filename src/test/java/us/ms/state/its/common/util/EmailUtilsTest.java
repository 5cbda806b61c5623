/*
 * Runs EmailUtils against a GreenMail SMTP server on local port 25. Main is expected to send one
 * message, whose subject, sender and body are checked as received. An invalid address makes
 * sendEmail return false, log an ERROR under EmailUtils' category and deliver nothing.
 */
package us.ms.state.its.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;

import javax.mail.internet.MimeMessage;

import org.apache.log4j.Category;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetup;

/** smtp.example resolves to 127.0.0.1 through the hosts file that the build hands the test JVM. */
public class EmailUtilsTest {

    /**
     * The rule starts a fresh server before each test and stops it after, so received counts begin
     * at zero.
     */
    @Rule
    public final GreenMailRule smtp = new GreenMailRule(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

    @Test
    public void mainSendsThroughSmtpServer() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Main reports success on standard output, so that output is captured here.
        System.setOut(new PrintStream(printed, true));
        try {
            EmailUtils.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("email sent successfully"));
        MimeMessage[] received = smtp.getReceivedMessages();
        assertEquals(1, received.length);
        assertEquals("Test from main", received[0].getSubject());
        // The sender's display name and address are expected together.
        assertEquals("Email Testing <jdoe@mail.example>", received[0].getFrom()[0].toString());
        assertEquals("Body of the message", ((String) received[0].getContent()).trim());
    }

    @Test
    public void failureIsLoggedUnderEmailUtils() {
        StringWriter log = new StringWriter();
        Category.getInstance(EmailUtils.class.getName()).addAppender(new WriterAppender(new SimpleLayout(), log));
        // The argument that is not an address makes the send fail before anything is delivered.
        assertFalse(EmailUtils.sendEmail("smtp.example", "not an address", "jdoe@mail.example", "Email Testing", "s", new StringBuffer("b")));
        assertTrue(log.toString().startsWith("ERROR - Email FAILURE: "));
        assertEquals(0, smtp.getReceivedMessages().length);
    }
}
