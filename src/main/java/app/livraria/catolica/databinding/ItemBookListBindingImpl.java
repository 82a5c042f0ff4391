/*
 * Connects an ItemBookVM to one book list row. The constructor collects the row's views from the
 * inflated tree into fixed slots, then marks everything dirty and requests a rebind. setViewModel
 * and the view model's own change notices only set bits in mDirtyFlags, always under a lock on
 * this binding, and then ask for a rebind. executeBindings later takes and clears those bits,
 * reads every getter of the current view model and writes the values into the text views, the two
 * images and the row's click listener. A click reaches the view model through the nested
 * OnClickListenerImpl, which is created once and re-pointed at each new view model.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;

public class ItemBookListBindingImpl extends ItemBookListBinding  {

    /**
     * Null because the row layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression, each mapped to the slot in the
     * bindings array where mapBindings should put it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 12);
        sViewsWithIds.put(R.id.rlt_content, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView10;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewBold mboundView4;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView7;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView8;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView9;
    /**
     * Created lazily in executeBindings and then kept, so later rebinds re-point the same listener
     * object instead of allocating a new one.
     */
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slots 0 to 11 hold views with expressions and
        // slots 12 and 13 hold the two id-only views, so the highest slot is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the view model at local id 0.
        // The remaining arguments are passed by position, so each slot index must match the
        // parameter it fills.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[6]
            , (app.livraria.catolica.widgets.textview.TextViewBold) bindings[5]
            );
        // Each setTag(null) drops the tag that mapBindings used to find the view, leaving the tag
        // free.
        this.imvAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (app.livraria.catolica.widgets.textview.TextViewBold) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[9];
        this.mboundView9.setTag(null);
        this.rootView.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view finds it
        // again.
        setRootTag(root);
        // Forces a first executeBindings even if no view model is ever set, so the views start in
        // their cleared state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because bit 0x2 alone is enough: executeBindings
                // tests the mask 0x3 and rewrites every view whenever either bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A null variable passes the cast and unbinds the row; an object of another type
            // throws ClassCastException.
            setViewModel((app.livraria.catolica.viewmodel.item.ItemBookVM) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.item.ItemBookVM ViewModel) {
        // Moves the change listener from the old view model to the new one under local field id 0,
        // which is the id onFieldChange switches on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that variable 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to the superclass constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.livraria.catolica.viewmodel.item.ItemBookVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.item.ItemBookVM ViewModel, int fieldId) {
        // Only field id 0, a change of all properties, marks the row dirty. A notice for one named
        // property returns false and leaves the views as they are.
        switch (fieldId) {
            // 0 means all properties changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true makes the base class schedule executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being written then sets fresh bits and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        int viewModelBgStatus = 0;
        java.lang.String viewModelPublisher = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;
        app.livraria.catolica.viewmodel.item.ItemBookVM viewModel = mViewModel;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelDateHistory = null;
        android.view.View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local keeps its default (null text, bgStatus 0,
                // null listener), so the writes below clear the row rather than being skipped.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.bgStatus
                    viewModelBgStatus = viewModel.getBgStatus();
                    // read viewModel.publisher
                    viewModelPublisher = viewModel.getPublisher();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.dateHistory
                    viewModelDateHistory = viewModel.getDateHistory();

                    if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Inside this branch viewModel is non-null, so setValue returns the listener
                    // itself.
                    viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }


                // The image string goes through AppUtil.setImageBook and the int bgStatus through
                // AppUtil.setImage. Both receive the null or 0 defaults when there is no view
                // model.
                app.livraria.catolica.util.AppUtil.setImageBook(this.imvAvatar, viewModelImage);
                app.livraria.catolica.util.AppUtil.setImage(this.mboundView3, viewModelBgStatus);
                // A null listener here removes any click handler left from a previous view model.
                this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPublisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDateHistory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDescription);
            // tvDescription shows the author and tvTitle the publisher, the same values written to
            // mboundView7 and mboundView10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelPublisher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on every rebind.
         */
        private app.livraria.catolica.viewmodel.item.ItemBookVM value;
        public OnClickListenerImpl setValue(app.livraria.catolica.viewmodel.item.ItemBookVM value) {
            this.value = value;
            // Returns null for a null view model so the caller can pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; the listener is only attached after setValue received a
            // non-null view model.
            this.value.onItemClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
