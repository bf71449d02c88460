/*
 * Enumerates player state changes as a sealed hierarchy. Transitions with no data are singleton
 * objects, while events that carry a value, such as a duration, mute flag, Giphy Media, error text
 * or caption state, are data classes.
 */
package unnamed

import com.giphy.sdk.core.models.Media

sealed class PlayerEvent {
    object Completed : PlayerEvent()
    object Loading : PlayerEvent()
    object Idle : PlayerEvent()
    object Paused : PlayerEvent()
    object Released : PlayerEvent()
    object Reset : PlayerEvent()
    object Seeking : PlayerEvent()
    data class TimelineChanged(val duration: Long) : PlayerEvent()
    data class MuteChanged(val muted: Boolean) : PlayerEvent()
    data class MediaChanged(val media: Media) : PlayerEvent()
    data class Error(val details: String) : PlayerEvent()
    data class CaptionsTextChanged(val subtitle: String) : PlayerEvent()
    data class CaptionsVisibilityChanged(val visible: Boolean) : PlayerEvent()
}
