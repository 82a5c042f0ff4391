/*
 * Exposes the PDFView and the tvIndicator text view of the fragment_details_chapter_pdf layout
 * together with its DetailsChapterPDFVM variable. Static factories inflate or bind that layout
 * through DataBindingUtil. Each factory casts the returned binding to this type, and the concrete
 * subclass implements setViewModel.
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

import app.livraria.catolica.R;
import app.livraria.catolica.viewmodel.fragment.DetailsChapterPDFVM;
import app.livraria.catolica.widgets.textview.TextViewRegular;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentDetailsChapterPdfBinding extends ViewDataBinding {
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final TextViewRegular tvIndicator;

    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel.
     */
    @Bindable
    protected DetailsChapterPDFVM mViewModel;

    /**
     * Receives the two views the subclass located by id; both references are final for the life of
     * the binding.
     */
    protected FragmentDetailsChapterPdfBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, PDFView pdfView, TextViewRegular tvIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfView = pdfView;
        this.tvIndicator = tvIndicator;
    }

    public abstract void setViewModel(@Nullable DetailsChapterPDFVM viewModel);

    @Nullable
    public DetailsChapterPDFVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDetailsChapterPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, passing root and attachToRoot through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the binding built for this layout id is a subclass of this type.
        return (FragmentDetailsChapterPdfBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_details_chapter_pdf, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated layout is left unattached for the caller to add.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDetailsChapterPdfBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_details_chapter_pdf, null, false, bindingComponent);
    }
    public static FragmentDetailsChapterPdfBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_details_chapter_pdf instead of inflating
        // one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDetailsChapterPdfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDetailsChapterPdfBinding)bind(bindingComponent, view, R.layout.fragment_details_chapter_pdf);
    }
}
