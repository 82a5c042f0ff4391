/*
 * Keeps a settings screen in step with a SettingsVM by pushing its list type, text size, screen-on
 * flag, seek-bar progress and click handlers onto the views. Changes are recorded as bits in
 * mDirtyFlags: 0x1 when the view model is replaced or reports field id 0, 0x2 for field id 2, and
 * 0x4 for a full invalidation. setViewModel, onChangeViewModel and invalidateAll only set bits and
 * request a rebind. executeBindings then takes and clears the bits under the lock and updates only
 * the views those bits select. The switch also writes back: toggling it calls setScreenOn on the
 * current view model.
 */
package app.livraria.catolica.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the settings layout that carry bindings. The view at binding index 6 is kept
 * as tvSample in the superclass, and the others are kept here.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Both are null, so mapBindings fills the bindings array only from the views tagged in the
     * layout, with no included layouts and no views that are found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Fields named mboundViewN hold the view at binding index N. They are final and non-null
     * because the constructor casts each one straight from the mapped array.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.Switch mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView4;
    @NonNull
    private final android.widget.SeekBar mboundView5;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewBold mboundView7;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular mboundView8;
    // cached listener stubs
    private OnClickListenerImpl mViewModelOnClickCleanCacheAndroidViewViewOnClickListener;
    /**
     * The listener stubs are created the first time they are needed and reused on every later
     * pass, with only their target view model swapped through setValue.
     */
    private OnClickListenerImpl1 mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickAboutUsAndroidViewViewOnClickListener;
    private OnProgressChangedImpl mViewModelOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    // listeners
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch's checked state changes, because executeBindings installs it as the
        // inverse listener. It reads isChecked and pushes the value to setScreenOn. The change is
        // dropped when no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.isScreenOn()
            //         is viewModel.setScreenOn((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.livraria.catolica.viewmodel.fragment.SettingsVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setScreenOn(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings scans root for the 9 tagged views and passes them to the private constructor in
     * tag order.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of 1, the single observed slot 0 that holds the view model. The
     * tags are cleared once each view sits in a field, and invalidateAll then schedules the first
     * full binding.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.SeekBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (app.livraria.catolica.widgets.textview.TextViewBold) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[8];
        this.mboundView8.setTag(null);
        this.tvSample.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x4 is still a full refresh. In executeBindings, 0x4 & 0x5 and 0x4 & 0x7
        // are both non-zero, so every read and update runs, along with the 0x4-only step that
        // installs the switch listener.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and it is routed to setViewModel. Any other id leaves the
     * binding untouched and returns false, so the caller knows the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((app.livraria.catolica.viewmodel.fragment.SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the observation in slot 0 to the new view model, so its
     * property changes reach onFieldChange. Passing null is allowed: the next pass then binds
     * false, 0, null text and null listeners.
     */
    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.fragment.SettingsVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * A true return tells the base class the change marked something dirty. Changes from unknown
     * slots are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.livraria.catolica.viewmodel.fragment.SettingsVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, which refreshes everything except the switch listener. Field id 2 sets
     * 0x2, which reaches only the list-type text. Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.fragment.SettingsVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock. A change that arrives while the views are
     * being updated therefore sets fresh bits for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSize = 0;
        java.lang.String viewModelListType = null;
        boolean viewModelScreenOn = false;
        app.livraria.catolica.viewmodel.fragment.SettingsVM viewModel = mViewModel;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        android.view.View.OnClickListener viewModelOnClickChangeListTypeAndroidViewViewOnClickListener = null;
        int viewModelProgres = 0;
        android.view.View.OnClickListener viewModelOnClickCleanCacheAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickAboutUsAndroidViewViewOnClickListener = null;

        // listType is read for any bit in 0x7, but the other values are read only under 0x5. For
        // example, flags of 0x2 give 0x2 & 0x5 = 0, so only the text of mboundView4 is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listType
                    viewModelListType = viewModel.getListType();
                }
                if ((dirtyFlags & 0x5L) != 0) {

                        // setValue returns the stub itself when the view model is non-null, so the
                        // stub is both refreshed and chosen as the listener in one expression.
                        if (viewModel != null) {
                            // read viewModel::onClickCleanCache
                            viewModelOnClickCleanCacheAndroidViewViewOnClickListener = (((mViewModelOnClickCleanCacheAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCleanCacheAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickCleanCacheAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel::onClickChangeListType
                            viewModelOnClickChangeListTypeAndroidViewViewOnClickListener = (((mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel.size
                            viewModelSize = viewModel.getSize();
                            // read viewModel.screenOn
                            viewModelScreenOn = viewModel.isScreenOn();
                        }
                        if (viewModel != null) {
                            // read viewModel::onClickAboutUs
                            viewModelOnClickAboutUsAndroidViewViewOnClickListener = (((mViewModelOnClickAboutUsAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAboutUsAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickAboutUsAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel.progres
                            viewModelProgres = viewModel.getProgres();
                            // read viewModel::onValueChanged
                            viewModelOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mViewModelOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewModelOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mViewModelOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(viewModel));
                        }
                }
        }
        // These updates use the values read above. When the view model is null they clear the
        // click listeners, uncheck the switch, and set the progress and text size to 0.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnClickCleanCacheAndroidViewViewOnClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelScreenOn);
            this.mboundView3.setOnClickListener(viewModelOnClickChangeListTypeAndroidViewViewOnClickListener);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView5, viewModelProgres);
            // Only the progress callback is wired. The start-tracking, stop-tracking and inverse
            // listeners are null, so the seek bar reports changes through onValueChanged but does
            // not write progress back on its own.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView5, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
            // Both views share one listener, so a tap on either one calls onClickAboutUs.
            this.mboundView7.setOnClickListener(viewModelOnClickAboutUsAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelOnClickAboutUsAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSample, viewModelSize);
        }
        // The switch listener is installed only on a full invalidation. It reads mViewModel when
        // it fires, so it does not need to be reinstalled when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
        }
        // Runs for any dirty bit. This is the only update that bit 0x2 alone reaches.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelListType);
        }
    }


    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the view model the click is forwarded to. setValue replaces it on each binding
         * pass where a view model is present.
         */
        private app.livraria.catolica.viewmodel.fragment.SettingsVM value;
        public OnClickListenerImpl setValue(app.livraria.catolica.viewmodel.fragment.SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the view model held at the last
            // binding pass.
            value.onClickCleanCache(view); 
        }
    }
    /**
     * Same pattern as above, but the click is forwarded to onClickChangeListType.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private app.livraria.catolica.viewmodel.fragment.SettingsVM value;
        public OnClickListenerImpl1 setValue(app.livraria.catolica.viewmodel.fragment.SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickChangeListType(view); 
        }
    }
    /**
     * Same pattern as above, but the click is forwarded to onClickAboutUs. One instance is shared
     * by two views.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private app.livraria.catolica.viewmodel.fragment.SettingsVM value;
        public OnClickListenerImpl2 setValue(app.livraria.catolica.viewmodel.fragment.SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickAboutUs(view); 
        }
    }
    /**
     * Adapts the seek bar's progress callback by passing the bar, the progress value and the user
     * flag unchanged to onValueChanged.
     */
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private app.livraria.catolica.viewmodel.fragment.SettingsVM value;
        public OnProgressChangedImpl setValue(app.livraria.catolica.viewmodel.fragment.SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
            value.onValueChanged(seekBar, progress, fromUser); 
        }
    }
}
