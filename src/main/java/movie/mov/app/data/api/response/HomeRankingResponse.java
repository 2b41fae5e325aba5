/*
 * Carries one ranking entry as fourteen final fields, set once by the constructor and read back
 * unchanged through one getter each. It shares most field names and types with
 * HomeComingSoonResponse. It adds categoryName and a tag list, and drops the horizontal cover
 * fields and the drama, pending and subscribed flags. Every field may be null, since nothing is
 * checked.
 */
package movie.mov.app.data.api.response;

import java.util.List;

public final class HomeRankingResponse {
    private final Integer ageRating;
    private final Integer category;
    private final LanguageResponse categoryName;
    private final String coverPicture;
    private final String coverPictureId;
    private final String createAt;
    private final String endDate;
    private final Boolean isWarning;
    private final Integer shortId;
    private final LanguageResponse shortName;
    private final Integer sort;
    private final String startDate;
    private final Integer status;
    /**
     * The list reference is stored as passed, so changes made later by whoever built the list show
     * through getTag.
     */
    private final List<LanguageResponse> tag;

    public HomeRankingResponse(Integer ageRating, Integer category, LanguageResponse categoryName, String coverPicture,
            String coverPictureId, String createAt, String endDate, Boolean isWarning, Integer shortId,
            LanguageResponse shortName, Integer sort, String startDate, Integer status, List<LanguageResponse> tag) {
        this.ageRating = ageRating;
        this.category = category;
        this.categoryName = categoryName;
        this.coverPicture = coverPicture;
        this.coverPictureId = coverPictureId;
        this.createAt = createAt;
        this.endDate = endDate;
        this.isWarning = isWarning;
        this.shortId = shortId;
        this.shortName = shortName;
        this.sort = sort;
        this.startDate = startDate;
        this.status = status;
        this.tag = tag;
    }

    public final Integer getAgeRating() {
        return ageRating;
    }

    public final Integer getCategory() {
        return category;
    }

    public final LanguageResponse getCategoryName() {
        return categoryName;
    }

    public final String getCoverPicture() {
        return coverPicture;
    }

    public final String getCoverPictureId() {
        return coverPictureId;
    }

    public final String getCreateAt() {
        return createAt;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final Integer getShortId() {
        return shortId;
    }

    public final LanguageResponse getShortName() {
        return shortName;
    }

    public final Integer getSort() {
        return sort;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final Integer getStatus() {
        return status;
    }

    public final List<LanguageResponse> getTag() {
        return tag;
    }

    /**
     * Returns the boxed value, so unboxing it straight into a boolean throws when the flag is
     * null.
     */
    public final Boolean isWarning() {
        return isWarning;
    }
}
