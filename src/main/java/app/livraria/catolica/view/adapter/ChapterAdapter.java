/*
 * Binds chapters to item_chapter rows. It shows the Continue button only when the chapter has a
 * saved reading position. Taps go to the listener given through setIOnItemClick, with the row's
 * position and a flag telling Read from Continue.
 */
package app.livraria.catolica.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.livraria.catolica.R;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.util.AppUtil;

/**
 * One chapter a page: image, title, description, "Read" (flag 1) and, when a reading position
 * was saved for the chapter, "Continue" (flag 2).
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    private Context context;
    private List<Chapter> listChapter;
    /**
     * Must be set before a button is tapped, because the click handlers call it directly.
     */
    private IOnItemClick iOnItemClick;

    public ChapterAdapter(Context context, List<Chapter> listChapter) {
        this.context = context;
        this.listChapter = listChapter;
    }

    public void setIOnItemClick(IOnItemClick iOnItemClick) {
        this.iOnItemClick = iOnItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Chapter chapter = listChapter.get(position);
        AppUtil.setImage(holder.imvChapter, chapter.getImage());
        holder.tvTitle.setText(chapter.getTitle());
        // The description is HTML and is shown as styled text.
        holder.tvDescription.setText(Html.fromHtml(chapter.getDescription()));
        // Saved progress is checked per type. An epub counts as saved when a FolioReader locator
        // is stored (non-null). Other types store an index string, where "-1" means none. For
        // example, "4" shows Continue and "-1" hides it.
        boolean isSaved = chapter.getType().equals("epub") ? DataStoreManager.getLastReadLocator(chapter) != null
                : !DataStoreManager.getIndexChapter(context, chapter).equals("-1");
        // Set in both directions, because recycled holders keep the visibility from their last
        // chapter.
        holder.btnContinue.setVisibility(isSaved ? View.VISIBLE : View.GONE);
        holder.btnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so rows moved after binding report their
                // current index. It can be RecyclerView.NO_POSITION (-1) while the layout is
                // changing.
                iOnItemClick.onClick(holder.getAdapterPosition(), 1);
            }
        });
        holder.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClick.onClick(holder.getAdapterPosition(), 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return listChapter == null ? 0 : listChapter.size();
    }

    /**
     * pos is the adapter position. flag is 1 for Read and 2 for Continue.
     */
    public interface IOnItemClick {
        void onClick(int pos, int flag);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imvChapter;
        TextView tvTitle;
        TextView tvDescription;
        Button btnRead;
        Button btnContinue;

        ViewHolder(View itemView) {
            super(itemView);
            imvChapter = itemView.findViewById(R.id.imv_chapter);
            tvTitle = itemView.findViewById(R.id.tv_chapter_title);
            tvDescription = itemView.findViewById(R.id.tv_chapter_description);
            btnRead = itemView.findViewById(R.id.btn_read);
            btnContinue = itemView.findViewById(R.id.btn_continue);
        }
    }
}
