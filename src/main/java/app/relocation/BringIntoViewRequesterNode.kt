package app.relocation

import androidx.compose.ui.Modifier

class BringIntoViewRequesterNode : Modifier.Node() {
    var parent: BringIntoViewRequesters? = null

    override fun onAttach() {
        // Removing before adding keeps this node listed at most once, even if it attaches again
        // without detaching.
        parent?.requesters?.remove(this)
        parent?.requesters?.add(this)
    }

    override fun onDetach() {
        parent?.requesters?.remove(this)
    }

    override val shouldAutoInvalidate: Boolean
        get() = false
}
