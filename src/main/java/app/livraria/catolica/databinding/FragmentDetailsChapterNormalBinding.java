/*
 * Exposes the vpNormal ViewPager of the fragment_details_chapter_normal layout together with its
 * DetailsChapterNormalVM variable. It also supplies static factories that inflate or bind that
 * layout. Every factory goes through DataBindingUtil and casts the result to this type, and the
 * concrete subclass supplies setViewModel.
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

import app.livraria.catolica.R;
import app.livraria.catolica.viewmodel.fragment.DetailsChapterNormalVM;

public abstract class FragmentDetailsChapterNormalBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager vpNormal;

    @Bindable
    protected DetailsChapterNormalVM mViewModel;

    /**
     * The subclass passes its observable field count and the ViewPager it found; the view
     * reference is final, so it stays fixed for the life of this binding.
     */
    protected FragmentDetailsChapterNormalBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ViewPager vpNormal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpNormal = vpNormal;
    }

    public abstract void setViewModel(@Nullable DetailsChapterNormalVM viewModel);

    @Nullable
    public DetailsChapterNormalVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the binding DataBindingUtil builds for this layout id extends
        // this class.
        return (FragmentDetailsChapterNormalBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_details_chapter_normal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated with a null root and never attached; the
        // caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDetailsChapterNormalBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_details_chapter_normal, null, false, bindingComponent);
    }
    public static FragmentDetailsChapterNormalBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_details_chapter_normal instead of inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDetailsChapterNormalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDetailsChapterNormalBinding)bind(bindingComponent, view, R.layout.fragment_details_chapter_normal);
    }
}
