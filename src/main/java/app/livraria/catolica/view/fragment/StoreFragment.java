/*
 * Shows a tabbed screen whose tab titles come from a string array resource and whose pages are
 * book-list fragments built by the inner adapter. initView sets the adapter on the pager, links
 * the tab layout to the pager so tabs and pages move together, and then restores the saved page
 * index. A page-change listener tells the hosting MainActivity which toolbar icons to show: the
 * clear-history icon on the first page and the default set on the others.
 */
package app.livraria.catolica.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragment;
import app.livraria.catolica.view.activity.MainActivity;

import com.google.android.material.tabs.TabLayout;

public class StoreFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tvTitle;
    private int curPosition;

    public static StoreFragment newInstance() {

        Bundle args = new Bundle();
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initView(View view) {
        viewPager = view.findViewById(R.id.view_pagger);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        tabLayout = view.findViewById(R.id.tab_layout);
        // setupWithViewPager builds its tabs from the adapter's getCount and getPageTitle, so the
        // adapter has to be set before this call.
        tabLayout.setupWithViewPager(viewPager);
        // curPosition is an int field, so it is 0 unless assigned, which selects the history page.
        viewPager.setCurrentItem(curPosition);
        // The listener is added after setCurrentItem, so selecting the initial page does not
        // trigger onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the history list built in getItem, so only that page shows the
                // clear-history action; the cast requires the host to be a MainActivity.
                if (position == 0) {
                    ((MainActivity) self).showIconToolbar(R.id.action_clear_history);
                } else {
                    ((MainActivity) self).showIconToolbar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected void getData() {
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * This is read when the adapter is constructed, so the fragment must already be attached;
         * its length sets the page count.
         */
        private String tabs[] = getResources().getStringArray(R.array.tab_store);

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Both pages reuse FragmentListBook: list option 6 with the histories title for page
            // 0, and list option 7 with the bookmarks title for page 1.
            if (i == 0) {
                Bundle data = new Bundle();
                data.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 6);
                data.putString("KEY_TITLE_TOOLBAR", getString(R.string.histories));
                Fragment fragment = FragmentListBook.newInstance(true);
                fragment.setArguments(data);
                return fragment;
            } else if (i == 1) {
                Bundle data = new Bundle();
                data.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 7);
                data.putString("KEY_TITLE_TOOLBAR", getString(R.string.bookmarks));
                Fragment fragment = FragmentListBook.newInstance(true);
                fragment.setArguments(data);
                return fragment;
            }
            // Any position other than 0 or 1 gets null, so getCount lines up with these cases only
            // while the tab array has two entries.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

}
