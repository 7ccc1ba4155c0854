package com.ralveno.ringshow.event;

/**
 * EventBus message from SourceDownService: download progress, then completion with the zip path.
 */
public class DownEvent {
    private float progress;
    private boolean complete;
    private String path;

    public DownEvent(float progress, boolean complete) {
        this.progress = progress;
        this.complete = complete;
    }

    public DownEvent(boolean complete, String path) {
        this.complete = complete;
        this.path = path;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isComplete() {
        return complete;
    }
}
