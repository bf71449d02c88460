/*
 * ViewModel base exposing a repository whose type subclasses BaseRepository.
 */
package com.lorvafen.base.viewModel

import androidx.lifecycle.ViewModel
import unnamed.BaseRepository

abstract class BaseViewModel<T : BaseRepository<*>>: ViewModel() {

    abstract val businessModule: T
}
