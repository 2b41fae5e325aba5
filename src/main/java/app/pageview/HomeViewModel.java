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

    private final LiveEvent tabIndex = new LiveEvent();
    private final LiveEvent title = new LiveEvent();
    private final LiveEvent pageNumber = new LiveEvent();
    private final LiveEvent menuClick = new LiveEvent();
    private final LiveEvent categoryClick = new LiveEvent();
    private final LiveEvent detailEvent = new LiveEvent();
    private final LiveEvent navigationEvent = new LiveEvent();

    public HomeViewModel(Application app) {
        super(app);
    }

    public final LiveEvent getPageNumber() {
        return pageNumber;
    }

    public final LiveEvent getNavigationEvent() {
        return navigationEvent;
    }

    public final LiveEvent getDetailEvent() {
        return detailEvent;
    }

    public final LiveEvent getMenuClick() {
        return menuClick;
    }

    public final LiveEvent getCategoryClick() {
        return categoryClick;
    }

    public final void setDetailEvent(Unit value) {
        detailEvent.setValue(value);
    }

    public final void setTitle(String value) {
        title.setValue(value);
    }

    public final void setTabIndex(int value) {
        tabIndex.setValue(value);
    }


    public final void setPageNumber(Integer value) {
        pageNumber.setValue(value);
    }

    public final void setNavigationEvent(Unit value) {
        navigationEvent.setValue(value);
    }

    public final void onCategoryMoreClicked(MenuType value, String type, String categoryId) {
        // A null menu type is sent as "0", the same string the first MenuType constant yields, so
        // receivers cannot tell the two apart.
        String typeValue = value == null ? "0" : String.valueOf(value.ordinal());
        String homePageMenu = type;
        // Null strings become empty so all three keys get a non-null value.
        if (homePageMenu == null) {
            homePageMenu = "";
        }
        String categoryValue = categoryId;
        if (categoryValue == null) {
            categoryValue = "";
        }

        Map<String, String> event = MapsKt.mapOf(TuplesKt.to("type", typeValue), TuplesKt.to("appHomePageMenu", homePageMenu), TuplesKt.to("categoryId", categoryValue));

        Log.d("abc", "click more Category " + event);

        // Observers of getCategoryClick receive this map.
        categoryClick.setValue(event);
    }

    public final void onMenuClicked(MenuType value, String type) {
        // Uses the same type encoding as onCategoryMoreClicked, without a category id.
        Map<String, String> event = MapsKt.mapOf(TuplesKt.to("type", value == null ? "0" : String.valueOf(value.ordinal())), TuplesKt.to("appHomePageMenu", type == null ? "" : type));

        menuClick.setValue(event);
    }

    public final LiveEvent getTitle() {
        return title;
    }

    public final LiveEvent getTabIndex() {
        return tabIndex;
    }

}
