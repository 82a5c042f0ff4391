/*
 * Declares the typed view handles and the ChapterVM slot for the chapter pager layout, and offers
 * static inflate and bind entry points. The overloads without a component pass DataBindingUtil's
 * default component. All of them inflate R.layout.fragment_chapter and cast the result to this
 * type. Implementations pass the three views from their bindings array through the protected
 * constructor.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import app.livraria.catolica.R;
import app.livraria.catolica.viewmodel.fragment.ChapterVM;
import me.relex.circleindicator.CircleIndicator;

/**
 * Base type for the chapter pager layout: the chapter pager, the hidden pager that drives the
 * indicator, and the indicator itself.
 */
public abstract class FragmentChapterBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final RecyclerViewPager vpChapter;

    @NonNull
    public final ViewPager vpChapterGone;

    /**
     * Holds the last view model given to setViewModel; getViewModel returns it, or null before one
     * is set.
     */
    @Bindable
    protected ChapterVM mViewModel;

    /**
     * _localFieldCount is the number of observable objects the implementation watches, and it is
     * handed on to ViewDataBinding.
     */
    protected FragmentChapterBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, CircleIndicator indicator, RecyclerViewPager vpChapter, ViewPager vpChapterGone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.vpChapter = vpChapter;
        this.vpChapterGone = vpChapterGone;
    }

    public abstract void setViewModel(@Nullable ChapterVM viewModel);

    @Nullable
    public ChapterVM getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentChapterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_chapter, root, attachToRoot, bindingComponent);
    }
    /**
     * Without a parent, the layout root's own layout params are not applied; the caller sets them
     * when adding the view.
     */
    @NonNull
    public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentChapterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_chapter, null, false, bindingComponent);
    }
    /**
     * Binds to a view already inflated from fragment_chapter instead of inflating a new one.
     */
    public static FragmentChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentChapterBinding)bind(bindingComponent, view, R.layout.fragment_chapter);
    }
}
