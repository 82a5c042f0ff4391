/*
 * Fills an actor row from an ItemActorVM: the image string goes to imvAvatar through
 * AppUtil.setImage and the name goes to a text view. setViewModel, invalidateAll and view-model
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * consumes those bits and updates both views together.
 */
package app.livraria.catolica.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the name text view at binding index 2 locally. The superclass holds the avatar at index 1
 * and the root layout at index 0.
 */
public class ItemActorBindingImpl extends ItemActorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView2;
    /**
     * Starts with every bit set, so bindings count as pending until the first pass clears them.
     */
    private long mDirtyFlags = -1L;
    public ItemActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the three mapped views, clears their tags, and calls invalidateAll so the first pass
     * binds the current view model, or nulls if none is set.
     */
    private ItemActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.imvAvatar.setTag(null);
        this.mboundView2 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2, which the 0x3 checks in executeBindings treat like a view-model change, so both
     * views are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((app.livraria.catolica.viewmodel.item.ItemActorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new view model in slot 0, stores it, marks 0x1 and schedules a rebind. With
     * null, the next pass binds null image and null text.
     */
    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.item.ItemActorVM ViewModel) {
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
                return onChangeViewModel((app.livraria.catolica.viewmodel.item.ItemActorVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the row dirty. Any other field id returns false and triggers no
     * rebind.
     */
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.item.ItemActorVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each dirty bit refreshes both views. For example, 0x1 & 0x3 and 0x2 & 0x3 are both non-zero,
     * so each leads to the same two reads and writes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        java.lang.String viewModelName = null;
        app.livraria.catolica.viewmodel.item.ItemActorVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both values come from the same snapshot of the view model, so the image and the name
            // are never taken from different view models.
            app.livraria.catolica.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
    }
}
