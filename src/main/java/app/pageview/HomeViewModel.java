/*
 * Relays home screen clicks and navigation requests through separate LiveEvent fields. Drama,
 * banner and coming-soon clicks are passed on as they are. Menu and category-more clicks are first
 * packed into string maps keyed by type, menu and category. Because every event has its own field,
 * setting one kind of click leaves the other events untouched.
 */
package app.pageview;

import android.app.Application;
import android.util.Log;

import app.home.MenuType;

import viewmodel.BaseViewModel;
import viewmodel.LiveEvent;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

/**
 * Holds home screen state in LiveEvent fields. Setters hand values to each event's setValue, and
 * getters return the same instances.
 */
public final class HomeViewModel extends BaseViewModel {

    private final LiveEvent dramaClick = new LiveEvent();
    private final LiveEvent bannerClick = new LiveEvent();
    private final LiveEvent comingSoonClick = new LiveEvent();
    private final LiveEvent menuClick = new LiveEvent();
    private final LiveEvent categoryClick = new LiveEvent();
    private final LiveEvent jumpLoginEvent = new LiveEvent();
    private final LiveEvent jumpSearchEvent = new LiveEvent();

    public HomeViewModel(Application app) {
        super(app);
    }

    public final LiveEvent getComingSoonClick() {
        return comingSoonClick;
    }

    public final LiveEvent getJumpSearchEvent() {
        return jumpSearchEvent;
    }

    public final LiveEvent getJumpLoginEvent() {
        return jumpLoginEvent;
    }

    public final LiveEvent getMenuClick() {
        return menuClick;
    }

    public final LiveEvent getCategoryClick() {
        return categoryClick;
    }

    /**
     * Unit carries no data, so observers can only react to the event being set.
     */
    public final void setJumpLoginEvent(Unit value) {
        jumpLoginEvent.setValue(value);
    }

    public final void setBannerClick(String value) {
        bannerClick.setValue(value);
    }

    /**
     * The int is boxed before it is stored, so observers receive an Integer.
     */
    public final void setDramaClick(int value) {
        dramaClick.setValue(value);
    }


    public final void setComingSoonClick(Integer value) {
        comingSoonClick.setValue(value);
    }

    public final void setJumpSearchEvent(Unit value) {
        jumpSearchEvent.setValue(value);
    }

    public final void onCategoryMoreClicked(MenuType value, String type, String categoryId) {
        // A null menu is encoded as "0"; otherwise the enum ordinal is sent as text, so the third
        // constant gives "2".
        String typeValue = value == null ? "0" : String.valueOf(value.ordinal());
        // A null type or category becomes an empty string, so the map never holds null values.
        String homePageMenu = type;
        if (homePageMenu == null) {
            homePageMenu = "";
        }
        String categoryValue = categoryId;
        if (categoryValue == null) {
            categoryValue = "";
        }

        Map<String, String> event = MapsKt.mapOf(TuplesKt.to("type", typeValue), TuplesKt.to("appHomePageMenu", homePageMenu), TuplesKt.to("categoryId", categoryValue));

        Log.d("abc", "click more Category " + event);

        categoryClick.setValue(event);
    }

    public final void onMenuClicked(MenuType value, String type) {
        // Uses the same encoding as onCategoryMoreClicked but leaves out categoryId, so menuClick
        // observers receive a map with two keys.
        Map<String, String> event = MapsKt.mapOf(TuplesKt.to("type", value == null ? "0" : String.valueOf(value.ordinal())), TuplesKt.to("appHomePageMenu", type == null ? "" : type));

        menuClick.setValue(event);
    }

    public final LiveEvent getBannerClick() {
        return bannerClick;
    }

    public final LiveEvent getDramaClick() {
        return dramaClick;
    }

}
