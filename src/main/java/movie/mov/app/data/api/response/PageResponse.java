/*
 * Carries one page of results: the total, totalPage, pageNum and pageSize counters plus that
 * page's items. Nothing checks that the counters agree with each other or with the size of the
 * list.
 */
package movie.mov.app.data.api.response;

import java.util.List;

public final class PageResponse<T> {
    private final Integer total;
    private final Integer totalPage;
    private final Integer pageNum;
    private final Integer pageSize;
    private final List<T> list;

    @SuppressWarnings("unchecked")
    public PageResponse(Integer total, Integer totalPage, Integer pageNum, Integer pageSize, List<? extends T> list) {
        this.total = total;
        this.totalPage = totalPage;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        // The cast changes only the static type. The same list object is kept, so a List of a
        // subtype can be returned as List<T>.
        this.list = (List<T>) list;
    }

    public final List<T> getList() {
        return list;
    }

    public final Integer getPageNum() {
        return pageNum;
    }

    public final Integer getPageSize() {
        return pageSize;
    }

    public final Integer getTotal() {
        return total;
    }

    public final Integer getTotalPage() {
        return totalPage;
    }
}
