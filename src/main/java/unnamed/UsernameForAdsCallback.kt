/*
 * Relays the UsernameModel from fetchUsernameForAds to success and any ApiError to failure, with
 * neither value inspected or changed.
 */
package unnamed

import com.lorvafen.profile.model.entities.UsernameModel

class UsernameForAdsCallback(
    private val success: (UsernameModel) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<UsernameModel>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: UsernameModel) {
        success(response)
    }
}
