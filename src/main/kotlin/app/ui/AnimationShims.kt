@file:JvmName("AnimationShims")

package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec

// Java-callable forms of Compose animation calls that Java reaches only through their default-argument form or
// through a Companion getter; each hands on to the real member.

/** tween(durationMillis) with delay and easing at their defaults; mask and marker belong to the default-argument form and are not needed. */
fun tween(durationMillis: Int, mask: Int, marker: Any?): TweenSpec<Float> = androidx.compose.animation.core.tween(durationMillis)

/** fadeIn(animationSpec) with initialAlpha at its default; mask belongs to the default-argument form and is not needed. */
fun fadeIn(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = androidx.compose.animation.fadeIn(animationSpec)

/** fadeOut(animationSpec) with targetAlpha at its default; mask belongs to the default-argument form and is not needed. */
fun fadeOut(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = androidx.compose.animation.fadeOut(animationSpec)

/** EnterTransition.None. */
@JvmField
val EnterNone: EnterTransition = EnterTransition.None

/** ExitTransition.None. */
@JvmField
val ExitNone: ExitTransition = ExitTransition.None
