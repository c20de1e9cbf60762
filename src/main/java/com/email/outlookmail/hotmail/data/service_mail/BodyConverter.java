/*
 * Turns JavaMail IMAP messages into the app's Email records and pulls a displayable HTML body out
 * of a MIME part tree. toEmail reads the Message-ID, flags, dates, subject, addresses and
 * attachment descriptors without marking the message read, but leaves body and snippet empty.
 * toEmails applies toEmail to a list for one account. getBodyText walks the MIME structure
 * recursively: it prefers HTML inside multipart/alternative and joins the text of other
 * multiparts. BodyFetcher later calls getBodyText to fill in the body and snippet that toEmail
 * left empty.
 */
package com.email.outlookmail.hotmail.data.service_mail;

import android.text.TextUtils;

import com.email.outlookmail.hotmail.EmailApplication;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;
import com.email.outlookmail.hotmail.utils.EmailUtils;
import com.email.outlookmail.hotmail.utils.StringHelper;
import com.sun.mail.imap.IMAPMessage;
import com.sun.mail.util.QPDecoderStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.NewsAddress;

public class BodyConverter {

    private static final String TAG = "JavaBodyConverter";

    /**
     * Builds one Email from an IMAP message and returns null for a null message. If any step
     * throws, the exception is printed and the Email is returned as filled so far, or null when
     * the Email constructor itself failed. The type argument is stored unchanged.
     */
    public static Email toEmail(IMAPMessage message, String folderName, String accountEmail, int type) {
        if (message == null) return null;
        Email email = null;
        ((IMAPMessage) message).setPeek(true);
        try {
            email = new Email((message).getMessageID());
            // A message without a Message-ID gets the id "-1", so all such messages share that id.
            if (TextUtils.isEmpty(email.emailId)) email.emailId = "-1";
            email.emailServerId = email.emailId;
            // Unread means the SEEN flag is absent; flagged means FLAGGED is present.
            email.isUnRead = !((IMAPMessage) message).getFlags().contains(Flags.Flag.SEEN);
            email.isFlagged = ((IMAPMessage) message).getFlags().contains(Flags.Flag.FLAGGED);
            email.folderName = folderName;
            email.accountEmail = accountEmail;
            email.type = type;
            Date sentDate = message.getSentDate();
            // The Date header is preferred, and the server's received date is used only when that
            // header is missing.
            if (sentDate == null) sentDate = message.getReceivedDate();

            email.dateLong = sentDate.getTime();
            email.date = EmailUtils.formatRelativeDate(EmailApplication.instance.getContext(), email.dateLong);
            email.syncWithServerState = 1;

            String msgContentType = ((IMAPMessage) message).getContentType();
            ArrayList<EmailAttachmentFile> attachFiles = new ArrayList<>();
            ArrayList<EmailAttachmentFile> inLineImages = new ArrayList<>();

            // Only a top-level multipart is scanned, plus one nested multipart level below it. A
            // single-part message gets no attachment or inline entries.
            if (msgContentType.contains("multipart")) {
                Multipart multiPart = (Multipart) ((IMAPMessage) message).getContent();
                for (int i = 0; i < multiPart.getCount(); i++) {

                    MimeBodyPart mimeBodyPart = (MimeBodyPart) multiPart.getBodyPart(i);

                    // The disposition decides the list, compared without regard to case:
                    // "attachment" goes to attachFiles and "inline" to inLineImages. A part with
                    // no disposition goes to neither.
                    if ("attachment".equalsIgnoreCase(mimeBodyPart.getDisposition())) {
                        EmailAttachmentFile attachmentFile = new EmailAttachmentFile();
                        attachmentFile.name = EmailUtils.decodeMimeFileName(mimeBodyPart.getFileName());
                        // The reported part size is multiplied by 0.725 and truncated, so a part
                        // whose getSize is 1000 is recorded as 725. Every entry below uses the
                        // same factor.
                        attachmentFile.size = (long) (mimeBodyPart.getSize() * 0.725f);
                        // Top-level attachments are keyed by the Message-ID, an underscore and the
                        // raw file name, not the decoded name stored on the line above.
                        attachmentFile.id = message.getMessageID() + "_" + mimeBodyPart.getFileName();
                        attachFiles.add(attachmentFile);
                    }
                    if ("inline".equalsIgnoreCase(mimeBodyPart.getDisposition())) {
                        EmailAttachmentFile inlineFile = new EmailAttachmentFile();
                        inlineFile.name = EmailUtils.decodeMimeFileName(mimeBodyPart.getFileName());
                        inlineFile.size = (long) (mimeBodyPart.getSize() * 0.725f);
                        // Inline parts are keyed by their Content-ID, which is null when that
                        // header is absent.
                        inlineFile.id = mimeBodyPart.getContentID();
                        inLineImages.add(inlineFile);
                    }

                    // A nested multipart, for example a multipart/related that holds the HTML and
                    // its images, is scanned once more; deeper levels are not visited.
                    if (mimeBodyPart.getContentType().contains("multipart")) {
                        Multipart subPart = (Multipart) mimeBodyPart.getContent();
                        for (int j = 0; j < subPart.getCount(); j++) {
                            MimeBodyPart subMimeBodyPart = (MimeBodyPart) subPart.getBodyPart(j);
                            if ("attachment".equalsIgnoreCase(subMimeBodyPart.getDisposition())) {
                                EmailAttachmentFile attachmentFile = new EmailAttachmentFile();
                                attachmentFile.name = EmailUtils.decodeMimeFileName(subMimeBodyPart.getFileName());
                                attachmentFile.size = (long) (subMimeBodyPart.getSize() * 0.725f);
                                // Unlike at the top level, a nested attachment uses its Content-ID
                                // when it has one and falls back to the Message-ID plus file name
                                // otherwise.
                                attachmentFile.id = subMimeBodyPart.getContentID() == null ? message.getMessageID() + "_" + subMimeBodyPart.getFileName() : subMimeBodyPart.getContentID();
                                attachFiles.add(attachmentFile);
                            }
                            if ("inline".equalsIgnoreCase(subMimeBodyPart.getDisposition())) {
                                EmailAttachmentFile inlineFile = new EmailAttachmentFile();
                                inlineFile.name = EmailUtils.decodeMimeFileName(subMimeBodyPart.getFileName());
                                inlineFile.size = (long) (subMimeBodyPart.getSize() * 0.725f);
                                inlineFile.id = subMimeBodyPart.getContentID();
                                inLineImages.add(inlineFile);
                            }
                        }
                    }
                }
            }
            // Empty lists are not assigned, so inlineFiles and attachFiles keep whatever the Email
            // constructor set when nothing was found. isContainAttachment is set in both cases.
            if (!inLineImages.isEmpty()) email.inlineFiles = inLineImages;
            if (!attachFiles.isEmpty()) {
                email.attachFiles = attachFiles;
                email.isContainAttachment = true;
            } else email.isContainAttachment = false;

            // Body and snippet start empty. BodyFetcher.addToQueue queues only emails whose
            // snippet is empty, and fetchBodyFromServer later stores the real values.
            email.snippet = "";
            email.subject = message.getSubject();
            email.subjectRemoveAccent = StringHelper.removeAccents(email.subject);
            email.body = "";

            // Only the first From address is used.
            Address from = message.getFrom()[0];
            Address[] ccList = message.getRecipients(Message.RecipientType.CC);
            Address[] toList = message.getRecipients(Message.RecipientType.TO);
            Address[] bccList = message.getRecipients(Message.RecipientType.BCC);

            ArrayList<Contact> ccAddress = new ArrayList<>();
            if (ccList != null && ccList.length > 0) {
                for (Address addr : ccList) {
                    Contact contact;
                    // Each recipient becomes a Contact built from its bare address: the mailbox
                    // address for an InternetAddress, the host for a NewsAddress, and toString for
                    // any other type. A missing or empty header yields an empty list rather than
                    // null, and the To and BCC blocks below follow the same rule.
                    if (addr instanceof InternetAddress) {
                        contact = new Contact(((InternetAddress) addr).getAddress());
                    } else if (addr instanceof NewsAddress) {
                        contact = new Contact(((NewsAddress) addr).getHost());
                    } else {
                        contact = new Contact(addr.toString());
                    }
                    ccAddress.add(contact);
                }
            }
            email.ccAddress = ccAddress;

            ArrayList<Contact> toAddress = new ArrayList<>();
            if (toList != null && toList.length > 0) {
                for (Address addr : toList) {
                    Contact contact;
                    if (addr instanceof InternetAddress) {
                        contact = new Contact(((InternetAddress) addr).getAddress());
                    } else if (addr instanceof NewsAddress) {
                        contact = new Contact(((NewsAddress) addr).getHost());
                    } else {
                        contact = new Contact(addr.toString());
                    }
                    toAddress.add(contact);
                }
            }
            email.toAddress = toAddress;

            ArrayList<Contact> bccAddress = new ArrayList<>();
            if (bccList != null && bccList.length > 0) {
                for (Address addr : bccList) {
                    Contact contact;
                    if (addr instanceof InternetAddress) {
                        contact = new Contact(((InternetAddress) addr).getAddress());
                    } else if (addr instanceof NewsAddress) {
                        contact = new Contact(((NewsAddress) addr).getHost());
                    } else {
                        contact = new Contact(addr.toString());
                    }
                    bccAddress.add(contact);
                }
            }
            email.bccAddress = bccAddress;

            if (from instanceof InternetAddress) {
                email.fromAddress = ((InternetAddress) from).getAddress();
                email.fromName = ((InternetAddress) from).getPersonal();
                // When there is no display name, the sender's address doubles as fromName.
                if (TextUtils.isEmpty(email.fromName)) email.fromName = email.fromAddress;
            } else if (from instanceof NewsAddress) {
                email.fromAddress = ((NewsAddress) from).getHost();
                email.fromName = email.fromAddress;
            } else {
                email.fromAddress = ((Address) from).toString();
                email.fromName = email.fromAddress;
            }
            email.fromNameRemoveAccent = StringHelper.removeAccents(email.fromName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return email;
    }

    /**
     * Converts each message in order, using the account's email address. Each element must be an
     * IMAPMessage, and an entry is null wherever toEmail returned null.
     */
    public static List<Email> toEmails(List<Message> messages, String folderName, Account account, int type) {
        List<Email> res = new ArrayList<>();
        for (Message msg : messages) {
            res.add(toEmail(((IMAPMessage) msg), folderName, account.getAccountEmail(), type));
        }
        return res;
    }

    /**
     * The multipart branches call this method on each child, and BodyFetcher calls it on a whole
     * message to get the HTML it stores.
     */
    public static String getBodyText(Part part) throws MessagingException, IOException {
        // HTML is returned as is and plain text as preformatted HTML. Any other text subtype:
        // String content is returned as is, a quoted-printable stream is read fully and decoded
        // with the default charset, and any other content gives "".
        if (part.isMimeType("text/html")) {
            return (String) part.getContent();
        } else if (part.isMimeType("text/plain")) {
            // Plain text is HTML-escaped before wrapping, so "a<b & c" becomes "<pre>a&lt;b &amp;
            // c</pre>", and the pre tag keeps its line breaks visible.
            return "<pre>" + TextUtils.htmlEncode((String) part.getContent()) + "</pre>";
        } else if (part.isMimeType("text/*")) {
            if (part.getContent() instanceof String) {
                return (String) part.getContent();
            } else if (part.getContent() instanceof QPDecoderStream) {
                InputStream in = (InputStream) part.getContent();
                // wrap the InputStream to bis instance
                BufferedInputStream bis = new BufferedInputStream(in);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                int data;
                // The stream is copied into memory one byte at a time until read returns -1.
                while (-1 != (data = bis.read())) {
                    os.write(data);
                }
                return os.toString();
            }
            return "";
        } else if (part.isMimeType("multipart/alternative")) {
            // choose html from mail
            Multipart mp = (Multipart) part.getContent();
            String text = null;
            String plainText = null;
            // The first non-empty HTML or nested multipart part wins. Failing that, an empty HTML result is returned
            // if one was seen, else the plain text, which is null when neither part exists.
            for (int i = 0; i < mp.getCount(); i++) {
                Part bp = mp.getBodyPart(i);
                if (bp.isMimeType("text/html")) {
                    text = getBodyText(bp);
                    // An empty HTML part does not end the loop, so a later HTML part or nested
                    // multipart can still supply the body.
                    if (text != null && !text.isEmpty()) return text;
                } else if (bp.isMimeType("text/plain")) {
                    // A later plain-text part overwrites an earlier one, so the last text/plain
                    // child becomes the fallback.
                    plainText = getBodyText(bp);
                } else if (bp.isMimeType("multipart/*")) {
                    String nested = getBodyText(bp);
                    if (nested != null && !nested.isEmpty()) return nested;
                }
            }
            return (text == null) ? plainText : text;

        } else if (part.isMimeType("multipart/*")) {
            // Other multiparts join every non-empty child with a newline. Non-text children and
            // attachments add nothing.
            Multipart mp = (Multipart) part.getContent();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mp.getCount(); i++) {
                // Children marked as attachments are skipped before recursing. For example, a
                // multipart/mixed holding an HTML body and a PDF attachment yields only the HTML.
                if (Part.ATTACHMENT.equalsIgnoreCase(mp.getBodyPart(i).getDisposition())) continue;
                String bodyText = getBodyText(mp.getBodyPart(i));
                if (bodyText != null && !bodyText.isEmpty()) {
                    // Each piece is followed by a newline, so children "A" and "B" give "A\nB\n",
                    // including a trailing newline.
                    sb.append(bodyText).append("\n");
                }
            }
            return sb.toString();
        }
        // Parts that are neither text nor multipart, such as images, give an empty string.
        return "";
    }
}
