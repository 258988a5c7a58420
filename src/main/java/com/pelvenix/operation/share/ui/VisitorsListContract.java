package com.pelvenix.operation.share.ui;

import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.share.response.GetVisitorListResponse;
import com.pelvenix.operation.ui.view.IView;

import java.util.List;

/**
 * Visitors of the user's plants: the list page by page, and deleting a visitor.
 */
public interface VisitorsListContract {

    interface IVisitorsListPresenter {
        /** A null plant lists the visitors of all the user's plants. */
        void getVisitorList(boolean ifLoadMore, Plant plant);

        void deleteVisitors(GetVisitorListResponse.VisitorsBean plantVisitor);
    }

    interface IVisitorsListView extends IView {
        void getVisitorListSuccess(boolean ifLoadMore, List<GetVisitorListResponse.VisitorsBean> visitors);

        void getVisitorListFail();

        void deletePlantVisitorStated();

        void setDeletePlantVisitorResult(boolean success, GetVisitorListResponse.VisitorsBean plantVisitor);
    }
}
