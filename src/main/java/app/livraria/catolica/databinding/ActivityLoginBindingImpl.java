/*
 * Keeps the login screen's two text fields and three click listeners in step with a LoginVM.
 * Setting the view model, or invalidating, marks bits in mDirtyFlags and requests a rebind.
 * executeBindings later clears the flags under the lock. When bit 0x1 or 0x2 is set, it copies
 * userName and password into the EditTexts and points the three labels at listener objects that
 * forward to the view model. The 0x2 bit, set only by invalidateAll, also installs text watchers
 * whose InverseBindingListeners write edited text back through setUserName and setPassword;
 * registration slot 0 watches the view model so its change notifications re-dirty the binding.
 */
package app.livraria.catolica.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.livraria.catolica.user.LoginVM;
import app.livraria.catolica.widgets.textview.TextViewBold;
import app.livraria.catolica.widgets.textview.TextViewRegular;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no views located only by id, so every
        // view is found through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Runs when the password field's text changes and reads the current text; if a view model is
     * attached, the text is stored via setPassword, otherwise the edit is dropped.
     */
    private InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginVM viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the password watcher, but reads the user name field and writes through
     * setUserName.
     */
    private InverseBindingListener edtUserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName
            //         is viewModel.setUserName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtUserName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginVM viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setUserName(((String) (callbackArg_0)));
            }
        }
    };
    // listeners
    private OnClickListenerImpl mViewModelOnClickLoginForgotAndroidViewViewOnClickListener;
    /**
     * This field and the one above and below cache listener objects across rebinds; each is
     * created once on first use and afterwards only retargeted with setValue.
     */
    private OnClickListenerImpl1 mViewModelOnClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickSignUpAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree for 6 views, filling slots 0 to 5 of the array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices: 0 is the root RelativeLayout, 1 the user name, 2 the password, 3 login, 4
        // forgot password, 5 sign up; the 1 gives the base class one observable slot, used for the
        // view model.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (TextViewRegular) bindings[4]
            , (TextViewBold) bindings[3]
            , (TextViewRegular) bindings[5]
            );
        // The tags used to locate views are cleared; setRootTag then stores this binding on the
        // root so bind can find it again.
        this.edtPassword.setTag(null);
        this.edtUserName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgotPassword.setTag(null);
        this.tvLogin.setTag(null);
        this.tvSignup.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with 0x2 and schedules the first
        // executeBindings, so the text watchers are installed on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 bit, but 0x2 alone still passes
                // the 0x3 mask, so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is handled as the view model; any other id returns false, so callers know
        // the value was not accepted.
        if (1 == variableId) {
            setViewModel((LoginVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginVM ViewModel) {
        // Moves the slot-0 observer to the new view model, or clears it for null, so notifications
        // from the previous one no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, then requests the rebind that
        // applies flag 0x1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the id sent when the whole object changes, marks the binding dirty;
            // notifications about a single property return false and cause no rebind.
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
            // Reading and resetting in one locked step means a change that arrives during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUserName = null;
        OnClickListenerImpl viewModelOnClickLoginForgotAndroidViewViewOnClickListener = null;
        LoginVM viewModel = mViewModel;
        OnClickListenerImpl1 viewModelOnClickLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnClickSignUpAndroidViewViewOnClickListener = null;
        String viewModelPassword = null;

        // With a null view model every local stays null, so the next block clears both texts and
        // removes all three click listeners; for example, setViewModel(null) sets 0x1, the 0x3
        // mask matches, and setText(null) and setOnClickListener(null) run.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
                // read (viewModel::onClickLoginForgot)
                viewModelOnClickLoginForgotAndroidViewViewOnClickListener = (mViewModelOnClickLoginForgotAndroidViewViewOnClickListener == null) ? (mViewModelOnClickLoginForgotAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickLoginForgotAndroidViewViewOnClickListener;
                // setValue returns the same cached object, now aimed at the current view model; it
                // would return null only for a null view model.
                viewModelOnClickLoginForgotAndroidViewViewOnClickListener = viewModelOnClickLoginForgotAndroidViewViewOnClickListener.setValue(viewModel);
                // read (viewModel::onClickLogin)
                viewModelOnClickLoginAndroidViewViewOnClickListener = (mViewModelOnClickLoginAndroidViewViewOnClickListener == null) ? (mViewModelOnClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickLoginAndroidViewViewOnClickListener;
                viewModelOnClickLoginAndroidViewViewOnClickListener = viewModelOnClickLoginAndroidViewViewOnClickListener.setValue(viewModel);
                // read (viewModel::onClickSignUp)
                viewModelOnClickSignUpAndroidViewViewOnClickListener = (mViewModelOnClickSignUpAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSignUpAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickSignUpAndroidViewViewOnClickListener;
                viewModelOnClickSignUpAndroidViewViewOnClickListener = viewModelOnClickSignUpAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel.password
                viewModelPassword = viewModel.getPassword();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.edtPassword, viewModelPassword);
            TextViewBindingAdapter.setText(this.edtUserName, viewModelUserName);
            this.tvForgotPassword.setOnClickListener(viewModelOnClickLoginForgotAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(viewModelOnClickLoginAndroidViewViewOnClickListener);
            this.tvSignup.setOnClickListener(viewModelOnClickSignUpAndroidViewViewOnClickListener);
        }
        // Runs only on a pass after invalidateAll (bit 0x2), so the watchers are attached on the
        // first bind and not reinstalled each time the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            // two-way binding: push edited text back to the view model
            TextViewBindingAdapter.setTextWatcher(this.edtPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null
            , edtPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtUserName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null
            , edtUserNameandroidTextAttrChanged);
        }
    }
    /**
     * Forwards a click to onClickLoginForgot on the stored view model; onClick dereferences value,
     * so it relies on setValue having received a non-null view model.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LoginVM value;
        public OnClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickLoginForgot(arg0); 
        }
    }
    /**
     * Uses the same pattern to forward clicks to onClickLogin.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private LoginVM value;
        public OnClickListenerImpl1 setValue(LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickLogin(arg0); 
        }
    }
    /**
     * Uses the same pattern to forward clicks to onClickSignUp.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private LoginVM value;
        public OnClickListenerImpl2 setValue(LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickSignUp(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
