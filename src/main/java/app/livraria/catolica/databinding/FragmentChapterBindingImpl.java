/*
 * Maps the fragment_chapter views into a four-slot array, with the root LinearLayout at 0 and the
 * id-mapped views at 1 to 3, and hands the three child views to FragmentChapterBinding. The
 * dirty-flag methods follow the same pattern as the other bindings. setViewModel only stores the
 * reference: it neither observes the view model nor requests a rebind.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;

/**
 * Binding for fragment_chapter. The three views are looked up by id; ChapterVM has no getters,
 * so executeBindings writes to no view.
 */
public class FragmentChapterBindingImpl extends FragmentChapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is paired with its slot in the bindings array, so mapBindings puts the indicator
        // at 1, the chapter pager at 2 and the hidden pager at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.vp_chapter, 2);
        sViewsWithIds.put(R.id.vp_chapter_gone, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (me.relex.circleindicator.CircleIndicator) bindings[1]
            , (com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared once the root has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            setViewModel((app.livraria.catolica.viewmodel.fragment.ChapterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.fragment.ChapterVM ViewModel) {
        // Stores the reference for getViewModel; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.livraria.catolica.viewmodel.fragment.ChapterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.fragment.ChapterVM ViewModel, int fieldId) {
        // Field id 0 is the whole-object notice; any single-property notice returns false.
        if (fieldId == 0) {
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
        synchronized(this) {
            // The flags are cleared and nothing else happens, so hasPendingBindings turns false
            // after each pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
