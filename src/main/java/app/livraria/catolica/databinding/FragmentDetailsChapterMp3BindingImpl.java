/*
 * Keeps the views of this layout in step with a DetailsChapterMP3VM: title, time and description
 * go into three text views, and the image goes through AppUtil.setImage into imvAvatar.
 * setViewModel registers the view model as the one observed field and sets flag 0. A whole-object
 * change notification sets the same flag through onFieldChange. invalidateAll and setViewModel end
 * in requestRebind, and executeBindings later takes and clears the flags under the lock before it
 * reads the view model and writes the views.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;

public class FragmentDetailsChapterMp3BindingImpl extends FragmentDetailsChapterMp3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 9 of the array that mapBindings fills; slots 0 to 5 are the
        // bound views the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_video, 6);
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.tv_cast, 8);
        sViewsWithIds.put(R.id.rcv_actor, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView3;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView4;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewLight mboundView5;

    public FragmentDetailsChapterMp3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 10 slots, one for each index 0 to 9 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsChapterMp3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[8]
            , (com.devbrackets.android.exomedia.ui.widget.VideoView) bindings[7]
            );
        // Clears the binding tag of each bound view once mapBindings has found it; setRootTag then
        // stores this binding on the root view.
        this.imvAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (app.livraria.catolica.widgets.textview.TextViewLight) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so the views are written once even with no view model;
        // they then receive nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, dropping the all-ones start value and
                // any flag 0 bit; the 0x3 mask in executeBindings still accepts 0x2.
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
            setViewModel((app.livraria.catolica.viewmodel.fragment.DetailsChapterMP3VM) variable);
        }
        else {
            // An unknown variable id returns false, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.fragment.DetailsChapterMP3VM ViewModel) {
        // Registers the view model in observable slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 marks the view model as changed; notifyPropertyChanged(1) then reports
            // variable 1, before a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.livraria.catolica.viewmodel.fragment.DetailsChapterMP3VM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.fragment.DetailsChapterMP3VM ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            // Only fieldId 0, meaning all properties, sets flag 0; a notification for a single
            // property id returns false and leaves the flags unchanged.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a change that arrives while the views are
        // written sets fresh flags for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelImage = null;
        app.livraria.catolica.viewmodel.fragment.DetailsChapterMP3VM viewModel = mViewModel;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelDescription = null;

        // Mask 0x3 covers flags 0 and 1: after setViewModel the flags are 0x1 and after
        // invalidateAll they are 0x2, and each gives a nonzero result, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all four strings stay null, and the block below still
                // writes those nulls.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.livraria.catolica.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
