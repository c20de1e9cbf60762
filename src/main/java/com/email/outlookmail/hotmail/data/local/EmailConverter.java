package com.email.outlookmail.hotmail.data.local;

/**
 * Named in EmailDatabase's @TypeConverters; the Email columns need no converter of their own
 * beyond ContactConverter and EmailAttachmentConverter, so it declares none.
 */
public class EmailConverter {
}
