package com.raldator.dailyremindertocheckin_android.util;

/**
 * Event posted on the EventBus; the number tells the listeners what changed.
 */
public class MessageEvent {
    /**
     * In use: 0 when a habit was saved or deleted, 5 when the chosen day changed.
     */
    public int message;

    public MessageEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
