/*
 * Exposes the views of fragment_details_chapter_mp3 as final fields and holds a
 * DetailsChapterMP3VM for a concrete subclass to set. The static inflate overloads create that
 * layout through DataBindingUtil, and bind wraps a view that was already inflated from it.
 * Overloads without a DataBindingComponent fall back to DataBindingUtil's default component. The
 * subclass passes the found views to the constructor and implements setViewModel, and getViewModel
 * only returns whatever it stored.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.viewmodel.fragment.DetailsChapterMP3VM;
import app.livraria.catolica.widgets.textview.TextViewRegular;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * Base type for the audio chapter layout: the avatar, the cast list and its label, and the video
 * area with its ExoMedia VideoView.
 */
public abstract class FragmentDetailsChapterMp3Binding extends ViewDataBinding {
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    public final RecyclerView rcvActor;
    @NonNull
    public final RelativeLayout rlVideo;
    @NonNull
    public final TextViewRegular tvCast;
    @NonNull
    public final VideoView videoView;

    @Bindable
    protected DetailsChapterMP3VM mViewModel;

    protected FragmentDetailsChapterMp3Binding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ImageView imvAvatar, RecyclerView rcvActor, RelativeLayout rlVideo,
        TextViewRegular tvCast, VideoView videoView) {
        // _localFieldCount tells the base class how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imvAvatar = imvAvatar;
        this.rcvActor = rcvActor;
        this.rlVideo = rlVideo;
        this.tvCast = tvCast;
        this.videoView = videoView;
    }

    public abstract void setViewModel(@Nullable DetailsChapterMP3VM viewModel);

    @Nullable
    public DetailsChapterMP3VM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so custom binding adapters set on DataBindingUtil still
        // apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with a non-null root and
        // false, root only supplies layout parameters.
        return (FragmentDetailsChapterMp3Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_details_chapter_mp3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root element's layout_ attributes are not resolved against a
        // container until the caller adds the view.
        return (FragmentDetailsChapterMp3Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_details_chapter_mp3, null, false, bindingComponent);
    }
    public static FragmentDetailsChapterMp3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDetailsChapterMp3Binding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of a fragment_details_chapter_mp3 inflation.
        return (FragmentDetailsChapterMp3Binding)bind(bindingComponent, view, R.layout.fragment_details_chapter_mp3);
    }
}
