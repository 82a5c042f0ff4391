/*
 * Shows a chapter's comments, binding each Comment object straight to an item_comment row. The
 * list is the same object CommentVM fills page by page, so the adapter never copies data; it only
 * notifies. create appends one comment and inserts a single row. onListDataChanged refreshes every
 * row after the shared list has changed.
 */
package app.livraria.catolica.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.databinding.ItemCommentBinding;
import app.livraria.catolica.listener.IDataChangedListener;
import app.livraria.catolica.model.Comment;

import java.util.List;

/**
 * Shows the comments of a chapter; the list is shared with CommentVM, which adds the pages.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> implements IDataChangedListener {

    private Context context;
    private List<Comment> comments;

    public CommentAdapter(Context context, List<?> comments) {
        this.context = context;
        // An unchecked cast: every element of the shared list must be a Comment, or
        // onBindViewHolder fails when it reads one.
        this.comments = (List<Comment>) comments;
    }

    public void create(Comment comment) {
        comments.add(comment);
        // The new item is last: with 5 comments, the add makes 6 and row 5 is inserted.
        notifyItemInserted(comments.size() - 1);
    }

    @Override
    public void onListDataChanged(List<?> data, boolean append) {
        // Both arguments are ignored. The shared list already holds the change, so a full refresh
        // covers both append and replace.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The Comment itself is the row's view model; no wrapper is made.
        holder.binding.setViewModel(comments.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The shared list must be non-null; it is read without a check.
        return comments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCommentBinding binding;

        ViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
