/*
 * Keeps the chapter row in step with its ItemChapterNormalVM through a bit mask of pending
 * changes: 0x1 means the view model changed and 0x2 means everything was invalidated. setViewModel
 * registers the model as observed field 0, so a change-all notification from it sets 0x1 and a
 * rebind follows. executeBindings takes the mask and clears it under a lock. It then reads size,
 * image and content from the model and pushes them to the views through AppUtil.setImage and
 * TextViewBindingAdapter. A null model pushes a null image, null text and size 0.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailsChapterNormalBindingImpl extends ItemDetailsChapterNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views found only by id, mapBindings locates the three
        // views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDetailsChapterNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots hold the root LinearLayout at 0, the ImageView at 1 and the TextViewRegular
        // at 2, the indexes read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailsChapterNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[2]
            );
        // Tags used to find the views during mapping are cleared once the views are captured.
        this.imvAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChapter.setTag(null);
        // Stores this binding on the root so a later bind() on that view can find it.
        setRootTag(root);
        // Schedules the first full bind so the views show the model's state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending flags with 0x2; because 0x2 is inside the
                // 0x3 mask, the next executeBindings rewrites every view.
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
        // 1 is the binding id of viewModel
        if (1 == variableId) {
            setViewModel((app.livraria.catolica.viewmodel.item.ItemChapterNormalVM) variable);
        }
        else {
            // Unknown ids return false so the caller knows this binding holds no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.item.ItemChapterNormalVM ViewModel) {
        // Moves observation of local field 0 to the new model, before the field is assigned and a
        // rebind is requested.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that variable 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.livraria.catolica.viewmodel.item.ItemChapterNormalVM) object, fieldId);
        }
        return false;
    }
    /**
     * Notifications for one specific property id return false and set no flag, so only change-all
     * notifications cause a rebind.
     */
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.item.ItemChapterNormalVM ViewModel, int fieldId) {
        switch (fieldId) {
            // 0 means any property changed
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
            // Flags are read and cleared together under the lock, so a change arriving during
            // binding sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSize = 0;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelContent = null;
        app.livraria.catolica.viewmodel.item.ItemChapterNormalVM viewModel = mViewModel;

        // Example: after setViewModel the mask is 0x1, and 0x1 & 0x3 = 1, so the model is read;
        // after invalidateAll the mask is 0x2 and is handled the same way.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.size
                    viewModelSize = viewModel.getSize();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.livraria.catolica.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
            TextViewBindingAdapter.setText(this.tvChapter, viewModelContent);
            // The int from getSize is passed as the text size.
            TextViewBindingAdapter.setTextSize(this.tvChapter, viewModelSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
