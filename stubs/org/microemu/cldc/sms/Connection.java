/*
 * Stand-in for the phone network's SMS service, which the emulator opens for "sms://" addresses.
 * It is no network: send delivers a message by printing "SMS to <number>: <text>" on standard
 * output, and refuses with an IOException an address whose number is not a phone number (digits,
 * with an optional leading +). It replaces the empty class of the same name in microemu-jsr-120.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;
import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {
    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        this.address = name;
        return this;
    }

    /**
     * The type is ignored and every message is a text message, whereas
     * MessageConnection.newMessage gives a binary message for BINARY_MESSAGE.
     */
    public Message newMessage(String type) {
        return this.newMessage(type, this.address);
    }

    public Message newMessage(String type, String address) {
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public int numberOfSegments(Message message) {
        return 1;
    }

    public Message receive() throws IOException {
        throw new IOException("receiving is not served");
    }

    public void send(Message message) throws IOException {
        String number = message.getAddress().substring("sms://".length());
        boolean valid = number.length() > 0;
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            valid &= Character.isDigit(c) || (c == '+' && i == 0 && number.length() > 1);
        }
        if (!valid) {
            throw new IOException("not a phone number: " + number);
        }
        System.out.println("SMS to " + number + ": " + ((TextMessage) message).getPayloadText());
    }

    public void setMessageListener(MessageListener listener) {
    }

    public void close() {
    }

    private static final class Text implements TextMessage {
        private String address;
        private String text;

        public String getAddress() {
            return this.address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return this.text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
