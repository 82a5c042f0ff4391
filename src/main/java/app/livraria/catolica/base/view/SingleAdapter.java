/*
 * Binds every row of a RecyclerView to one layout. onCreateViewHolder inflates the layout with
 * data binding, and onBindViewHolder builds a fresh item view model by reflection for that row's
 * item and binds it. The adapter reads the list it was given directly, so row count and items are
 * whatever that list holds at bind time.
 */
package app.livraria.catolica.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.BR;
import app.livraria.catolica.listener.IDataChangedListener;

import java.util.List;

/**
 * One-layout adapter. Each row gets a new item view model built through its
 * (Context, Object item, int type) constructor and bound as BR.viewModel.
 */
public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.ViewHolder> implements IDataChangedListener {

    private Context context;
    private int layout;
    private List<?> data;
    private Class<?> itemVm;

    public SingleAdapter(Context context, int layout, List<?> data, Class<?> itemVm) {
        this.context = context;
        this.layout = layout;
        this.data = data;
        this.itemVm = itemVm;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object vm;
        try {
            // A new view model is made on every bind, always with type 0. If itemVm has no public
            // (Context, Object, int) constructor, or that constructor throws, the wrapping
            // RuntimeException stops the bind.
            vm = itemVm.getConstructor(Context.class, Object.class, int.class).newInstance(context, data.get(position), 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        holder.binding.setVariable(BR.viewModel, vm);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onListDataChanged(List<?> data, boolean append) {
        // The arguments are not read. All rows are redrawn from the list held since construction,
        // so only changes made to that same list show up.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can set the variable on the binding that belongs to this row.
         */
        private ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
