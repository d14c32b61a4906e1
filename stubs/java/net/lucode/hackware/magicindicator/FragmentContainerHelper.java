// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): moves a MagicIndicator to a tab chosen without a pager swipe.
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {

    private final MagicIndicator magicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        // Jumps at once, where the library animates the move.
        magicIndicator.onPageSelected(selectedIndex);
        magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
    }
}
