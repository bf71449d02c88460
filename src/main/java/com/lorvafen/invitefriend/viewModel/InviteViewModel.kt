/*
 * Hands referral requests to the InviteBusinessModule object and returns its live data of user
 * referrals unchanged.
 */
package com.lorvafen.invitefriend.viewModel

import androidx.lifecycle.MutableLiveData

import com.lorvafen.base.viewModel.BaseViewModel

import unnamed.InviteBusinessModule
import unnamed.Resource
import unnamed.UserReferral

class InviteViewModel : BaseViewModel<InviteBusinessModule>() {

  fun getReferralsForUser(): MutableLiveData<Resource<ArrayList<UserReferral>>> =
    businessModule.getReferralsForUser()

  override val businessModule: InviteBusinessModule = InviteBusinessModule
}
