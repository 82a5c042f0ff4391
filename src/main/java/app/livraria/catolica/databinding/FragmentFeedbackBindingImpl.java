/*
 * Keeps FeedbackVM and the feedback form in step in both directions. setViewModel registers the
 * model in observable slot 0, sets bit 0x1 and requests a rebind. executeBindings then copies
 * name, email, subject and content into the four EditTexts and points tvSend at the model's
 * onClickSend. The text watchers are attached only on a full invalidation, bit 0x2, and each
 * copies edited text back through the matching setter. A change notification with field id 0 from
 * the model sets 0x1 again, so every value is read again on the next pass.
 */
package app.livraria.catolica.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds FeedbackVM to the feedback screen. The four fields are two-way text and the send label
 * gets a click listener. Dirty bit 0x1 means the view model changed, and 0x2 means a full
 * invalidation.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs on each edit of edtName and copies its current text into the model. mViewModel is read
     * into a local, so while no model is set the write is skipped and the text stays only in the
     * view.
     */
    private InverseBindingListener edtNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtName);
            app.livraria.catolica.viewmodel.fragment.FeedbackVM viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setName(callbackArg_0);
            }
        }
    };
    /**
     * Same path for edtEmail into setEmail, skipped while no view model is set.
     */
    private InverseBindingListener edtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtEmail);
            app.livraria.catolica.viewmodel.fragment.FeedbackVM viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Same path for edtSubject into setSubject.
     */
    private InverseBindingListener edtSubjectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.subject
            //         is viewModel.setSubject((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtSubject);
            app.livraria.catolica.viewmodel.fragment.FeedbackVM viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSubject(callbackArg_0);
            }
        }
    };
    /**
     * Same path for edtContent into setContent.
     */
    private InverseBindingListener edtContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtContent);
            app.livraria.catolica.viewmodel.fragment.FeedbackVM viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setContent(callbackArg_0);
            }
        }
    };
    // listeners
    private OnClickListenerImpl mViewModelOnClickSendAndroidViewViewOnClickListener;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 binding slots: root at index 0, the fields at 1 to 4 and the send label at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves slot 0 for the view model. The slot indices follow the layout
        // order (name 1, email 2, subject 3, content 4, send 5), while super takes them in its own
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (app.livraria.catolica.widgets.textview.TextViewBold) bindings[5]
            );
        // The tags were only needed by mapBindings to find these views.
        this.edtContent.setTag(null);
        this.edtEmail.setTag(null);
        this.edtName.setTag(null);
        this.edtSubject.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 checks in executeBindings, so a full invalidation
                // both reads the values and attaches the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((app.livraria.catolica.viewmodel.fragment.FeedbackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.fragment.FeedbackVM ViewModel) {
        // Moves the change listener from the previous model to this one, and a null model just
        // drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, and it holds the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.livraria.catolica.viewmodel.fragment.FeedbackVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.fragment.FeedbackVM ViewModel, int fieldId) {
        switch (fieldId) {
            // notifyChange() on the view model (the fields were cleared) rereads every value.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped under the lock, so a bit set by another thread after this point is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelSubject = null;
        java.lang.String viewModelContent = null;
        android.view.View.OnClickListener viewModelOnClickSendAndroidViewViewOnClickListener = null;
        app.livraria.catolica.viewmodel.fragment.FeedbackVM viewModel = mViewModel;

        // Either bit is enough. For example, 0x1 after setViewModel and 0x2 after invalidateAll
        // both give a nonzero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, the four strings and the listener stay null, which blanks
                // the fields and removes the click handler.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.subject
                    viewModelSubject = viewModel.getSubject();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel::onClickSend
                    viewModelOnClickSendAndroidViewViewOnClickListener = (((mViewModelOnClickSendAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSendAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickSendAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged,
            // so text written back by a watcher is not rewritten and the cursor does not jump.
            TextViewBindingAdapter.setText(this.edtName, viewModelName);
            TextViewBindingAdapter.setText(this.edtEmail, viewModelEmail);
            TextViewBindingAdapter.setText(this.edtSubject, viewModelSubject);
            TextViewBindingAdapter.setText(this.edtContent, viewModelContent);
            // A null listener when no view model is set makes tapping send do nothing.
            this.tvSend.setOnClickListener(viewModelOnClickSendAndroidViewViewOnClickListener);
        }
        // Watchers are attached only on a full invalidation, so a later setViewModel with only 0x1
        // set does not add them again; they read mViewModel each time, so they follow the new
        // model anyway.
        if ((dirtyFlags & 0x2L) != 0) {

            // two-way binding: push edited text back to the view model
            TextViewBindingAdapter.setTextWatcher(this.edtName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtSubject, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtSubjectandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtContent, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtContentandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose onClickSend this listener forwards to, replaced on each rebind.
         */
        private app.livraria.catolica.viewmodel.fragment.FeedbackVM value;
        /**
         * The single instance is reused across rebinds. Returning null for a null model makes
         * executeBindings install no listener at all.
         */
        public OnClickListenerImpl setValue(app.livraria.catolica.viewmodel.fragment.FeedbackVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Dereferences value without a check; the listener is only installed by
            // executeBindings when setValue got a non-null model.
            value.onClickSend(view); 
        }
    }
}
