/*
 * Factory that builds a SearchViewModel from the application's HomeRepository. The owner's
 * application must be a MyApplication.
 */
package app.home

import ajl.com.bible.base.MyApplication
import android.app.Activity

class HomeViewModelInitializer(private val owner: Activity) :
    Function0<SearchViewModel> {
    override fun invoke(): SearchViewModel {
        return SearchViewModel((owner.application as MyApplication).homeRepository.value as HomeRepository)
    }
}
