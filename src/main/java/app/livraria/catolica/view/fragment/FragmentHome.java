/*
 * Builds the home screen from three horizontal sections that getData appends to llSections in a
 * fixed order: categories, latest books, most viewed books. addSection inflates each section and
 * returns its empty RecyclerView. The matching request then fills that list with a SingleAdapter
 * when it succeeds. Sections are added before any request answers, so their order on screen never
 * depends on which response comes first. initView must set llSections before getData runs, because
 * every section is added to it.
 */
package app.livraria.catolica.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragment;
import app.livraria.catolica.base.view.SingleAdapter;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Category;
import app.livraria.catolica.model.HomeCategory;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.view.activity.ListBookActivity;
import app.livraria.catolica.viewmodel.item.ItemBookVM;
import app.livraria.catolica.viewmodel.item.ItemCategoryVM;

import java.util.ArrayList;

/**
 * Home screen: one horizontal section per HomeCategory, the categories first, then the latest and
 * the most viewed books. A book section's "view more" opens its paged list (KEY_TYPE).
 */
public class FragmentHome extends BaseFragment {
    /**
     * Container for the section views; set in initView and filled only by addSection.
     */
    private LinearLayout llSections;

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView(View view) {
        llSections = view.findViewById(R.id.ll_sections);
    }

    @Override
    protected void getData() {
        // Categories have a different row layout and view model from the book sections, so this
        // section gets its own listener instead of booksListener.
        final HomeCategory categories = newSection(HomeCategory.CATEGORY, R.string.main_categories);
        // keyType 0 hides "view more" for the categories section.
        final RecyclerView rcvCategories = addSection(categories, 0);
        RequestManager.getCategory(self, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The stored list is the one the adapter shows, so later reads of
                // categories.getListCategory() see the same rows.
                categories.setListCategory((ArrayList<Category>) response.getDataList(Category.class));
                rcvCategories.setAdapter(new SingleAdapter(self, R.layout.item_category_type_1, categories.getListCategory(), ItemCategoryVM.class));
            }

            @Override
            public void onError(String message) {
                // On failure the section keeps its title and an empty list; only a toast reports
                // the error.
                AppUtil.showToast(self, message);
            }
        });

        HomeCategory latest = newSection(HomeCategory.BOOKS, R.string.main_latest);
        // Only page "1" is shown here; the section's "view more" (keyType 2) opens the full list.
        RequestManager.getLastest(self, "1", booksListener(latest, addSection(latest, 2)));
        HomeCategory mostView = newSection(HomeCategory.BOOKS, R.string.main_most_view);
        // keyType 4 goes with this section's "view more"; the section is added before the request
        // is sent.
        RequestManager.getBookByCondition(self, 1, "1", booksListener(mostView, addSection(mostView, 4)));
    }

    private HomeCategory newSection(String type, int name) {
        HomeCategory homeCategory = new HomeCategory();
        homeCategory.setType(type);
        homeCategory.setName(getString(name));
        return homeCategory;
    }

    /**
     * Adds a titled section and returns its list; keyType 0 means the section has no "view more".
     */
    private RecyclerView addSection(final HomeCategory homeCategory, final int keyType) {
        // Inflated with attachToRoot false so it takes llSections' layout params, then added
        // explicitly once its title, click and list are set up.
        View section = LayoutInflater.from(self).inflate(R.layout.item_home_section, llSections, false);
        ((TextView) section.findViewById(R.id.tv_section_title)).setText(homeCategory.name);
        View viewMore = section.findViewById(R.id.tv_view_more);
        if (keyType == 0) {
            viewMore.setVisibility(View.GONE);
        } else {
            viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle data = new Bundle();
                    data.putInt("KEY_TYPE", keyType);
                    data.putString("KEY_TITLE_TOOLBAR", homeCategory.name);
                    AppUtil.startActivityClearTop(self, ListBookActivity.class, data);
                }
            });
        }
        RecyclerView rcvSection = section.findViewById(R.id.rcv_section);
        // Horizontal and not reversed, so the section's items scroll sideways in server order.
        rcvSection.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        llSections.addView(section);
        return rcvSection;
    }

    /**
     * Shared by both book sections: the list from a response is stored in homeCategory and handed
     * to the section's RecyclerView.
     */
    private ApiManager.CompleteListener booksListener(final HomeCategory homeCategory, final RecyclerView rcvBooks) {
        return new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                homeCategory.setListBooks((ArrayList<Book>) response.getDataList(Book.class));
                // A new adapter is set on every success, so the rows always match the latest
                // response.
                rcvBooks.setAdapter(new SingleAdapter(self, R.layout.item_book_grid_home, homeCategory.getListBooks(), ItemBookVM.class));
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(self, message);
            }
        };
    }
}
