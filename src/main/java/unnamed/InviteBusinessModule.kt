package unnamed

import androidx.lifecycle.MutableLiveData
import com.lorvafen.invitefriend.model.InviteModel

/** The invite screen's calls: each returns a new LiveData that InviteModel fills. */
object InviteBusinessModule : BaseRepository<InviteModel>() {

    override val repository: InviteModel
        get() = InviteModel

    /** The users this user has referred. InviteModel never posts a null resource or list. */
    @Suppress("UNCHECKED_CAST")
    fun getReferralsForUser(): MutableLiveData<Resource<ArrayList<UserReferral>>> {
        val liveData = MutableLiveData<Resource<ArrayList<UserReferral>?>?>()
        liveData.postValue(Resource.Loading())
        repository.loadReferrals(liveData)
        return liveData as MutableLiveData<Resource<ArrayList<UserReferral>>>
    }
}
