/*
 * Exposes the llDetails layout, the rcvActor list, the tvCast text view and the videoView player
 * of the fragment_details_chapter_video layout, together with a DetailsChapterVideoVM variable.
 * Static inflate and bind factories create or attach the binding through DataBindingUtil and cast
 * it to this type. A concrete subclass implements setViewModel.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.viewmodel.fragment.DetailsChapterVideoVM;
import app.livraria.catolica.widgets.textview.TextViewRegular;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

public abstract class FragmentDetailsChapterVideoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llDetails;
    @NonNull
    public final RecyclerView rcvActor;
    @NonNull
    public final TextViewRegular tvCast;
    @NonNull
    public final VideoView videoView;

    @Bindable
    protected DetailsChapterVideoVM mViewModel;

    /**
     * The four views arrive from the subclass in the order llDetails, rcvActor, tvCast, videoView
     * and are kept as final fields.
     */
    protected FragmentDetailsChapterVideoBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llDetails, RecyclerView rcvActor, TextViewRegular tvCast,
        VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDetails = llDetails;
        this.rcvActor = rcvActor;
        this.tvCast = tvCast;
        this.videoView = videoView;
    }

    public abstract void setViewModel(@Nullable DetailsChapterVideoVM viewModel);

    @Nullable
    public DetailsChapterVideoVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component and the caller's root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding DataBindingUtil builds, and the cast to this
        // abstract type holds for its concrete subclass.
        return (FragmentDetailsChapterVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_details_chapter_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is inflated with null and not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDetailsChapterVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_details_chapter_video, null, false, bindingComponent);
    }
    public static FragmentDetailsChapterVideoBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from fragment_details_chapter_video rather than
        // inflating again, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDetailsChapterVideoBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDetailsChapterVideoBinding)bind(bindingComponent, view, R.layout.fragment_details_chapter_video);
    }
}
