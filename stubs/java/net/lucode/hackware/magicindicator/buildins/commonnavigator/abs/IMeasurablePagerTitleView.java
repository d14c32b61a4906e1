// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title that reports the bounds of its content (its text), left and right in its parent's coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
