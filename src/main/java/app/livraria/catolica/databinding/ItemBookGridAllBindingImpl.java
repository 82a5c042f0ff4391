/*
 * Binds an ItemBookVM to an inflated grid item layout and keeps its views in step with that model.
 * The constructor maps the layout into a 14-slot array, hands six of the views to the superclass,
 * keeps the others as fields and calls invalidateAll so the first pass writes every view.
 * setViewModel and the model's change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads each model getter once and pushes the
 * values into the text views, the two image views and the root click listener. One reused
 * OnClickListenerImpl forwards clicks to the model's onItemClicked.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;

public class ItemBookGridAllBindingImpl extends ItemBookGridAllBinding {

    /**
     * Null tells mapBindings that this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the id-only views fixed slots 12 and 13, after slots 0 to 11, which is why the
     * constructor asks for 14 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.rl_image, 12);
        viewsWithIds.put(R.id.rlt_content, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular tvPublisher;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular tvDateHistory;
    @NonNull
    private final android.widget.ImageView imvStatus;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewBold tvStatus;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular tvAuthor;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular tvTitleInner;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewRegular tvDescriptionInner;
    /**
     * Created on the first pass that has a non-null model and reused afterwards, with only its
     * target model swapped.
     */
    private OnClickListenerImpl viewModelOnClickListener;

    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. Starting at -1 sets every bit,
     * so the binding reports pending work even before the constructor's invalidateAll narrows the
     * flags to 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemBookGridAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array from the root view, using viewsWithIds to place the
        // views that carry only an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ItemBookGridAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that there is one observed local field, the model registered
        // at index 0. Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[1]
                , (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[6]
                , (app.livraria.catolica.widgets.textview.TextViewBold) bindings[5]
        );
        // Tags are cleared once the views are mapped. Afterwards only the root carries a tag, set
        // by setRootTag, so the binding can later be found from its root view.
        super.imvAvatar.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvPublisher = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[10];
        this.tvPublisher.setTag(null);
        this.tvDateHistory = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[11];
        this.tvDateHistory.setTag(null);
        this.imvStatus = (android.widget.ImageView) bindings[3];
        this.imvStatus.setTag(null);
        this.tvStatus = (app.livraria.catolica.widgets.textview.TextViewBold) bindings[4];
        this.tvStatus.setTag(null);
        this.tvAuthor = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[7];
        this.tvAuthor.setTag(null);
        this.tvTitleInner = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[8];
        this.tvTitleInner.setTag(null);
        this.tvDescriptionInner = (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[9];
        this.tvDescriptionInner.setTag(null);
        super.rootView.setTag(null);
        super.tvDescription.setTag(null);
        super.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings writes all views even if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending model bit, and nothing is lost by it: 0x2 on its
            // own already passes the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock the writers take, so a flag set from another
            // thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the model's, so a caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((app.livraria.catolica.viewmodel.item.ItemBookVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.livraria.catolica.viewmodel.item.ItemBookVM viewModel) {
        // Makes this binding the observer of the new model at local field 0 and drops its
        // registration on the previous model. A null model only unregisters.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that bindable property 1, the model, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((app.livraria.catolica.viewmodel.item.ItemBookVM) object, fieldId);
        }
        return false;
    }

    /**
     * A notification for one named property, meaning any fieldId other than 0, leaves the flags
     * alone. The views therefore refresh only on a whole-model notification or on another
     * setViewModel call.
     */
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.item.ItemBookVM ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGetPublisher = null;
        app.livraria.catolica.viewmodel.item.ItemBookVM viewModel = mViewModel;
        java.lang.String viewModelGetStatus = null;
        java.lang.String viewModelGetTitle = null;
        java.lang.String viewModelGetDescription = null;
        java.lang.String viewModelDateHistory = null;
        java.lang.String viewModelGetAuthor = null;
        java.lang.String viewModelGetImage = null;
        android.view.View.OnClickListener viewModelOnClickListenerGetValueAndroidViewViewOnClickListener = null;
        // These defaults stay in place when the model is null. Every text view is then set to null
        // and the root loses its click listener, so the previous item's content is cleared.
        int viewModelGetBgStatus = 0;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block
        // runs. If the flags are 0, the pass reads nothing and touches no view.
        if ((dirtyFlags & 0x3L) != 0) {


            // Each getter is read once per pass, and the shared listener is pointed at the current
            // model.
            if (viewModel != null) {
                // read viewModel::getPublisher
                viewModelGetPublisher = viewModel.getPublisher();
                // read viewModel::getStatus
                viewModelGetStatus = viewModel.getStatus();
                // read viewModel::getTitle
                viewModelGetTitle = viewModel.getTitle();
                // read viewModel::getDescription
                viewModelGetDescription = viewModel.getDescription();
                // read viewModel::getDateHistory
                viewModelDateHistory = viewModel.getDateHistory();
                // read viewModel::getAuthor
                viewModelGetAuthor = viewModel.getAuthor();
                // read viewModel::getImage
                viewModelGetImage = viewModel.getImage();
                // read viewModel::getBgStatus
                viewModelGetBgStatus = viewModel.getBgStatus();


                // read viewModel::onItemClicked
                viewModelOnClickListenerGetValueAndroidViewViewOnClickListener = (((viewModelOnClickListener == null) ? (viewModelOnClickListener = new OnClickListenerImpl()) : viewModelOnClickListener).setValue(viewModel));
            }
        }
        // This test uses the same mask as the one above, so whenever values were computed they are
        // also applied.
        if ((dirtyFlags & 0x3L) != 0) {

            app.livraria.catolica.util.AppUtil.setImageBook(this.imvAvatar, viewModelGetImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublisher, viewModelGetPublisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateHistory, viewModelDateHistory);
            app.livraria.catolica.util.AppUtil.setImage(this.imvStatus, viewModelGetBgStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, viewModelGetAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleInner, viewModelGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionInner, viewModelGetDescription);
            // With a null model this passes null, which removes the root's click listener.
            this.rootView.setOnClickListener(viewModelOnClickListenerGetValueAndroidViewViewOnClickListener);
            // The superclass's tvDescription shows the author and its tvTitle shows the publisher,
            // while the inner views carry the title and description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.tvDescription, viewModelGetAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.tvTitle, viewModelGetPublisher);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Set only through setValue. onClick uses it without a null check, so the listener is
         * attached to a view only while it holds a model.
         */
        private app.livraria.catolica.viewmodel.item.ItemBookVM value;

        public OnClickListenerImpl setValue(app.livraria.catolica.viewmodel.item.ItemBookVM value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
}
