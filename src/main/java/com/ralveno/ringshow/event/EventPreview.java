package com.ralveno.ringshow.event;

/**
 * An event object that carries a single boxed Boolean preview flag, which may be null, set at
 * construction or later.
 */
public class EventPreview {

    private Boolean isPreview;

    public Boolean getPreview() {
        return isPreview;
    }

    public void setPreview(Boolean preview) {
        isPreview = preview;
    }

    public EventPreview(Boolean preview) {
        isPreview = preview;
    }
}
