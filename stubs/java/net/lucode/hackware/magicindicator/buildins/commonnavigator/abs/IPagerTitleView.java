// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title, told how far the pager has moved onto or off it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent 0: still the current tab; 1: fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent 0: not reached yet; 1: the current tab. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
