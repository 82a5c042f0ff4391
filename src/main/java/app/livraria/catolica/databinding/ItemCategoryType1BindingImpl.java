/*
 * Connects an ItemCategoryVM to one category card. The constructor gathers four view slots, clears
 * their tags and marks everything dirty. setViewModel and the view model's all-properties notice
 * set bit 0x1 in mDirtyFlags under a lock and request a rebind. executeBindings takes and clears
 * the bits, then writes the name into the bold text, the image string into imvAvatar through
 * AppUtil.setImage, and a click listener onto the CardView root. Clicks reach the view model
 * through the nested OnClickListenerImpl, which is kept across rebinds.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;

public class ItemCategoryType1BindingImpl extends ItemCategoryType1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // root_view has an id but no expression, so it is placed in slot 3 and handed to the
        // superclass as rootView.
        sViewsWithIds.put(R.id.root_view, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewBold mboundView2;
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemCategoryType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the CardView, 1 the avatar, 2 the name text and 3 root_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCategoryType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the view model at id 0. The slots are passed to the
        // superclass by position.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.imvAvatar.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (app.livraria.catolica.widgets.textview.TextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view even when no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers a full write, since executeBindings tests the mask 0x3.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A null variable passes the cast and unbinds the card; an object of another type
            // throws ClassCastException.
            setViewModel((app.livraria.catolica.viewmodel.item.ItemCategoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.item.ItemCategoryVM ViewModel) {
        // Moves the change listener to the new view model under local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, matching the count of 1 given in the constructor.
                return onChangeViewModel((app.livraria.catolica.viewmodel.item.ItemCategoryVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.item.ItemCategoryVM ViewModel, int fieldId) {
        // Only field id 0, a change of all properties, marks the card dirty. Notices for single
        // properties return false and cause no rebind.
        switch (fieldId) {
            // 0 means all properties changed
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
        // Copy and clear happen in one locked step, so changes that arrive during the write set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelImage = null;
        app.livraria.catolica.viewmodel.item.ItemCategoryVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the name, image and listener stay null. That clears the
                // text, passes null to AppUtil.setImage and removes the click handler.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();

                    if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here because viewModel is non-null.
                    viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }


                app.livraria.catolica.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
                // The listener is set on the CardView root, not on the rootView field.
                this.mboundView0.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            }
        // Uses the same mask as the block above, so both blocks always run together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private app.livraria.catolica.viewmodel.item.ItemCategoryVM value;
        public OnClickListenerImpl setValue(app.livraria.catolica.viewmodel.item.ItemCategoryVM value) {
            this.value = value;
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
