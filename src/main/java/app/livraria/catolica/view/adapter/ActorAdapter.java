/*
 * Fills a RecyclerView with item_actor rows through data binding. Each bind wraps the actor at
 * that position in a new ItemActorVM and hands it to the row's binding. The list is held by
 * reference, so changes to it show after a notify call.
 */
package app.livraria.catolica.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.livraria.catolica.databinding.ItemActorBinding;
import app.livraria.catolica.model.Actor;
import app.livraria.catolica.viewmodel.item.ItemActorVM;

/**
 * The cast of a chapter, one item_actor row per actor.
 */
public class ActorAdapter extends RecyclerView.Adapter<ActorAdapter.ViewHolder> {

    private Context context;
    private List<Actor> actors;

    public ActorAdapter(Context context, List<Actor> actors) {
        this.context = context;
        this.actors = actors;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActorBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new view model on every bind, so a recycled row never keeps the previous actor's
        // model.
        holder.binding.setViewModel(new ItemActorVM(context, actors.get(position)));
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the old actor.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The list must not be null; it is read without a check.
        return actors.size();
    }

    /**
     * Keeps the binding so rows are not looked up again on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActorBinding binding;

        ViewHolder(ItemActorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
