/*
 * Gives the trending screen a country-specific post load through TrendingBusinessModule and post
 * deletion through FeedLiveDataRepository, returning each call's result unchanged.
 */
package com.lorvafen.trending.viewModel

import com.lorvafen.base.viewModel.BaseViewModel

import unnamed.FeedLiveDataRepository
import unnamed.TrendingBusinessModule

class TrendingViewModel : BaseViewModel<TrendingBusinessModule>() {
    override val businessModule get() = TrendingBusinessModule

    fun deletePost(postId: String, photoName: String) =
        FeedLiveDataRepository.deletePost(postId, photoName)

    fun getTrendingPosts(country: String) = businessModule.getTrendingPosts(country)

}
