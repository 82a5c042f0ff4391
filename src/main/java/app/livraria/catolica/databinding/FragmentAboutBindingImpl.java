/*
 * Connects an AboutVM to a LinearLayout with two text views and writes the view model's app name
 * and version into them. Setting a view model, or a whole-object change notice from it, marks the
 * binding dirty and asks for a rebind. executeBindings then takes and clears the dirty bits and
 * copies both strings whenever either bit is set. A null view model leaves both views with null
 * text.
 */
package app.livraria.catolica.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an AboutVM's app name and version into the about screen. Dirty bit 0x1 means the view
 * model changed, and 0x2 means a full invalidation.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    /**
     * Both are null because the layout includes no other layouts and maps no view by id;
     * mapBindings finds the three views by their index tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewBold mboundView1;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView2;
    /**
     * All bits start set, so nothing counts as clean before the first pass; the constructor's
     * invalidateAll then sets the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 bound views: index 0 is the root, 1 is the app name and 2 is the version.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, watched as field 0 through updateRegistration.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to map the views are cleared once the views have been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.livraria.catolica.widgets.textview.TextViewBold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x2 alone already makes executeBindings
                // refresh everything, so no other bit is needed alongside it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // setViewModel or whole-object change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is this layout's view model variable. Any other id returns false, so the caller can
        // tell the variable is not used here.
        if (1 == variableId) {
            setViewModel((app.livraria.catolica.viewmodel.fragment.AboutVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.fragment.AboutVM ViewModel) {
        // Stops observing the previous view model and starts observing this one as local field 0,
        // so its change notices reach onFieldChange.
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
                return onChangeViewModel((app.livraria.catolica.viewmodel.fragment.AboutVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.fragment.AboutVM ViewModel, int fieldId) {
        // Field id 0 is the whole-object notice, as sent by notifyChange. A notice for a single
        // property returns false and causes no rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppName = null;
        java.lang.String viewModelVersion = null;
        app.livraria.catolica.viewmodel.fragment.AboutVM viewModel = mViewModel;

        // 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so both
        // strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.appName
                    viewModelAppName = viewModel.getAppName();
                    // read viewModel.version
                    viewModelVersion = viewModel.getVersion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when the view model is null, in which case both views receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVersion);
        }
    }
}
