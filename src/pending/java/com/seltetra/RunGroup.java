/*
 * Groups widget runs from the ConstraintLayout solver's dependency graph and measures the wrap
 * size they need along one axis. A group starts with one run and grows through add, but
 * getWrapSize works only from firstRun. It walks dependency nodes forward with resolveMaxPosition
 * and backward with resolveMinPosition, then combines the resulting gaps with the run's bias and
 * wrap dimension. updateTerminalWidgets clears isTerminalWidget flags along the runs linked from
 * firstRun.
 */
package com.seltetra;

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.ChainRun;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.HorizontalWidgetRun;
import androidx.constraintlayout.core.widgets.analyzer.OooO0O0;
import androidx.constraintlayout.core.widgets.analyzer.VerticalWidgetRun;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;
import java.util.List;

public class RunGroup {
    /**
     * This counter is shared by every RunGroup. Each new group takes its current value as id and
     * then increments it, so the first group gets 0, the next 1, and so on.
     */
    public static int groupCount = 0;
    public int id = groupCount++;
    public int index = 0;
    public boolean finished = false;
    public WidgetRun firstRun = null;
    public int orientation;
    public WidgetRun lastRun = null;

    /**
     * Holds only runs passed to add. The constructor's run becomes firstRun and lastRun but is
     * never stored in this list.
     */
    public ArrayList<WidgetRun> runs = new ArrayList<>();

    public RunGroup(WidgetRun widgetRun, int i) {
        this.firstRun = widgetRun;
        this.lastRun = widgetRun;
        this.orientation = i;
    }

    public void add(WidgetRun widgetRun) {
        this.runs.add(widgetRun);
        this.lastRun = widgetRun;
    }

    /**
     * Returns 0 when firstRun does not lie along axis i, where 0 means horizontal. A ChainRun
     * matches by its own orientation. Any other run must be a HorizontalWidgetRun for axis 0 or a
     * VerticalWidgetRun otherwise.
     */
    public long getWrapSize(ConstraintWidgetContainer container, int i) {
        if (this.firstRun instanceof ChainRun) {
            if (((ChainRun) this.firstRun).orientation != i) {
                return 0;
            }
        } else if (i == 0) {
            if (!(this.firstRun instanceof HorizontalWidgetRun)) {
                return 0;
            }
        } else if (!(this.firstRun instanceof VerticalWidgetRun)) {
            return 0;
        }
        DependencyNode dependencyNode = (i == 0 ? container.horizontalRun : container.verticalRun).start;
        DependencyNode dependencyNode2 = (i == 0 ? container.horizontalRun : container.verticalRun).end;
        // contains1 is whether firstRun's start node lists the container's start node in OooO0oO.
        // contains is the same check for the end nodes. Together the two flags pick one of the
        // four formulas below.
        boolean contains1 = this.firstRun.start.OooO0oO.contains(dependencyNode);
        boolean contains = this.firstRun.end.OooO0oO.contains(dependencyNode2);
        long wrapDimension = this.firstRun.getWrapDimension();
        if (contains1 && contains) {
            long maxPosition = resolveMaxPosition(this.firstRun.start, 0L);
            long minPosition = resolveMinPosition(this.firstRun.end, 0L);
            long endGap = maxPosition - wrapDimension;
            if (endGap >= -this.firstRun.end.OooO0OO) {
                endGap += this.firstRun.end.OooO0OO;
            }
            long startGap = -minPosition - wrapDimension - this.firstRun.start.OooO0OO;
            if (startGap >= this.firstRun.start.OooO0OO) {
                startGap -= this.firstRun.start.OooO0OO;
            }
            float biasPercent = this.firstRun.OooO00o_3.getBiasPercent(i);
            long j = 0;
            // With bias 0, j stays 0 and the size is just wrapDimension. Otherwise, take bias 0.5,
            // startGap 10 and endGap 20: j = 10/0.5 + 20/0.5 = 60, and size = 30 + wrapDimension +
            // 30, which is 160 for a wrapDimension of 100.
            if (biasPercent > 0.0f) {
                j = (long) ((((float) startGap) / biasPercent) + (((float) endGap) / (1.0f - biasPercent)));
            }
            long size = ((long) ((biasPercent * ((float) j)) + 0.5f)) + wrapDimension + ((long) ((j * (1.0f - biasPercent)) + 0.5f));
            return ((long) this.firstRun.start.OooO0OO) + size - ((long) this.firstRun.end.OooO0OO);
        } else if (contains1) {
            // Only the start side is tied. The result is the larger of the furthest forward reach
            // and the start's OooO0OO value plus wrapDimension. For example, OooO0OO 8,
            // wrapDimension 100 and a reach of 90 give 108.
            return Math.max(resolveMaxPosition(this.firstRun.start, (long) this.firstRun.start.OooO0OO), ((long) this.firstRun.start.OooO0OO) + wrapDimension);
        } else {
            if (contains) {
                // Only the end side is tied. The backward reach is negated so that it can be
                // compared as a positive length.
                return Math.max(-resolveMinPosition(this.firstRun.end, (long) this.firstRun.end.OooO0OO), ((long) (-this.firstRun.end.OooO0OO)) + wrapDimension);
            }
            return ((long) this.firstRun.start.OooO0OO) + this.firstRun.getWrapDimension() + ((long) (-this.firstRun.end.OooO0OO));
        }
    }

    // Clears the terminal flag on this run and follows the runs that start from it.
    public final boolean propagateTerminal(WidgetRun widgetRun, int i) {
        if (!widgetRun.OooO00o_3.isTerminalWidget[i]) {
            return false;
        }
        for (Dependency dependency : (List<Dependency>) widgetRun.start.OooO0o) {
            if (dependency instanceof DependencyNode) {
                DependencyNode dependencyNode = (DependencyNode) dependency;
                // Only nodes that are the start node of a different run are followed. Nodes of
                // this same run, and end nodes, are skipped.
                if (dependencyNode.OooO00o_3 == widgetRun || dependencyNode != dependencyNode.OooO00o_3.start) {
                    continue;
                }
                // A ChainRun passes the walk on to each member run in OooO0o0 instead of clearing
                // its own flag. Runs of type OooO0O0 keep their flag.
                if (widgetRun instanceof ChainRun) {
                    for (WidgetRun chainRun : (ArrayList<WidgetRun>) ((ChainRun) widgetRun).OooO0o0) {
                        propagateTerminal(chainRun, i);
                    }
                } else if (!(widgetRun instanceof OooO0O0)) {
                    widgetRun.OooO00o_3.isTerminalWidget[i] = false;
                }
                propagateTerminal(dependencyNode.OooO00o_3, i);
            }
        }
        for (Dependency dependency : (List<Dependency>) widgetRun.end.OooO0o) {
            if (dependency instanceof DependencyNode) {
                DependencyNode dependencyNode2 = (DependencyNode) dependency;
                if (dependencyNode2.OooO00o_3 == widgetRun || dependencyNode2 != dependencyNode2.OooO00o_3.start) {
                    continue;
                }
                if (widgetRun instanceof ChainRun) {
                    for (WidgetRun chainRun : (ArrayList<WidgetRun>) ((ChainRun) widgetRun).OooO0o0) {
                        propagateTerminal(chainRun, i);
                    }
                } else if (!(widgetRun instanceof OooO0O0)) {
                    widgetRun.OooO00o_3.isTerminalWidget[i] = false;
                }
                propagateTerminal(dependencyNode2.OooO00o_3, i);
            }
        }
        // Every path returns false, so the result tells a caller nothing.
        return false;
    }

    /**
     * z enables the horizontal pass and z2 the vertical pass, each only when firstRun has the
     * matching run type. A ChainRun as firstRun gets neither pass here.
     */
    public void updateTerminalWidgets(boolean z, boolean z2) {
        if (z && (this.firstRun instanceof HorizontalWidgetRun)) {
            propagateTerminal(this.firstRun, 0);
        }
        if (z2 && (this.firstRun instanceof VerticalWidgetRun)) {
            propagateTerminal(this.firstRun, 1);
        }
    }

    /**
     * Finds the largest position reachable forward from dependencyNode when it sits at j. Each hop
     * to a dependent node in another run adds that node's OooO0OO value, and a run of type OooO0O0
     * ends the walk at j.
     */
    public final long resolveMaxPosition(DependencyNode dependencyNode, long j) {
        WidgetRun widgetRun = dependencyNode.OooO00o_3;
        if (widgetRun instanceof OooO0O0) {
            return j;
        }
        int size = dependencyNode.OooO0o.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            Dependency dependency = (Dependency) dependencyNode.OooO0o.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode node = (DependencyNode) dependency;
                if (node.OooO00o_3 != widgetRun) {
                    j2 = Math.max(j2, resolveMaxPosition(node, (long) node.OooO0OO + j));
                }
            }
        }
        // From a start node the walk also crosses the run itself, since its end lies wrapDimension
        // further on. For example, j 0, wrapDimension 100 and end OooO0OO 8 give the candidates
        // reached from 100 and also 92.
        if (dependencyNode != widgetRun.start) {
            return j2;
        }
        long wrapDimension = widgetRun.getWrapDimension() + j;
        j2 = Math.max(Math.max(j2, resolveMaxPosition(widgetRun.end, wrapDimension)), wrapDimension - ((long) widgetRun.end.OooO0OO));
        return j2;
    }

    /**
     * Mirror of resolveMaxPosition that walks backward and keeps the minimum. It crosses a run
     * from its end node to its start node by subtracting the wrap dimension, then the start's
     * OooO0OO value.
     */
    public final long resolveMinPosition(DependencyNode dependencyNode, long j) {
        WidgetRun widgetRun = dependencyNode.OooO00o_3;
        if (widgetRun instanceof OooO0O0) {
            return j;
        }
        int size = dependencyNode.OooO0o.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            Dependency dependency = (Dependency) dependencyNode.OooO0o.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode node = (DependencyNode) dependency;
                if (node.OooO00o_3 != widgetRun) {
                    j2 = Math.min(j2, resolveMinPosition(node, (long) node.OooO0OO + j));
                }
            }
        }
        if (dependencyNode != widgetRun.end) {
            return j2;
        }
        long wrapDimension = j - widgetRun.getWrapDimension();
        j2 = Math.min(Math.min(j2, resolveMinPosition(widgetRun.start, wrapDimension)), wrapDimension - ((long) widgetRun.start.OooO0OO));
        return j2;
    }
}
