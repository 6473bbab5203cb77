/*
 * Supplies the factory that builds the wallpaper picker's view model, each one on a new photo
 * service instance.
 */
package ajl.com.bible.wallpaper

import ajl.com.bible.wallpaper.presentation.UnsplashPickerViewModel
import ajl.com.bible.wallpaper.service.UnsplashService
import androidx.lifecycle.ViewModelProvider
import app.ui.base.ViewModelFactory

/** Builds the wallpaper picker's parts on the photo service. */
object Injector {
    fun createPickerViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory { UnsplashPickerViewModel(UnsplashService()) }
}
