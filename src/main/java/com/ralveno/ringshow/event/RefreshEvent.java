package com.ralveno.ringshow.event;

/**
 * An event that tells a list which history to reload. HistoryHolder posts it with WALLPAPER or
 * VIDEORING after it deletes an entry.
 */
public class RefreshEvent {

    public static final int WALLPAPER = 1;
    public static final int VIDEORING = 2;

    /**
     * The field is public and mutable, and nothing restricts it to the two constants.
     */
    public int refreshType;

    public RefreshEvent(int refreshType) {
        this.refreshType = refreshType;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }
}
