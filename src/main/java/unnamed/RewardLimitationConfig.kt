/*
 * Holds reward limitation texts and a redirection app list that Gson reads by their serialized
 * names. Every field is private, nullable and defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RewardLimitationConfig(
    @SerializedName("title") private val title: String? = null,
    @SerializedName("description") private val description: String? = null,
    @SerializedName("checkOutAppDesc") private val checkOutAppDesc: String? = null,
    @SerializedName("redirectionAppList") private val redirectionAppList: List<Any>? = null,
) {
    override fun toString(): String {
        return "RewardLimitationDataConfig(title=$title, description=$description, checkOutAppDesc=$checkOutAppDesc, redirectionAppList=$redirectionAppList)"
    }
}
