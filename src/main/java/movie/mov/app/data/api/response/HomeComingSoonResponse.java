/*
 * Carries one coming-soon entry as seventeen final fields. The constructor stores each argument
 * exactly as given, and each getter returns one field unchanged. Every field has a boxed or
 * reference type, so any of them may be null, and a caller that unboxes an Integer or Boolean must
 * check for null first.
 */
package movie.mov.app.data.api.response;

public final class HomeComingSoonResponse {
    private final Integer ageRating;
    private final Integer category;
    /**
     * Typed as Object rather than String, so the getter hands back whatever the constructor
     * received, and callers must check its runtime type before using it.
     */
    private final Object coverHorizontalPicture;
    private final Object coverHorizontalPictureId;
    private final String coverPicture;
    private final String coverPictureId;
    /**
     * Timestamps are kept as raw strings. Nothing here parses or checks their format, so callers
     * parse them themselves.
     */
    private final String createAt;
    private final String endDate;
    private final Boolean isDrama;
    private final Boolean isPending;
    private final Boolean isSubscribed;
    private final Boolean isWarning;
    private final Integer shortId;
    private final LanguageResponse shortName;
    private final Integer sort;
    private final String startDate;
    private final Integer status;

    /**
     * Performs no validation or copying; a null argument simply becomes a null field.
     */
    public HomeComingSoonResponse(Integer ageRating, Integer category, Object coverHorizontalPicture,
            Object coverHorizontalPictureId, String coverPicture, String coverPictureId, String createAt,
            String endDate, Boolean isDrama, Boolean isPending, Boolean isSubscribed, Boolean isWarning,
            Integer shortId, LanguageResponse shortName, Integer sort, String startDate, Integer status) {
        this.ageRating = ageRating;
        this.category = category;
        this.coverHorizontalPicture = coverHorizontalPicture;
        this.coverHorizontalPictureId = coverHorizontalPictureId;
        this.coverPicture = coverPicture;
        this.coverPictureId = coverPictureId;
        this.createAt = createAt;
        this.endDate = endDate;
        this.isDrama = isDrama;
        this.isPending = isPending;
        this.isSubscribed = isSubscribed;
        this.isWarning = isWarning;
        this.shortId = shortId;
        this.shortName = shortName;
        this.sort = sort;
        this.startDate = startDate;
        this.status = status;
    }

    public final Integer getAgeRating() {
        return ageRating;
    }

    public final Integer getCategory() {
        return category;
    }

    public final Object getCoverHorizontalPicture() {
        return coverHorizontalPicture;
    }

    public final Object getCoverHorizontalPictureId() {
        return coverHorizontalPictureId;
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

    /**
     * Flag getters use the is prefix and return the boxed Boolean, so a missing flag reaches
     * callers as null rather than false.
     */
    public final Boolean isDrama() {
        return isDrama;
    }

    public final Boolean isPending() {
        return isPending;
    }

    public final Boolean isSubscribed() {
        return isSubscribed;
    }

    public final Boolean isWarning() {
        return isWarning;
    }
}
