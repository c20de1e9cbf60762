/*
 * Holds a send attempt's time and whether it succeeded.
 */
package com.email.outlookmail.hotmail.data.object;

public class EmailSend {

    public long timeSend;
    public boolean isSuccess;

}
