/*
 * Exposes the four EditTexts and the send label of fragment_feedback, and holds the FeedbackVM
 * that a subclass binds to them. The inflate overloads create the layout through DataBindingUtil,
 * using the default component when none is given. bind wraps a view that was already inflated from
 * that layout. A subclass passes the found views to the constructor and implements setViewModel,
 * which must store the model in mViewModel for getViewModel to return it.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the fragment_feedback layout and its FeedbackVM variable.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText edtContent;
    @NonNull
    public final android.widget.EditText edtEmail;
    @NonNull
    public final android.widget.EditText edtName;
    @NonNull
    public final android.widget.EditText edtSubject;
    @NonNull
    public final app.livraria.catolica.widgets.textview.TextViewBold tvSend;

    /**
     * Written by the subclass's setViewModel and read by getViewModel and by the subclass's text
     * listeners.
     */
    @Bindable
    protected app.livraria.catolica.viewmodel.fragment.FeedbackVM mViewModel;

    /**
     * The views are passed by position in the order content, email, name, subject, send label, and
     * the subclass must keep that order.
     */
    protected FragmentFeedbackBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtContent
        , android.widget.EditText edtEmail
        , android.widget.EditText edtName
        , android.widget.EditText edtSubject
        , app.livraria.catolica.widgets.textview.TextViewBold tvSend
    ) {
        // _localFieldCount is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtContent = edtContent;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtSubject = edtSubject;
        this.tvSend = tvSend;
    }
    public abstract void setViewModel(@Nullable app.livraria.catolica.viewmodel.fragment.FeedbackVM viewModel);

    @Nullable
    public app.livraria.catolica.viewmodel.fragment.FeedbackVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The type argument performs the cast. root and attachToRoot behave as in LayoutInflater,
        // adding the view to root only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<FragmentFeedbackBinding>inflate(inflater, app.livraria.catolica.R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller must add the view to a container itself.
        return androidx.databinding.DataBindingUtil.<FragmentFeedbackBinding>inflate(inflater, app.livraria.catolica.R.layout.fragment_feedback, null, false, bindingComponent);
    }
    public static FragmentFeedbackBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFeedbackBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of a fragment_feedback inflation.
        return (FragmentFeedbackBinding)bind(bindingComponent, view, app.livraria.catolica.R.layout.fragment_feedback);
    }
}
