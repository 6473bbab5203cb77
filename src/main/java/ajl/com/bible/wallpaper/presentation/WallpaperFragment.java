/*
 * Shows photos from a view model in a two-column staggered grid, with a search box and a banner
 * ad. onCreateView inflates the layout, then onViewCreated builds the grid and adapter and gets
 * the view model from the Injector's factory. It then subscribes to the view model's error,
 * message, loading and photo streams, hands it the search field, and loads the ad. A long press on
 * a photo opens WallpaperViewActivity with that photo's URL, animating the pressed image across.
 * Rotation switches the grid to three columns in landscape.
 */
package ajl.com.bible.wallpaper.presentation;

import ajl.com.afrikaans.R;
import ajl.com.bible.wallpaper.Injector;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public final class WallpaperFragment extends DialogFragment  implements OnPhotoSelectedListener {

    /** Supply num columns for grid.  */
    public StaggeredGridLayoutManager mLayoutManager;

    /**
     * Built in onViewCreated with this fragment as its listener, so the adapter's selection and
     * long-press callbacks come back here.
     */
    public UnsplashPhotoAdapter mAdapter;

    public UnsplashPickerViewModel mViewModel;

    public UnsplashPickerState mCurrentState;
    public UnsplashPickerState mPreviousState;

    /**
     * Read only when the adapter is built in onViewCreated, so it must be set before then to have
     * any effect.
     */
    public boolean mIsMultipleSelection =false;

    public WallpaperFragment() {
        // Both states start as IDLE.
        mPreviousState  = mCurrentState =UnsplashPickerState.IDLE;

    }

    /**
     * Runs at the end of onViewCreated, so getView() already returns the inflated layout that
     * holds the ad view.
     */
    private void setupBannerAd() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            MobileAds.initialize(activity);

            AdRequest adRequest = new AdRequest.Builder().build();
            AdView view = getView().findViewById(R.id.adView);
            view.loadAd(adRequest);
        }
    }
        @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Always starts with two spans, even when first created in landscape; only
        // onConfigurationChanged moves it to three.
        mLayoutManager =new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

            // requireNonNull throws a NullPointerException if the fragment has no context, for
            // example when it is detached.
            mAdapter = new UnsplashPhotoAdapter(Objects.requireNonNull(this.getContext()), mIsMultipleSelection);
            mAdapter.setOnImageSelectedListener(this);


        final RecyclerView recyclerView = getView().findViewById(R.id.unsplash_picker_recycler_view);
        recyclerView.setHasFixedSize(true);

        // With no item animator, lists passed in through submitList show without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Scoped to this fragment, so a configuration change returns the same view model instance
        // instead of making a new one.
        mViewModel = new ViewModelProvider(this, Injector.INSTANCE.createPickerViewModelFactory()).get(UnsplashPickerViewModel.class);

        // Init an UI observer so that UI responds to important data events upon view model
        observeViewModel();

        // Bind search view with view-model
        mViewModel.bindSearch((EditText)getView().findViewById(R.id.unsplash_picker_edit_text));

        setupBannerAd();

    }

    private void observeViewModel() {
        // Each observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed and never calls getView() on a missing view.
        mViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {
            Context context = Objects.requireNonNull(getContext());
            Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
        });

        mViewModel.getMessageLiveData().observe(getViewLifecycleOwner(), message -> {
            Context context = Objects.requireNonNull(getContext());
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        });

        mViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), show -> {
            LinearLayout progressBarLayout = getView().findViewById(R.id.unsplash_picker_progress_bar_layout);
            // A null value counts as false, so the progress bar is hidden unless the value is
            // exactly true.
            progressBarLayout.setVisibility(show != null && show == true ? (View.VISIBLE) : (View.GONE));
        });

        mViewModel.getPhotosLiveData().observe(getViewLifecycleOwner(), unsplashPhotos -> mAdapter.submitList(unsplashPhotos));
    }


        @Override
    public void onPhotoSelected(int position) {

    }

    /** Fixes UI grid sizes on rotation.  */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape gives 3 columns and any other orientation gives 2. Rebinding every item makes
        // the cells lay out again at the new width.
        mLayoutManager.setSpanCount(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the returned view to the
       // container itself.
       return inflater.inflate(R.layout.fragment_wallapper_picker, container, false);
    }

    @Override
    public void onPhotoLongPress(ImageView imageView,  String url){

        Context context = Objects.requireNonNull(getContext());
        Intent intent = new Intent( context, WallpaperViewActivity.class);
        intent.putExtra(WallpaperViewActivity.EXTRA_URL, url);

        // The pressed image is the shared element, named "wallpaper". The started activity must
        // give its view the same transition name for the two views to be paired.
        ActivityOptions option = ActivityOptions.makeSceneTransitionAnimation(Objects.requireNonNull(getActivity()), imageView, "wallpaper");
        startActivity(intent, option.toBundle());
    }
}
