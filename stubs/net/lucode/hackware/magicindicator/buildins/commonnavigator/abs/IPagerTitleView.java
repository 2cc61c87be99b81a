/* Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator 1.7), which no registry serves: a tab strip whose titles and line follow a ViewPager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One title of the strip, told when it becomes or stops being the selected one. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager is leaving this title's page; leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager is entering this title's page; enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
