/*
 * Fills one comment row from a Comment, putting name, date-time and content into three text views.
 * The Comment is not registered for observation, so the row changes only when setViewModel or
 * invalidateAll sets a dirty bit and a rebind runs. executeBindings then takes and clears those
 * bits under the lock and rewrites all three texts.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one Comment to a comment row: name (slot 1), date (slot 2) and content (slot 3).
 */
public class ItemCommentBindingImpl extends ItemCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so every slot in the mapped array is a bound view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewBold mboundView1;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewLight mboundView2;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView3;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the LinearLayout root and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Comment is a plain object, so nothing is observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding tags once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.livraria.catolica.widgets.textview.TextViewBold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.livraria.catolica.widgets.textview.TextViewLight) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks full invalidation, replacing the initial all-ones value.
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
            setViewModel((app.livraria.catolica.model.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.model.Comment ViewModel) {
        // There is no updateRegistration call, so edits to this Comment's fields after binding
        // stay off screen until setViewModel is called again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a change that arrives mid-bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelDatetime = null;
        java.lang.String viewModelContent = null;
        app.livraria.catolica.model.Comment viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null comment leaves the three locals null, so all texts are set to null.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.datetime
                    viewModelDatetime = viewModel.getDatetime();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            // mboundView2 shows getDatetime exactly as returned, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
