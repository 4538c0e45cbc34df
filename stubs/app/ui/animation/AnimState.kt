package app.ui.animation

import androidx.compose.runtime.State

/** Stands for an animated value's state holder (the Checkbox's check progress): valueState is the state. */
class AnimState(val valueState: State<Any?>)
