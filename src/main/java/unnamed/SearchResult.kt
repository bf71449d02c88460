package unnamed

import com.google.gson.annotations.SerializedName

/**
 * People or tags found for a search phrase; the list of the other kind is null.
 */
data class SearchResult(
    @SerializedName("people")
    val people: List<Person>? = null,
    @SerializedName("tags")
    val tags: List<Tag>? = null
)
