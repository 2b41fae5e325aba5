/*
 * Maps layout resource ids to data-binding objects for fifty layouts. A static block fills the
 * layoutIds table once, when the class loads, turning each LayoutIds value into a local code from
 * 1 to 50. getDataBinder looks that code up, checks that the root view's tag names the same
 * layout, and builds the binding class paired with it. Ids missing from the table give null.
 * collectDependencies returns one further mapper, from the androidx base adapters library. The
 * View[] variant only checks the first tag and returns null.
 */
package movie.mov.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import app.binding.CardFrameBindingImpl;
import app.binding.CardImageTextBindingImpl;
import app.binding.CardItemBindingImpl;
import app.binding.CardLinearBindingImpl;
import app.binding.CardTextBindingImpl;
import app.binding.ContainerBindingImpl;
import app.binding.FragmentLoginEmailBinding;
import app.binding.FragmentNaviHomeAnimeBinding;
import app.binding.FragmentNaviHomeBinding;
import app.binding.FragmentNaviHomeHotBinding;
import app.binding.FragmentNaviHomeMovieBinding;
import app.binding.FragmentNaviHomeSeriesBinding;
import app.binding.FragmentRecoverEmailBinding;
import app.binding.FragmentRecoverVerificationCodeBinding;
import app.binding.FragmentRegisterEmailBinding;
import app.binding.FragmentRegisterVerificationCodeBinding;
import app.binding.FragmentResetPasswordBinding;
import app.binding.FragmentSignAuthBinding;
import app.binding.FragmentSignNameBinding;
import app.binding.FrameRecyclerBindingImpl;
import app.binding.HeaderDramaDetailBinding;
import app.binding.HeaderNaviHomeAnimeBinding;
import app.binding.HotFragmentBindingImpl;
import app.binding.ItemNaviAnimeComingSoonBinding;
import app.binding.ItemNaviAnimeLatestBinding;
import app.binding.ItemNaviDramaComingSoonBinding;
import app.binding.ItemNaviDramaHistoryBinding;
import app.binding.ItemNaviDramaNewWorksBinding;
import app.binding.ItemNaviHomeAnimePopularBinding;
import app.binding.ItemNaviHomeAnimeRecommendBinding;
import app.binding.ItemNaviHomeAnimeRecommendItemBinding;
import app.binding.ItemNaviHomeCategoryItemBinding;
import app.binding.ItemNaviHomeDramaTagBinding;
import app.binding.ItemNaviHomeHotDramaBinding;
import app.binding.ItemNaviHomeHotRecommendBinding;
import app.binding.ItemNaviHomeHotRecommendItemBinding;
import app.binding.ItemNaviHomeMovieDramaBinding;
import app.binding.ItemNaviHomeMoviePopularBinding;
import app.binding.ItemNaviHomeMovieRecommendBinding;
import app.binding.ItemNaviHomeMovieRecommendItemBinding;
import app.binding.ItemNaviHomeSeriesRecommendBinding;
import app.binding.ItemNaviHomeSeriesRecommendItemBinding;
import app.binding.ItemNaviMovieComingSoonBinding;
import app.binding.ItemNaviMovieLatestBinding;
import app.binding.ItemNaviSeriesComingSoonBinding;
import app.binding.ListSectionBindingImpl;
import app.binding.MovieListBindingImpl;
import app.binding.PlayerBindingImpl;
import app.binding.PosterCardBindingImpl;
import app.binding.SeriesBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper and overrides collectDependencies and both
 * getDataBinder overloads; the only lookup state is the static table below, shared by every
 * instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Key is a LayoutIds resource id, value is one of the LAYOUT_ constants 1 to 50. The starting
   * capacity of 50 equals the number of puts in the static block. This line sits above the static
   * block, and Java runs static initializers in source order, so the array exists before the block
   * writes into it; moving the block above this declaration would make the puts hit a null field.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(50);

  /**
   * Builds a new one-element list on each call, naming the androidx base adapters mapper as the
   * single mapper this one depends on.
   */
  @Override
  public List collectDependencies() {
    ArrayList result = new ArrayList(1);
    // Fully qualified because that class has the same simple name as the class declared here; an
    // import of it would clash with this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout in two checks: the resource id must be in
   * layoutIds, and the view's tag must equal the exact layout string for that entry. An unknown id
   * returns null without touching the tag. A known id with a null tag throws RuntimeException, and
   * a known id with any other tag throws IllegalArgumentException. The component is handed
   * unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. Example:
    // LayoutIds.fragment_navi_home was put with value 5, so it yields 5, while a resource id left
    // out of the static block yields 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The constants start at 1, so 0 can only mean a miss; for that reason no LAYOUT_ constant may
    // be 0 or negative, or its layout would be treated as unknown.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known, so layouts outside this table never need a tag.
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error, not a miss; the method does not fall back to
      // null here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each value 1 to 50 put in layoutIds has a case below, and each case either returns a
      // binding or throws, so for a known id control never leaves the switch normally. Example: id
      // 5 reaches LAYOUT_FRAGMENTNAVIHOME, the tag "layout/fragment_navi_home_0" passes equals,
      // and a new FragmentNaviHomeBinding is returned; any other tag string throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FOOTERDRAMADETAIL: {
          // The literal is the receiver of equals, so a tag that is not a String just fails the
          // match and reaches the throw below instead of raising ClassCastException.
          if ("layout/footer_drama_detail_0".equals(tag)) {
            // The class built here does not share the layout's name; the pairing is set by this
            // case, so giving a layout a different binding means editing its case.
            return new ListSectionBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // was found on the view.
          throw new IllegalArgumentException("The tag for footer_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMADETAIL: {
          if ("layout/fragment_drama_detail_0".equals(tag)) {
            // fragment_drama_detail and fragment_drama_video are paired with
            // FrameRecyclerBindingImpl and PlayerBindingImpl, again by case rather than by name.
            return new FrameRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMAVIDEO: {
          if ("layout/fragment_drama_video_0".equals(tag)) {
            return new PlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINEMIAL: {
          // The tag string must match the layout name exactly, including its spelling
          // fragment_login_emial, which is also the LayoutIds field used in the static block;
          // renaming the layout means changing the literal, the message and the put together.
          if ("layout/fragment_login_emial_0".equals(tag)) {
            return new FragmentLoginEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_emial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIHOME: {
          if ("layout/fragment_navi_home_0".equals(tag)) {
            return new FragmentNaviHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navi_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIHOMEANIME: {
          if ("layout/fragment_navi_home_anime_0".equals(tag)) {
            return new FragmentNaviHomeAnimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navi_home_anime is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIHOMEHOT: {
          if ("layout/fragment_navi_home_hot_0".equals(tag)) {
            return new FragmentNaviHomeHotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navi_home_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIHOMEMOVIE: {
          if ("layout/fragment_navi_home_movie_0".equals(tag)) {
            return new FragmentNaviHomeMovieBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navi_home_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIHOMESERIES: {
          if ("layout/fragment_navi_home_series_0".equals(tag)) {
            return new FragmentNaviHomeSeriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navi_home_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVEREMIAL: {
          // Same rule as the login case: the literal keeps the fragment_recover_emial spelling so
          // it equals the tag written for that layout.
          if ("layout/fragment_recover_emial_0".equals(tag)) {
            return new FragmentRecoverEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_emial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERVERIFICATIONCODE: {
          if ("layout/fragment_recover_verification_code_0".equals(tag)) {
            return new FragmentRecoverVerificationCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTEREMIAL: {
          // fragment_register_emial follows the same spelling rule; the binding built is
          // FragmentRegisterEmailBinding.
          if ("layout/fragment_register_emial_0".equals(tag)) {
            return new FragmentRegisterEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_emial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERVERIFICATIONCODE: {
          if ("layout/fragment_register_verification_code_0".equals(tag)) {
            return new FragmentRegisterVerificationCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNAUTH: {
          if ("layout/fragment_sign_auth_0".equals(tag)) {
            return new FragmentSignAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNNAME: {
          if ("layout/fragment_sign_name_0".equals(tag)) {
            return new FragmentSignNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_name is invalid. Received: " + tag);
        }
        // Codes 17 to 21 are the five header layouts; each builds its own binding from the single
        // root view.
        case  LAYOUT_HEADERDRAMADETAIL: {
          if ("layout/header_drama_detail_0".equals(tag)) {
            return new HeaderDramaDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNAVIHOMEANIME: {
          if ("layout/header_navi_home_anime_0".equals(tag)) {
            return new HeaderNaviHomeAnimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_navi_home_anime is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNAVIHOMEHOT: {
          if ("layout/header_navi_home_hot_0".equals(tag)) {
            // header_navi_home_hot is paired with HotFragmentBindingImpl; the binding class name
            // does not follow the layout name, so look up the pairing here.
            return new HotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_navi_home_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNAVIHOMEMOVIE: {
          if ("layout/header_navi_home_movie_0".equals(tag)) {
            // Here header_navi_home_movie builds SeriesBindingImpl, and the next case pairs
            // header_navi_home_series with MovieListBindingImpl; these pairings are as written in
            // the code.
            return new SeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_navi_home_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNAVIHOMESERIES: {
          if ("layout/header_navi_home_series_0".equals(tag)) {
            return new MovieListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_navi_home_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIANIMECOMINGSOON: {
          // From code 22 on, every case handles an item layout; the checks are the same as for
          // fragments and headers.
          if ("layout/item_navi_anime_coming_soon_0".equals(tag)) {
            return new ItemNaviAnimeComingSoonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_anime_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIANIMELATEST: {
          if ("layout/item_navi_anime_latest_0".equals(tag)) {
            return new ItemNaviAnimeLatestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_anime_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIDRAMACOMINGSOON: {
          if ("layout/item_navi_drama_coming_soon_0".equals(tag)) {
            return new ItemNaviDramaComingSoonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_drama_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIDRAMAHISTORY: {
          if ("layout/item_navi_drama_history_0".equals(tag)) {
            return new ItemNaviDramaHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_drama_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIDRAMANEWWORKS: {
          if ("layout/item_navi_drama_new_works_0".equals(tag)) {
            return new ItemNaviDramaNewWorksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_drama_new_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIDRAMARANKING: {
          if ("layout/item_navi_drama_ranking_0".equals(tag)) {
            // item_navi_drama_ranking is paired with CardFrameBindingImpl.
            return new CardFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_drama_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEANIMECATEGORYITEM: {
          if ("layout/item_navi_home_anime_category_item_0".equals(tag)) {
            // The anime category and anime drama items build CardImageTextBindingImpl and
            // CardLinearBindingImpl.
            return new CardImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_anime_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEANIMEDRAMA: {
          if ("layout/item_navi_home_anime_drama_0".equals(tag)) {
            return new CardLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_anime_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEANIMEPOPULAR: {
          if ("layout/item_navi_home_anime_popular_0".equals(tag)) {
            return new ItemNaviHomeAnimePopularBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_anime_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEANIMERECOMMEND: {
          if ("layout/item_navi_home_anime_recommend_0".equals(tag)) {
            return new ItemNaviHomeAnimeRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_anime_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEANIMERECOMMENDITEM: {
          if ("layout/item_navi_home_anime_recommend_item_0".equals(tag)) {
            return new ItemNaviHomeAnimeRecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_anime_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMECATEGORYITEM: {
          if ("layout/item_navi_home_category_item_0".equals(tag)) {
            return new ItemNaviHomeCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEDRAMATAG: {
          if ("layout/item_navi_home_drama_tag_0".equals(tag)) {
            return new ItemNaviHomeDramaTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_drama_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEHOTDRAMA: {
          if ("layout/item_navi_home_hot_drama_0".equals(tag)) {
            return new ItemNaviHomeHotDramaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_hot_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEHOTRECOMMEND: {
          if ("layout/item_navi_home_hot_recommend_0".equals(tag)) {
            return new ItemNaviHomeHotRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEHOTRECOMMENDITEM: {
          if ("layout/item_navi_home_hot_recommend_item_0".equals(tag)) {
            return new ItemNaviHomeHotRecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_hot_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEMOVIEDRAMA: {
          if ("layout/item_navi_home_movie_drama_0".equals(tag)) {
            return new ItemNaviHomeMovieDramaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_movie_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEMOVIEPOPULAR: {
          if ("layout/item_navi_home_movie_popular_0".equals(tag)) {
            return new ItemNaviHomeMoviePopularBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_movie_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEMOVIERECOMMEND: {
          if ("layout/item_navi_home_movie_recommend_0".equals(tag)) {
            return new ItemNaviHomeMovieRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_movie_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMEMOVIERECOMMENDITEM: {
          if ("layout/item_navi_home_movie_recommend_item_0".equals(tag)) {
            return new ItemNaviHomeMovieRecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_movie_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMESERIESCATEGORYITEM: {
          if ("layout/item_navi_home_series_category_item_0".equals(tag)) {
            // The series category, drama and popular items build PosterCardBindingImpl,
            // CardItemBindingImpl and ContainerBindingImpl in turn.
            return new PosterCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_series_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMESERIESDRAMA: {
          if ("layout/item_navi_home_series_drama_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_series_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMESERIESPOPULAR: {
          if ("layout/item_navi_home_series_popular_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_series_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMESERIESRECOMMEND: {
          if ("layout/item_navi_home_series_recommend_0".equals(tag)) {
            return new ItemNaviHomeSeriesRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_series_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIHOMESERIESRECOMMENDITEM: {
          if ("layout/item_navi_home_series_recommend_item_0".equals(tag)) {
            return new ItemNaviHomeSeriesRecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_home_series_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIMOVIECOMINGSOON: {
          if ("layout/item_navi_movie_coming_soon_0".equals(tag)) {
            return new ItemNaviMovieComingSoonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_movie_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIMOVIELATEST: {
          if ("layout/item_navi_movie_latest_0".equals(tag)) {
            return new ItemNaviMovieLatestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_movie_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVISERIESCOMINGSOON: {
          if ("layout/item_navi_series_coming_soon_0".equals(tag)) {
            return new ItemNaviSeriesComingSoonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_series_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVISERIESLATEST: {
          // Last case, code 50. Adding a layout takes three edits that must agree: a new constant
          // such as 51, a put in the static block, and a case here. Without the put the case is
          // never reached, and without the case a known id with any tag falls out of the switch to
          // return null.
          if ("layout/item_navi_series_latest_0".equals(tag)) {
            return new CardTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navi_series_latest is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case returns or throws; null tells the
    // caller this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-root variant: returns null for a null or empty array and for an id outside the table.
   * For a known id it reads the first view's tag and throws if that is null; with a tag present it
   * still returns null, as no branch here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that reaches this line returns null, whatever the tag holds.
    return null;
  }

  /**
   * Local codes for the switch. Any distinct positive values would work; they are numbered 1 to 50
   * in the order of the static block, which is alphabetical by layout name. They are compile-time
   * constants, so the case labels may use them, and 0 stays free as the miss value of
   * SparseIntArray.
   */
  private static final int LAYOUT_FOOTERDRAMADETAIL = 1;

  private static final int LAYOUT_FRAGMENTDRAMADETAIL = 2;

  private static final int LAYOUT_FRAGMENTDRAMAVIDEO = 3;

  private static final int LAYOUT_FRAGMENTLOGINEMIAL = 4;

  private static final int LAYOUT_FRAGMENTNAVIHOME = 5;

  private static final int LAYOUT_FRAGMENTNAVIHOMEANIME = 6;

  private static final int LAYOUT_FRAGMENTNAVIHOMEHOT = 7;

  private static final int LAYOUT_FRAGMENTNAVIHOMEMOVIE = 8;

  private static final int LAYOUT_FRAGMENTNAVIHOMESERIES = 9;

  private static final int LAYOUT_FRAGMENTRECOVEREMIAL = 10;

  private static final int LAYOUT_FRAGMENTRECOVERVERIFICATIONCODE = 11;

  private static final int LAYOUT_FRAGMENTREGISTEREMIAL = 12;

  private static final int LAYOUT_FRAGMENTREGISTERVERIFICATIONCODE = 13;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 14;

  private static final int LAYOUT_FRAGMENTSIGNAUTH = 15;

  private static final int LAYOUT_FRAGMENTSIGNNAME = 16;

  /**
   * Codes 17 to 21 belong to the header layouts.
   */
  private static final int LAYOUT_HEADERDRAMADETAIL = 17;

  private static final int LAYOUT_HEADERNAVIHOMEANIME = 18;

  private static final int LAYOUT_HEADERNAVIHOMEHOT = 19;

  private static final int LAYOUT_HEADERNAVIHOMEMOVIE = 20;

  private static final int LAYOUT_HEADERNAVIHOMESERIES = 21;

  /**
   * Codes 22 to 50 belong to the item layouts.
   */
  private static final int LAYOUT_ITEMNAVIANIMECOMINGSOON = 22;

  private static final int LAYOUT_ITEMNAVIANIMELATEST = 23;

  private static final int LAYOUT_ITEMNAVIDRAMACOMINGSOON = 24;

  private static final int LAYOUT_ITEMNAVIDRAMAHISTORY = 25;

  private static final int LAYOUT_ITEMNAVIDRAMANEWWORKS = 26;

  private static final int LAYOUT_ITEMNAVIDRAMARANKING = 27;

  private static final int LAYOUT_ITEMNAVIHOMEANIMECATEGORYITEM = 28;

  private static final int LAYOUT_ITEMNAVIHOMEANIMEDRAMA = 29;

  private static final int LAYOUT_ITEMNAVIHOMEANIMEPOPULAR = 30;

  private static final int LAYOUT_ITEMNAVIHOMEANIMERECOMMEND = 31;

  private static final int LAYOUT_ITEMNAVIHOMEANIMERECOMMENDITEM = 32;

  private static final int LAYOUT_ITEMNAVIHOMECATEGORYITEM = 33;

  private static final int LAYOUT_ITEMNAVIHOMEDRAMATAG = 34;

  private static final int LAYOUT_ITEMNAVIHOMEHOTDRAMA = 35;

  private static final int LAYOUT_ITEMNAVIHOMEHOTRECOMMEND = 36;

  private static final int LAYOUT_ITEMNAVIHOMEHOTRECOMMENDITEM = 37;

  private static final int LAYOUT_ITEMNAVIHOMEMOVIEDRAMA = 38;

  private static final int LAYOUT_ITEMNAVIHOMEMOVIEPOPULAR = 39;

  private static final int LAYOUT_ITEMNAVIHOMEMOVIERECOMMEND = 40;

  private static final int LAYOUT_ITEMNAVIHOMEMOVIERECOMMENDITEM = 41;

  private static final int LAYOUT_ITEMNAVIHOMESERIESCATEGORYITEM = 42;

  private static final int LAYOUT_ITEMNAVIHOMESERIESDRAMA = 43;

  private static final int LAYOUT_ITEMNAVIHOMESERIESPOPULAR = 44;

  private static final int LAYOUT_ITEMNAVIHOMESERIESRECOMMEND = 45;

  private static final int LAYOUT_ITEMNAVIHOMESERIESRECOMMENDITEM = 46;

  private static final int LAYOUT_ITEMNAVIMOVIECOMINGSOON = 47;

  private static final int LAYOUT_ITEMNAVIMOVIELATEST = 48;

  private static final int LAYOUT_ITEMNAVISERIESCOMINGSOON = 49;

  /**
   * Highest code in use. The capacity of 50 given to layoutIds is only a starting size, so a 51st
   * entry still fits; the array grows on put.
   */
  private static final int LAYOUT_ITEMNAVISERIESLATEST = 50;

  static {
    // Runs once, when the class is initialized, so the table is full before any method can read
    // it. Each put pairs a LayoutIds value with its local code. A layout left out here is unknown
    // to both getDataBinder overloads even if its case exists. If two LayoutIds values were equal,
    // the later put would replace the earlier one, and the first layout could no longer be
    // reached.
    layoutIds.put(LayoutIds.footer_drama_detail, LAYOUT_FOOTERDRAMADETAIL);
    layoutIds.put(LayoutIds.fragment_drama_detail, LAYOUT_FRAGMENTDRAMADETAIL);
    layoutIds.put(LayoutIds.fragment_drama_video, LAYOUT_FRAGMENTDRAMAVIDEO);
    layoutIds.put(LayoutIds.fragment_login_emial, LAYOUT_FRAGMENTLOGINEMIAL);
    layoutIds.put(LayoutIds.fragment_navi_home, LAYOUT_FRAGMENTNAVIHOME);
    layoutIds.put(LayoutIds.fragment_navi_home_anime, LAYOUT_FRAGMENTNAVIHOMEANIME);
    layoutIds.put(LayoutIds.fragment_navi_home_hot, LAYOUT_FRAGMENTNAVIHOMEHOT);
    layoutIds.put(LayoutIds.fragment_navi_home_movie, LAYOUT_FRAGMENTNAVIHOMEMOVIE);
    layoutIds.put(LayoutIds.fragment_navi_home_series, LAYOUT_FRAGMENTNAVIHOMESERIES);
    layoutIds.put(LayoutIds.fragment_recover_emial, LAYOUT_FRAGMENTRECOVEREMIAL);
    layoutIds.put(LayoutIds.fragment_recover_verification_code, LAYOUT_FRAGMENTRECOVERVERIFICATIONCODE);
    layoutIds.put(LayoutIds.fragment_register_emial, LAYOUT_FRAGMENTREGISTEREMIAL);
    layoutIds.put(LayoutIds.fragment_register_verification_code, LAYOUT_FRAGMENTREGISTERVERIFICATIONCODE);
    layoutIds.put(LayoutIds.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    layoutIds.put(LayoutIds.fragment_sign_auth, LAYOUT_FRAGMENTSIGNAUTH);
    layoutIds.put(LayoutIds.fragment_sign_name, LAYOUT_FRAGMENTSIGNNAME);
    layoutIds.put(LayoutIds.header_drama_detail, LAYOUT_HEADERDRAMADETAIL);
    layoutIds.put(LayoutIds.header_navi_home_anime, LAYOUT_HEADERNAVIHOMEANIME);
    layoutIds.put(LayoutIds.header_navi_home_hot, LAYOUT_HEADERNAVIHOMEHOT);
    layoutIds.put(LayoutIds.header_navi_home_movie, LAYOUT_HEADERNAVIHOMEMOVIE);
    layoutIds.put(LayoutIds.header_navi_home_series, LAYOUT_HEADERNAVIHOMESERIES);
    layoutIds.put(LayoutIds.item_navi_anime_coming_soon, LAYOUT_ITEMNAVIANIMECOMINGSOON);
    layoutIds.put(LayoutIds.item_navi_anime_latest, LAYOUT_ITEMNAVIANIMELATEST);
    layoutIds.put(LayoutIds.item_navi_drama_coming_soon, LAYOUT_ITEMNAVIDRAMACOMINGSOON);
    layoutIds.put(LayoutIds.item_navi_drama_history, LAYOUT_ITEMNAVIDRAMAHISTORY);
    layoutIds.put(LayoutIds.item_navi_drama_new_works, LAYOUT_ITEMNAVIDRAMANEWWORKS);
    layoutIds.put(LayoutIds.item_navi_drama_ranking, LAYOUT_ITEMNAVIDRAMARANKING);
    layoutIds.put(LayoutIds.item_navi_home_anime_category_item, LAYOUT_ITEMNAVIHOMEANIMECATEGORYITEM);
    layoutIds.put(LayoutIds.item_navi_home_anime_drama, LAYOUT_ITEMNAVIHOMEANIMEDRAMA);
    layoutIds.put(LayoutIds.item_navi_home_anime_popular, LAYOUT_ITEMNAVIHOMEANIMEPOPULAR);
    layoutIds.put(LayoutIds.item_navi_home_anime_recommend, LAYOUT_ITEMNAVIHOMEANIMERECOMMEND);
    layoutIds.put(LayoutIds.item_navi_home_anime_recommend_item, LAYOUT_ITEMNAVIHOMEANIMERECOMMENDITEM);
    layoutIds.put(LayoutIds.item_navi_home_category_item, LAYOUT_ITEMNAVIHOMECATEGORYITEM);
    layoutIds.put(LayoutIds.item_navi_home_drama_tag, LAYOUT_ITEMNAVIHOMEDRAMATAG);
    layoutIds.put(LayoutIds.item_navi_home_hot_drama, LAYOUT_ITEMNAVIHOMEHOTDRAMA);
    layoutIds.put(LayoutIds.item_navi_home_hot_recommend, LAYOUT_ITEMNAVIHOMEHOTRECOMMEND);
    layoutIds.put(LayoutIds.item_navi_home_hot_recommend_item, LAYOUT_ITEMNAVIHOMEHOTRECOMMENDITEM);
    layoutIds.put(LayoutIds.item_navi_home_movie_drama, LAYOUT_ITEMNAVIHOMEMOVIEDRAMA);
    layoutIds.put(LayoutIds.item_navi_home_movie_popular, LAYOUT_ITEMNAVIHOMEMOVIEPOPULAR);
    layoutIds.put(LayoutIds.item_navi_home_movie_recommend, LAYOUT_ITEMNAVIHOMEMOVIERECOMMEND);
    layoutIds.put(LayoutIds.item_navi_home_movie_recommend_item, LAYOUT_ITEMNAVIHOMEMOVIERECOMMENDITEM);
    layoutIds.put(LayoutIds.item_navi_home_series_category_item, LAYOUT_ITEMNAVIHOMESERIESCATEGORYITEM);
    layoutIds.put(LayoutIds.item_navi_home_series_drama, LAYOUT_ITEMNAVIHOMESERIESDRAMA);
    layoutIds.put(LayoutIds.item_navi_home_series_popular, LAYOUT_ITEMNAVIHOMESERIESPOPULAR);
    layoutIds.put(LayoutIds.item_navi_home_series_recommend, LAYOUT_ITEMNAVIHOMESERIESRECOMMEND);
    layoutIds.put(LayoutIds.item_navi_home_series_recommend_item, LAYOUT_ITEMNAVIHOMESERIESRECOMMENDITEM);
    layoutIds.put(LayoutIds.item_navi_movie_coming_soon, LAYOUT_ITEMNAVIMOVIECOMINGSOON);
    layoutIds.put(LayoutIds.item_navi_movie_latest, LAYOUT_ITEMNAVIMOVIELATEST);
    layoutIds.put(LayoutIds.item_navi_series_coming_soon, LAYOUT_ITEMNAVISERIESCOMINGSOON);
    // Fiftieth and last put, which fills the starting capacity of layoutIds exactly.
    layoutIds.put(LayoutIds.item_navi_series_latest, LAYOUT_ITEMNAVISERIESLATEST);
  }
}
