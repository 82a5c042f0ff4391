/*
 * Fills one saved-chapter row from an ItemChapterBookmarkVM. The image goes into imvAvatar; title,
 * description and current page go into three text views; a tap on the root is sent to the view
 * model's onItemClicked. setViewModel and change notices from the observed view model only set
 * bits in mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits
 * under the lock and copies all four values and the listener in one pass. Bit 0x1 marks a new or
 * changed view model and bit 0x2 a full invalidation, so either one redraws the whole row.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;

/**
 * Binds one ItemChapterBookmarkVM to a saved chapter row. The root is rootView; rl_image and
 * rlt_content are found by id only.
 */
public class ItemChapterBookmarkBindingImpl extends ItemChapterBookmarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no expression; their ids map to slots 5 and 6 of the array
        // mapBindings fills, after slots 0 to 4 used by bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 5);
        sViewsWithIds.put(R.id.rlt_content, 6);
    }
    // views
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView4;
    /**
     * One listener instance is kept for the life of the binding, and each rebind only swaps the
     * view model it calls.
     */
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemChapterBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots: 0 to 4 for bound views plus 5 and 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChapterBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, the view model at field 0; the casts pick views
        // by slot, so slot order must match the layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[3]
            , (app.livraria.catolica.widgets.textview.TextViewBold) bindings[2]
            );
        // Clears the binding tags the layout put on bound views, now that they have been found.
        this.imvAvatar.setTag(null);
        this.mboundView4 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[4];
        this.mboundView4.setTag(null);
        this.rootView.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so a later bind call on the same view returns it.
        setRootTag(root);
        // Forces a first full bind, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with the single
                // invalidate bit, which the 0x3 mask in executeBindings still catches.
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
            setViewModel((app.livraria.catolica.viewmodel.item.ItemChapterBookmarkVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.item.ItemChapterBookmarkVM ViewModel) {
        // Moves observation to the new view model at local field 0 and drops the old one; with
        // null, nothing is observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view model changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.livraria.catolica.viewmodel.item.ItemChapterBookmarkVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.item.ItemChapterBookmarkVM ViewModel, int fieldId) {
        // Only fieldId 0 marks the row dirty; a change to a single named property returns false
        // and leaves the row as it is.
        switch (fieldId) {
            // 0 means all properties changed (setData calls notifyChange)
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
            // Taking and clearing the flags under the lock means a change arriving during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        java.lang.String viewModelTitle = null;
        java.lang.CharSequence viewModelDescription = null;
        java.lang.String viewModelPageCurrent = null;
        app.livraria.catolica.viewmodel.item.ItemChapterBookmarkVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the locals stay null, so the texts are set to null and
                // the click listener is removed from the root.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description; a Spanned or a String, both CharSequences
                    viewModelDescription = (java.lang.CharSequence) viewModel.getDescription();
                    // read viewModel.pageCurrent
                    viewModelPageCurrent = viewModel.getPageCurrent();

                    if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Pointing the shared listener at the current view model keeps a reused row
                    // from calling the item it showed before.
                    viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }

                app.livraria.catolica.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
                this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            // mboundView4 shows the current page string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPageCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private app.livraria.catolica.viewmodel.item.ItemChapterBookmarkVM value;
        public OnClickListenerImpl setValue(app.livraria.catolica.viewmodel.item.ItemChapterBookmarkVM value) {
            this.value = value;
            // Returning null for a null value makes the caller set no listener at all, rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the view model set by the latest rebind, passing the tapped view.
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
