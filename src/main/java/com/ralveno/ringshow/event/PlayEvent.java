package com.ralveno.ringshow.event;

/**
 * RxBus message: the list row at position should play.
 */
public class PlayEvent {
    private final int position;

    public PlayEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
