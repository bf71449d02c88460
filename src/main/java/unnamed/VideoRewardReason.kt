/*
 * Lists the reasons for which a rewarded video can be granted.
 */
package unnamed

enum class VideoRewardReason {
    VIDEO_FOR_MORE_LIKES,
    VIDEO_FOR_REDUCE_PHOTO_TIME,
    VIDEO_FOR_KEEP_GIVVY_FREE
}
