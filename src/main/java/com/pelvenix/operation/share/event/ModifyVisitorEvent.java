/*
 * Wraps one visitor entry, so listeners receive the same object reference that was passed in, not
 * a copy.
 */
package com.pelvenix.operation.share.event;

import com.pelvenix.operation.share.response.GetVisitorListResponse;

public class ModifyVisitorEvent {
    private GetVisitorListResponse.VisitorsBean visitor;

    public ModifyVisitorEvent(GetVisitorListResponse.VisitorsBean visitor) {
        this.visitor = visitor;
    }

    public GetVisitorListResponse.VisitorsBean getVisitor() {
        return visitor;
    }
}
