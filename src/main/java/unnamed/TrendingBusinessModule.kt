package unnamed

import androidx.lifecycle.MutableLiveData
import com.lorvafen.trending.model.TrendingModel

/** LiveData layer of the trending tab: a fresh LiveData per request, filled by TrendingModel. */
object TrendingBusinessModule : BaseRepository<TrendingModel>() {

    override val repository get() = TrendingModel

    /** An empty country asks for the world list. */
    fun getTrendingPosts(country: String): MutableLiveData<Resource<List<Post>>> {
        return MutableLiveData<Resource<List<Post>>>().apply {
            postValue(Resource.Loading())
            repository.loadTrendingPosts(this, country)
        }
    }
}
