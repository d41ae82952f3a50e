/*
 * Holds the PopDataBean list for the floating adverts; the list reference is kept as passed, with
 * no null check, so it may be null.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;
import java.util.List;

/** The floating adverts of the shown channel. */
public class FloatHZEvent {

    private final List<PopDataBean> popList;

    public FloatHZEvent(List<PopDataBean> popList) {
        this.popList = popList;
    }

    public List<PopDataBean> getPopList() {
        return popList;
    }
}
