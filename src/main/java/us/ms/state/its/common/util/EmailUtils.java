/*
 * Sends one plain-text email through a given SMTP host with JavaMail and reports the outcome as a
 * boolean instead of throwing. A static log4j Category records the failure message; main sends a
 * single test message and prints whether it went.
 */
package us.ms.state.its.common.util;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Category;

public class EmailUtils {

    private static Category log = Category.getInstance(EmailUtils.class.getName());

    public static boolean sendEmail(String smtpServer, String sendTo, String fromAddr, String fromName, String subject, StringBuffer msgBody) {

        try {
            Properties props = new Properties();
            // Only the host is set, so the session uses JavaMail's default SMTP port and no
            // authenticator.
            props.put("mail.smtp.host", smtpServer);

            Session mailSession = Session.getInstance(props, null);
            MimeMessage msg = new MimeMessage(mailSession);


            // sendTo is parsed as a single address; a malformed one throws AddressException, which
            // the catch below turns into false.
            InternetAddress toAddr = new InternetAddress(sendTo);
            InternetAddress fromInetAddr = new InternetAddress(fromAddr, fromName);
            msg.setFrom(fromInetAddr);
            msg.setRecipient(Message.RecipientType.TO, toAddr);
            msg.setSubject(subject);
            msg.setText(msgBody.toString());
            Transport.send(msg);
            return true;
        } catch (Exception e) {
            // Every failure, from address parsing to the SMTP exchange, is logged with only its
            // message and reported as false.
            log.error("Email FAILURE: " + e.getMessage());
            return false;
        }
    }

    public static void main(String[] args) {
        System.out.println("Beginning main");
        if (sendEmail("smtp.example", "jdoe@mail.example", "jdoe@mail.example", "Email Testing", "Test from main", new StringBuffer("Body of the message"))) {
            System.out.println("email sent successfully");
        } else {
            System.out.println("email failed");
        }
        System.out.println("Ending main");
    }
}
