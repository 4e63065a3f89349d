// Stand-in for org.jetbrains.anko (not served): a walk over a view's descendants.
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup

/** Every descendant of this view, depth first; not the view itself. */
fun View.childrenRecursiveSequence(): Sequence<View> {
    val root = this
    return sequence {
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                yield(child)
                yieldAll(child.childrenRecursiveSequence())
            }
        }
    }
}
