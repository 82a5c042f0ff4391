/*
 * Implements ItemBookGridHomeBinding for the home grid card, filling the image, status, author and
 * title views from an ItemBookVM and sending card clicks to the model. The constructor maps six
 * views, passes four of them to the base class, keeps the card and the status view itself, and
 * invalidates so the first pass writes everything. setViewModel and whole-model notifications set
 * dirtyFlags bits and request a rebind. executeBindings then takes and clears those bits, reads
 * the model once and writes the views.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;

public class ItemBookGridHomeBindingImpl extends ItemBookGridHomeBinding {

    /**
     * Null tells mapBindings that this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // rlt_content carries only an id, so it gets slot 5, after slots 0 to 4, which hold the
        // card, avatar, status, description and title.
        viewsWithIds.put(R.id.rlt_content, 5);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final app.livraria.catolica.widgets.textview.TextViewBold tvStatus;
    /**
     * Created on the first pass with a non-null model and then reused, with only its target model
     * swapped.
     */
    private OnClickListenerImpl viewModelOnClickListener;

    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemBookGridHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5 of this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ItemBookGridHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 5, 3 and 4 become the base class's imvAvatar, rltContent, tvDescription and
        // tvTitle. The 1 is the count of observed local fields, which is the model alone.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[3]
                , (app.livraria.catolica.widgets.textview.TextViewRegular) bindings[4]
        );
        super.imvAvatar.setTag(null);
        // Slot 0 is the root view, a CardView, and it also receives the click listener.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvStatus = (app.livraria.catolica.widgets.textview.TextViewBold) bindings[2];
        this.tvStatus.setTag(null);
        super.tvDescription.setTag(null);
        super.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes all views even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending model bit, and nothing is lost: 0x2 already passes
            // the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock the writers use, so flags set from another
            // thread are seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, telling the caller that the variable was not
        // applied.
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
        // Moves this binding's observer registration to the new model at local field 0. A null
        // model only unregisters.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((app.livraria.catolica.viewmodel.item.ItemBookVM) object, fieldId);
        }
        return false;
    }

    /**
     * A notification for a single property, meaning any fieldId other than 0, is ignored and does
     * not refresh the views.
     */
    private boolean onChangeViewModel(app.livraria.catolica.viewmodel.item.ItemBookVM ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change made during this pass sets new bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.livraria.catolica.viewmodel.item.ItemBookVM viewModel = mViewModel;
        java.lang.String viewModelGetTitle = null;
        java.lang.String viewModelGetStatus = null;
        java.lang.String viewModelGetAuthor = null;
        java.lang.String viewModelGetImage = null;
        android.view.View.OnClickListener viewModelOnClickListenerGetValueAndroidViewViewOnClickListener = null;

        // Example: a later setViewModel sets 0x1, and 0x1 & 0x3 = 1, so the getters are read
        // again. With a null model every value stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel::getTitle
                viewModelGetTitle = viewModel.getTitle();
                // read viewModel::getStatus
                viewModelGetStatus = viewModel.getStatus();
                // read viewModel::getAuthor
                viewModelGetAuthor = viewModel.getAuthor();
                // read viewModel::getImage
                viewModelGetImage = viewModel.getImage();


                // read viewModel::onItemClicked
                viewModelOnClickListenerGetValueAndroidViewViewOnClickListener = (((viewModelOnClickListener == null) ? (viewModelOnClickListener = new OnClickListenerImpl()) : viewModelOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.livraria.catolica.util.AppUtil.setImageBook(this.imvAvatar, viewModelGetImage);
            // A null model leaves the listener null, which removes the card's click handling.
            this.cardView.setOnClickListener(viewModelOnClickListenerGetValueAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelGetStatus);
            // tvDescription shows the model's author, while tvTitle shows its title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.tvDescription, viewModelGetAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.tvTitle, viewModelGetTitle);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Set only through setValue. onClick dereferences it without a check, so the listener is
         * only attached while it holds a model.
         */
        private app.livraria.catolica.viewmodel.item.ItemBookVM value;

        public OnClickListenerImpl setValue(app.livraria.catolica.viewmodel.item.ItemBookVM value) {
            this.value = value;
            // A null return for a null model lets the caller hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
}
