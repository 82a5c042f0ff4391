/*
 * Shows one page of a chapter as an image and a text block, both taken from a ChapterNomal passed
 * in the arguments. The text size comes from DataStoreManager, so each new page uses the size
 * saved at the time it is created.
 */
package app.livraria.catolica.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.livraria.catolica.R;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.ChapterNomal;
import app.livraria.catolica.util.AppUtil;

public class FragmentDetailsChapterNormalItem extends Fragment {
    public static final String CHAPTER_NORMAL = "CHAPTER_NORMAL";

    /**
     * Stores the context given in onAttach.
     */
    private Context sefl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sefl = context;
    }

    /**
     * Returns the Fragment base type, and the data travels as a Parcelable under CHAPTER_NORMAL so
     * it survives re-creation.
     */
    public static Fragment newInstance(ChapterNomal chapterNomal) {
        Fragment fragment = new FragmentDetailsChapterNormalItem();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CHAPTER_NORMAL, chapterNomal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details_chapter_normal_item, container, false);
        // If there are no arguments, the inflated layout is returned with its default content.
        Bundle args = getArguments();
        if (args != null) {
            ChapterNomal chapterNomal = args.getParcelable(CHAPTER_NORMAL);
            ImageView imv_avatar = view.findViewById(R.id.imv_avatar);
            TextView tv_chapter = view.findViewById(R.id.tv_chapter);
            AppUtil.setImage(imv_avatar, chapterNomal.getImage());
            tv_chapter.setText(chapterNomal.getContent());
            // The saved text size is read each time the view is created, so a changed setting
            // shows on pages built afterwards.
            tv_chapter.setTextSize(DataStoreManager.getTextSize());
        }
        return view;
    }
}
