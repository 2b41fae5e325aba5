/*
 * Collects layout resource ids from R as int constants so code can reach a layout under another
 * name. Most fields copy an R.layout value, and several layouts can be reached through two or
 * three fields. The one field not read from R, layoutId, holds a number literal and is not final.
 * The class has only static fields and is used by reading them.
 */
package app.res;

import movie.mov.app.R;

/**
 * Layout ids, read from R. The short names are the bindings' and adapters' names for the same layouts.
 */
public abstract class LayoutIds {
    /**
     * Mutable and not read from R, so any code can overwrite it. The literal also stays the same
     * when resource ids are regenerated, so nothing ties it to a current R.layout value.
     */
    public static int layoutId = 2130968959;

    /**
     * The short aliases hold the layout named on the right, and the alias does not always describe
     * it. series holds header_navi_home_movie, while movieList holds header_navi_home_series.
     * Check the R name before reusing an alias.
     */
    public static final int pagerTabs = R.layout.fragment_navi_home;
    public static final int editForm = R.layout.fragment_login_emial;
    /**
     * hotFragment, LAYOUT_BANNER and header_navi_home_hot all hold the same id, so an edit to that
     * layout reaches every user of the three names.
     */
    public static final int hotFragment = R.layout.header_navi_home_hot;
    public static final int series = R.layout.header_navi_home_movie;
    public static final int movieList = R.layout.header_navi_home_series;
    /**
     * cardItem holds the same id as item_navi_drama_ranking further down.
     */
    public static final int cardItem = R.layout.item_navi_drama_ranking;
    public static final int cardImageText = R.layout.item_navi_home_anime_category_item;
    /**
     * cardImageLinear and DRAMA both hold item_navi_home_anime_drama.
     */
    public static final int cardImageLinear = R.layout.item_navi_home_anime_drama;
    public static final int cardText = R.layout.item_navi_series_latest;
    public static final int container = R.layout.item_navi_home_series_popular;
    public static final int posterCard = R.layout.item_navi_home_series_category_item;
    /**
     * frameRecycler equals fragment_drama_detail, and player equals fragment_drama_video.
     */
    public static final int frameRecycler = R.layout.fragment_drama_detail;
    public static final int player = R.layout.fragment_drama_video;
    /**
     * header and LOADING both hold header_navi_home_anime.
     */
    public static final int header = R.layout.header_navi_home_anime;
    public static final int contentRecycler = R.layout.item_navi_home_category_item;
    public static final int flowCard = R.layout.item_navi_home_anime_popular;
    public static final int profileCard = R.layout.item_navi_drama_coming_soon;
    /**
     * activitySign and activity_sign both hold R.layout.activity_sign.
     */
    public static final int activitySign = R.layout.activity_sign;
    public static final int drama = R.layout.item_navi_home_series_drama;
    public static final int recommend = R.layout.item_navi_home_series_recommend;
    /**
     * The upper-case names from LAYOUT_BANNER to BOUND are further aliases. Each repeats an id
     * that also has a field named after its resource: for example, TEXT equals
     * header_drama_detail, SIMPLE equals item_navi_drama_history and BOUND equals
     * footer_drama_detail.
     */
    public static final int LAYOUT_BANNER = R.layout.header_navi_home_hot;
    public static final int LAYOUT_DRAMA = R.layout.item_navi_home_hot_drama;
    public static final int LAYOUT_RECOMMEND = R.layout.item_navi_home_hot_recommend;
    public static final int LOADING = R.layout.header_navi_home_anime;
    public static final int DRAMA = R.layout.item_navi_home_anime_drama;
    public static final int RECOMMEND = R.layout.item_navi_home_anime_recommend;
    public static final int TEXT = R.layout.header_drama_detail;
    public static final int SIMPLE = R.layout.item_navi_drama_history;
    public static final int BOUND = R.layout.footer_drama_detail;
    /**
     * From here on each field is named exactly after its R.layout resource, spelling included
     * (emial), so a name can be matched directly to its layout file.
     */
    public static final int activity_sign = R.layout.activity_sign;
    public static final int footer_drama_detail = R.layout.footer_drama_detail;
    public static final int fragment_drama_detail = R.layout.fragment_drama_detail;
    public static final int fragment_drama_video = R.layout.fragment_drama_video;
    public static final int fragment_login_emial = R.layout.fragment_login_emial;
    public static final int fragment_navi_home = R.layout.fragment_navi_home;
    public static final int fragment_navi_home_anime = R.layout.fragment_navi_home_anime;
    public static final int fragment_navi_home_hot = R.layout.fragment_navi_home_hot;
    public static final int fragment_navi_home_movie = R.layout.fragment_navi_home_movie;
    public static final int fragment_navi_home_series = R.layout.fragment_navi_home_series;
    public static final int fragment_recover_emial = R.layout.fragment_recover_emial;
    public static final int fragment_recover_verification_code = R.layout.fragment_recover_verification_code;
    public static final int fragment_register_emial = R.layout.fragment_register_emial;
    public static final int fragment_register_verification_code = R.layout.fragment_register_verification_code;
    public static final int fragment_reset_password = R.layout.fragment_reset_password;
    public static final int fragment_sign_auth = R.layout.fragment_sign_auth;
    public static final int fragment_sign_name = R.layout.fragment_sign_name;
    public static final int header_drama_detail = R.layout.header_drama_detail;
    public static final int header_navi_home_anime = R.layout.header_navi_home_anime;
    public static final int header_navi_home_hot = R.layout.header_navi_home_hot;
    public static final int header_navi_home_movie = R.layout.header_navi_home_movie;
    public static final int header_navi_home_series = R.layout.header_navi_home_series;
    public static final int item_navi_anime_coming_soon = R.layout.item_navi_anime_coming_soon;
    public static final int item_navi_anime_latest = R.layout.item_navi_anime_latest;
    public static final int item_navi_drama_coming_soon = R.layout.item_navi_drama_coming_soon;
    public static final int item_navi_drama_history = R.layout.item_navi_drama_history;
    public static final int item_navi_drama_new_works = R.layout.item_navi_drama_new_works;
    public static final int item_navi_drama_ranking = R.layout.item_navi_drama_ranking;
    public static final int item_navi_home_anime_category_item = R.layout.item_navi_home_anime_category_item;
    public static final int item_navi_home_anime_drama = R.layout.item_navi_home_anime_drama;
    public static final int item_navi_home_anime_popular = R.layout.item_navi_home_anime_popular;
    public static final int item_navi_home_anime_recommend = R.layout.item_navi_home_anime_recommend;
    public static final int item_navi_home_anime_recommend_item = R.layout.item_navi_home_anime_recommend_item;
    public static final int item_navi_home_category_item = R.layout.item_navi_home_category_item;
    public static final int item_navi_home_drama_tag = R.layout.item_navi_home_drama_tag;
    public static final int item_navi_home_hot_drama = R.layout.item_navi_home_hot_drama;
    public static final int item_navi_home_hot_recommend = R.layout.item_navi_home_hot_recommend;
    public static final int item_navi_home_hot_recommend_item = R.layout.item_navi_home_hot_recommend_item;
    public static final int item_navi_home_movie_drama = R.layout.item_navi_home_movie_drama;
    public static final int item_navi_home_movie_popular = R.layout.item_navi_home_movie_popular;
    public static final int item_navi_home_movie_recommend = R.layout.item_navi_home_movie_recommend;
    public static final int item_navi_home_movie_recommend_item = R.layout.item_navi_home_movie_recommend_item;
    public static final int item_navi_home_series_category_item = R.layout.item_navi_home_series_category_item;
    public static final int item_navi_home_series_drama = R.layout.item_navi_home_series_drama;
    public static final int item_navi_home_series_popular = R.layout.item_navi_home_series_popular;
    public static final int item_navi_home_series_recommend = R.layout.item_navi_home_series_recommend;
    public static final int item_navi_home_series_recommend_item = R.layout.item_navi_home_series_recommend_item;
    public static final int item_navi_movie_coming_soon = R.layout.item_navi_movie_coming_soon;
    public static final int item_navi_movie_latest = R.layout.item_navi_movie_latest;
    public static final int item_navi_series_coming_soon = R.layout.item_navi_series_coming_soon;
    public static final int item_navi_series_latest = R.layout.item_navi_series_latest;
    /**
     * naviHomeHotHeaderBannerView is the only camel-case field whose layout has no snake-case
     * field of its own here.
     */
    public static final int naviHomeHotHeaderBannerView = R.layout.navi_home_hot_header_banner_view;
}
