/*
 * Hides Kotlin-generated delegation methods from JaCoCo coverage. filter skips non-Kotlin classes,
 * then builds a new DefaultImplsMatcher for each method; the matcher walks the instructions and
 * asks the filter output to ignore the whole method when the first invokestatic it matches targets
 * an owner ending in $DefaultImpls.
 */
package com.seltetra;

import org.jacoco.core.internal.analysis.filter.IFilter;
import org.jacoco.core.internal.analysis.filter.IFilterContext;
import org.jacoco.core.internal.analysis.filter.IFilterOutput;
import org.jacoco.core.internal.analysis.filter.KotlinGeneratedFilter;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public final class DefaultImplsFilter implements IFilter {
    @Override
    public void filter(MethodNode methodNode, IFilterContext filterContext, IFilterOutput filterOutput) {
        if (!KotlinGeneratedFilter.isKotlinClass(filterContext)) {
            return;
        }

        // A new matcher per method keeps cursor state from one method out of the next.
        DefaultImplsMatcher.apply(new DefaultImplsMatcher(null), methodNode, filterOutput);
    }

    public static class DefaultImplsMatcher extends InsnMatcher {
        public DefaultImplsMatcher() {
        }

        /**
         * The tag argument is never stored; this overload only delegates to the no-argument
         * constructor.
         */
        public DefaultImplsMatcher(DefaultImplsSyntheticTag tag) {
            this();
        }

        public static void apply(DefaultImplsMatcher defaultImplsMatcher, MethodNode methodNode,
                IFilterOutput iFilterOutput) {
            defaultImplsMatcher.ignoreDefaultImpls(methodNode, iFilterOutput);
        }

        // Ignores the whole method when its first call is an INVOKESTATIC into a $DefaultImpls class
        private void ignoreDefaultImpls(MethodNode methodNode, IFilterOutput iFilterOutput) {
            start(methodNode);
            nextIs(184);
            // The null check guards the cast: cursor is cast to MethodInsnNode only after
            // nextIs(184) has left an instruction there.
            if (cursor != null && ((MethodInsnNode) cursor).owner.endsWith("$DefaultImpls")) {
                iFilterOutput.ignore(methodNode.instructions.getFirst(), methodNode.instructions.getLast());
            }
        }
    }
}
