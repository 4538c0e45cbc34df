package haptic

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Stands for androidx.compose.ui.hapticfeedback.HapticFeedback under an invented name, whose method
 * takes the feedback type's number; the real performHapticFeedback hands on to it.
 */
interface HapticListener : HapticFeedback {
    fun performFeedback(hapticFeedbackType: Int)

    // A value class hashes to its value: the type's number.
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) = performFeedback(hapticFeedbackType.hashCode())
}
