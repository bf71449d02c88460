package unnamed

import androidx.lifecycle.MutableLiveData
import com.lorvafen.search.model.SearchQueryModel

/** The search screen's calls: each returns a new LiveData that SearchQueryModel fills. */
object SearchRepository : BaseRepository<SearchQueryModel>() {

    override val repository: SearchQueryModel
        get() = SearchQueryModel

    fun getSearchModel(): SearchQueryModel = repository

    /** type is "user", "post" or "tag". */
    fun search(type: String, searchPhrase: String): MutableLiveData<Resource<SearchResult>> {
        val liveData = MutableLiveData<Resource<SearchResult>>()
        liveData.postValue(Resource.Loading())
        repository.search(liveData, type, searchPhrase)
        return liveData
    }
}
