/*
 * Forwards the receiver and kind unchanged to UpdateTarget.update and adds no logic of its own.
 */
package app.ui3

import app.lists.UpdateTarget

internal suspend inline fun UpdateTarget.DelayedUpdate(kind: Int) { UpdateTarget.update(this, kind) }
