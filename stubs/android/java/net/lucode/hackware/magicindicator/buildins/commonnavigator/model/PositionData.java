// Stand-in for MagicIndicator (not served by any registry); written from this project's call sites.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Horizontal bounds of one tab title, in pixels within the navigator's content.
 */
public class PositionData {
    public int mLeft;
    public int mRight;
}
