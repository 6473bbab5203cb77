/*
 * Turns a search box's text into a paged photo list. Each edit raises the loading flag and sets a
 * new query; the switch map then builds a fresh paged list whose data source fetches numbered
 * pages of PER_PAGE photos for that query. The first page clears the loading flag, and failures go
 * to the message or error stream rather than being thrown.
 */
package ajl.com.bible.wallpaper.presentation;

import ajl.com.bible.wallpaper.service.UnsplashService;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Pages the photo service's photos for the text in the search box: all photos while it is blank,
 * the matching ones once a word is typed. Loading shows until the first page arrives; a failed
 * call reports its message (or, without one, the error).
 */
public final class UnsplashPickerViewModel extends ViewModel {
    /**
     * Both the paged list's page size and the count asked of the service; a page with fewer photos
     * ends paging, so 20 results lead on to page 2 but 13 do not.
     */
    private static final int PER_PAGE = 20;

    private final UnsplashService service;
    private final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> queryLiveData = new MutableLiveData<>();
    private final LiveData<PagedList<UnsplashService.Photo>> photosLiveData;

    public UnsplashPickerViewModel(UnsplashService service) {
        this.service = service;
        // switchMap drops the list built for the old query and exposes only the one for the newest
        // text; the factory makes a PhotoDataSource bound to that text.
        this.photosLiveData = Transformations.switchMap(queryLiveData, query -> new LivePagedListBuilder<>(new DataSource.Factory<Integer, UnsplashService.Photo>() {
            @Override
            public DataSource<Integer, UnsplashService.Photo> create() {
                return new PhotoDataSource(query);
            }
        }, PER_PAGE).build());
    }

    public LiveData<Throwable> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public LiveData<PagedList<UnsplashService.Photo>> getPhotosLiveData() {
        return photosLiveData;
    }

    /** Loads the photos for the box's text now and again whenever the text changes. */
    public void bindSearch(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        // The current text loads at once, so the list is filled before anything is typed.
        search(editText.getText().toString());
    }

    private void search(String text) {
        // Loading goes up before the query changes, so the flag is set before the new source can
        // clear it.
        loadingLiveData.setValue(true);
        queryLiveData.setValue(text);
    }

    private final class PhotoDataSource extends PageKeyedDataSource<Integer, UnsplashService.Photo> {
        private final String query;

        PhotoDataSource(String query) {
            this.query = query;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, UnsplashService.Photo> callback) {
            // A failed fetch yields an empty list, which still clears loading and, being shorter
            // than PER_PAGE, ends paging.
            List<UnsplashService.Photo> photos = fetch(1);
            // postValue because loadInitial may run on a background thread, where setValue would
            // throw.
            loadingLiveData.postValue(false);
            // With no previous key, loadBefore is never asked for.
            callback.onResult(photos, null, photos.size() == PER_PAGE ? 2 : null);
        }

        @Override
        public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, UnsplashService.Photo> callback) {
        }

        @Override
        public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, UnsplashService.Photo> callback) {
            List<UnsplashService.Photo> photos = fetch(params.key);
            // Key 2 fetches page 2; a full page of 20 leads to key 3, a short one to null.
            callback.onResult(photos, photos.size() == PER_PAGE ? params.key + 1 : null);
        }

        private List<UnsplashService.Photo> fetch(int page) {
            try {
                return service.searchPhotos(query, page, PER_PAGE);
            } catch (IOException e) {
                if (e.getMessage() != null) {
                    messageLiveData.postValue(e.getMessage());
                } else {
                    errorLiveData.postValue(e);
                }
                return Collections.emptyList();
            }
        }
    }
}
