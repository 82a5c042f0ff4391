/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object,
 * and answers the reverse lookups the data-binding runtime asks for. getDataBinder first maps the
 * resource id to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the exact string that layout expects before it builds the binding.
 * getLayoutId goes from a tag string back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a bindable variable id into its name through InnerBrLookup. The
 * constants, both lookup tables and the switch describe the same 21 layouts and must be edited
 * together.
 */
package app.livraria.catolica;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.databinding.ActivityLoginBindingImpl;
import app.livraria.catolica.databinding.BaseListBindingImpl;
import app.livraria.catolica.databinding.FragmentAboutBindingImpl;
import app.livraria.catolica.databinding.FragmentChapterBindingImpl;
import app.livraria.catolica.databinding.FragmentDetailsChapterBindingImpl;
import app.livraria.catolica.databinding.FragmentDetailsChapterMp3BindingImpl;
import app.livraria.catolica.databinding.FragmentDetailsChapterNormalBindingImpl;
import app.livraria.catolica.databinding.FragmentDetailsChapterPdfBindingImpl;
import app.livraria.catolica.databinding.FragmentDetailsChapterVideoBindingImpl;
import app.livraria.catolica.databinding.FragmentFeedbackBindingImpl;
import app.livraria.catolica.databinding.FragmentSearchBindingImpl;
import app.livraria.catolica.databinding.FragmentSettingsBindingImpl;
import app.livraria.catolica.databinding.ItemActorBindingImpl;
import app.livraria.catolica.databinding.ItemBookGridAllBindingImpl;
import app.livraria.catolica.databinding.ItemBookGridHomeBindingImpl;
import app.livraria.catolica.databinding.ItemBookListBindingImpl;
import app.livraria.catolica.databinding.ItemCategoryType1BindingImpl;
import app.livraria.catolica.databinding.ItemChapterBookmarkBindingImpl;
import app.livraria.catolica.databinding.ItemChapterDownloadBindingImpl;
import app.livraria.catolica.databinding.ItemCommentBindingImpl;
import app.livraria.catolica.databinding.ItemDetailsChapterNormalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 21 and each is distinct. None is 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as a layout this
   * mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  /**
   * The numbers follow the order of the puts in the static block, not the order of these
   * declarations, so _base_list gets 1 and activity_login gets 2.
   */
  private static final int LAYOUT_BASELIST = 1;

  private static final int LAYOUT_FRAGMENTABOUT = 3;

  private static final int LAYOUT_FRAGMENTCHAPTER = 4;

  private static final int LAYOUT_FRAGMENTDETAILSCHAPTER = 5;

  private static final int LAYOUT_FRAGMENTDETAILSCHAPTERMP3 = 6;

  private static final int LAYOUT_FRAGMENTDETAILSCHAPTERNORMAL = 7;

  private static final int LAYOUT_FRAGMENTDETAILSCHAPTERPDF = 8;

  private static final int LAYOUT_FRAGMENTDETAILSCHAPTERVIDEO = 9;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 10;

  private static final int LAYOUT_FRAGMENTSEARCH = 11;

  private static final int LAYOUT_FRAGMENTSETTINGS = 12;

  private static final int LAYOUT_ITEMACTOR = 13;

  private static final int LAYOUT_ITEMBOOKGRIDALL = 14;

  private static final int LAYOUT_ITEMBOOKGRIDHOME = 15;

  private static final int LAYOUT_ITEMBOOKLIST = 16;

  private static final int LAYOUT_ITEMCATEGORYTYPE1 = 17;

  private static final int LAYOUT_ITEMCHAPTERBOOKMARK = 18;

  private static final int LAYOUT_ITEMCHAPTERDOWNLOAD = 19;

  private static final int LAYOUT_ITEMCOMMENT = 20;

  /**
   * This is the highest code. A new layout would take 22 and needs a constant here, an entry in
   * both lookup tables and a case in getDataBinder.
   */
  private static final int LAYOUT_ITEMDETAILSCHAPTERNORMAL = 21;

  /**
   * The key is the R.layout resource id and the value is the local code. The initial capacity of
   * 21 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // The static block fills the table once, when the class loads, before any getDataBinder call
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._base_list, LAYOUT_BASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter, LAYOUT_FRAGMENTCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_chapter, LAYOUT_FRAGMENTDETAILSCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_chapter_mp3, LAYOUT_FRAGMENTDETAILSCHAPTERMP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_chapter_normal, LAYOUT_FRAGMENTDETAILSCHAPTERNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_chapter_pdf, LAYOUT_FRAGMENTDETAILSCHAPTERPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_chapter_video, LAYOUT_FRAGMENTDETAILSCHAPTERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_actor, LAYOUT_ITEMACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_grid_all, LAYOUT_ITEMBOOKGRIDALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_grid_home, LAYOUT_ITEMBOOKGRIDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_list, LAYOUT_ITEMBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_type_1, LAYOUT_ITEMCATEGORYTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_bookmark, LAYOUT_ITEMCHAPTERBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_download, LAYOUT_ITEMCHAPTERDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_chapter_normal, LAYOUT_ITEMDETAILSCHAPTERNORMAL);
  }

  /**
   * Returns null without touching the view when layoutId is not one of these layouts. Throws when
   * the view's tag is missing or does not match. Otherwise it returns a new binding on each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_search yields 11 and selects the fragment_search case, while
    // an id that is not in the table yields 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is found, so views from unknown layouts never need a
      // tag.
      final Object tag = view.getTag();
      // For a known layout, a missing tag throws instead of returning null, so a caller cannot
      // mistake it for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local code from 1 to 21 has a case, so once the id is found the method either
      // returns a binding or throws and never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_BASELIST: {
          // equals is called on the string literal, so a tag of any type is accepted here. A tag
          // that is not a String simply fails the match and throws below.
          if("layout/_base_list_0".equals(tag)) {
            return new BaseListBindingImpl(component, view);
          }
          // The message names the expected layout and shows the received tag; for example, a view
          // tagged layout/activity_login_0 passed with R.layout._base_list reports that tag here.
          throw new IllegalArgumentException("The tag for _base_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAPTER: {
          if("layout/fragment_chapter_0".equals(tag)) {
            return new FragmentChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSCHAPTER: {
          // The tag is compared as a whole string, so a view tagged
          // layout/fragment_details_chapter_mp3_0 does not satisfy this case even though its name
          // begins the same way.
          if("layout/fragment_details_chapter_0".equals(tag)) {
            return new FragmentDetailsChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSCHAPTERMP3: {
          if("layout/fragment_details_chapter_mp3_0".equals(tag)) {
            return new FragmentDetailsChapterMp3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_chapter_mp3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSCHAPTERNORMAL: {
          if("layout/fragment_details_chapter_normal_0".equals(tag)) {
            return new FragmentDetailsChapterNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_chapter_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSCHAPTERPDF: {
          if("layout/fragment_details_chapter_pdf_0".equals(tag)) {
            return new FragmentDetailsChapterPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_chapter_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSCHAPTERVIDEO: {
          if("layout/fragment_details_chapter_video_0".equals(tag)) {
            return new FragmentDetailsChapterVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_chapter_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTOR: {
          if("layout/item_actor_0".equals(tag)) {
            return new ItemActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKGRIDALL: {
          if("layout/item_book_grid_all_0".equals(tag)) {
            return new ItemBookGridAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_grid_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKGRIDHOME: {
          if("layout/item_book_grid_home_0".equals(tag)) {
            return new ItemBookGridHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_grid_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKLIST: {
          if("layout/item_book_list_0".equals(tag)) {
            return new ItemBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTYPE1: {
          if("layout/item_category_type_1_0".equals(tag)) {
            return new ItemCategoryType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_type_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERBOOKMARK: {
          if("layout/item_chapter_bookmark_0".equals(tag)) {
            return new ItemChapterBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERDOWNLOAD: {
          if("layout/item_chapter_download_0".equals(tag)) {
            return new ItemChapterDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSCHAPTERNORMAL: {
          if("layout/item_details_chapter_normal_0".equals(tag)) {
            return new ItemDetailsChapterNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_chapter_normal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every nonzero code returns or throws inside
    // the switch.
    return null;
  }

  /**
   * For a layout with several root views, a null or empty array returns null, and only views[0]
   * supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view method, and unknown ids skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout still throws when the first view has no tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a known id with a tagged first view also ends at return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Works in reverse of the tag check in getDataBinder: an exact tag such as
   * "layout/item_comment_0" returns R.layout.item_comment.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, so a caller cannot tell them apart from the
    // result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a missing entry directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a bindable variable name by its id; for example, 2 gives "listType", and an id with
   * no entry gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call. The list holds a fresh instance of the library's
   * base-adapters mapper as the only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * It is a nested holder class, so its table is filled on the first use of sKeys rather than when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The keys and names mirror the BR constants 0, 1 and 2, so a new BR field needs a matching
     * entry here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "listType");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Also a holder that is filled on first use; within this class, only getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is the same tag string that getDataBinder compares against, paired with the
     * resource id that keys INTERNAL_LAYOUT_ID_LOOKUP, so both tables must list the same 21
     * layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/_base_list_0", R.layout._base_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_chapter_0", R.layout.fragment_chapter);
      sKeys.put("layout/fragment_details_chapter_0", R.layout.fragment_details_chapter);
      sKeys.put("layout/fragment_details_chapter_mp3_0", R.layout.fragment_details_chapter_mp3);
      sKeys.put("layout/fragment_details_chapter_normal_0", R.layout.fragment_details_chapter_normal);
      sKeys.put("layout/fragment_details_chapter_pdf_0", R.layout.fragment_details_chapter_pdf);
      sKeys.put("layout/fragment_details_chapter_video_0", R.layout.fragment_details_chapter_video);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_actor_0", R.layout.item_actor);
      sKeys.put("layout/item_book_grid_all_0", R.layout.item_book_grid_all);
      sKeys.put("layout/item_book_grid_home_0", R.layout.item_book_grid_home);
      sKeys.put("layout/item_book_list_0", R.layout.item_book_list);
      sKeys.put("layout/item_category_type_1_0", R.layout.item_category_type_1);
      sKeys.put("layout/item_chapter_bookmark_0", R.layout.item_chapter_bookmark);
      sKeys.put("layout/item_chapter_download_0", R.layout.item_chapter_download);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_details_chapter_normal_0", R.layout.item_details_chapter_normal);
    }
  }
}
