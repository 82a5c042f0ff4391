/*
 * Fills one downloaded-chapter row from an ItemChapterDownloadVM and sends a tap on the
 * RelativeLayout root to the view model's onItemClicked. All four views are held as fields read
 * from the slot array mapBindings returns, because the base class names none of them. setViewModel
 * and change notices only set dirty bits and schedule a rebind. executeBindings takes and clears
 * those bits under the lock and rewrites every view in one pass.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one ItemChapterDownloadVM to a downloaded chapter row: image (slot 1), title (slot 2) and
 * type (slot 3); a tap on the root opens the chapter.
 */
public class ItemChapterDownloadBindingImpl extends ItemChapterDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone, so only bound views appear in the slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewBold mboundView2;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView3;
    /**
     * Reused across rebinds; only its target view model changes.
     */
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemChapterDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChapterDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered in setViewModel.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's binding tag on each view once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.livraria.catolica.widgets.textview.TextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for full invalidation; it replaces the initial all-ones value so
                // only mapped bits remain.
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
        // Only variable id 1 maps to this binding; any other id returns false.
        if (1 == variableId) {
            setViewModel((app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM ViewModel) {
        // Moves change observation from any previous view model to this one, at local field 0.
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
                return onChangeViewModel((app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM ViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) redraws; other property ids return false and
        // leave the row unchanged.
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
            // Reading and clearing under the lock keeps a change that arrives mid-bind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelType = null;
        app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves all locals null, so the texts are cleared and the
                // root's listener is removed.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.type
                    viewModelType = viewModel.getType();

                    if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }

                app.livraria.catolica.util.AppUtil.setImage(this.mboundView1, viewModelImage);
                this.mboundView0.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelType);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM value;
        public OnClickListenerImpl setValue(app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM value) {
            this.value = value;
            // A null value yields no listener, so the root is left without a click handler rather
            // than one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model of the latest bind.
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
