/*
 * A popup menu of actions on a single plant, with the action handling delegated outward. The
 * constructor inflates the layout, binds the views, styles the window and sets up the collect
 * label and which rows are visible. Most taps go to a PlantCollectClickListener, but the
 * share-list row opens AuthorizationListActivity directly and passes along the plant given by
 * setPlant. showAsDropDown is overridden to work out its own vertical offset, so the popup opens
 * above the anchor when there is not enough room below it.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.activity.AuthorizationListActivity;
import com.pelvenix.operation.utils.Utils;

public class PlantOperation2Dialog extends PopupWindow {
    Context context;
    @BindView(R.id.tv_create_order)
    TextView tv_create_order;
    @BindView(R.id.rb_collect)
    TextView rbcollect;
    @BindView(R.id.rb_delete)
    TextView rbDelete;
    @BindView(R.id.rb_update)
    TextView rbUpdate;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.view_0)
    View view_0;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.ll_operation_collect)
    View ll_operation_collect;
    @BindView(R.id.ll_operation_edit)
    View ll_operation_edit;
    @BindView(R.id.ll_operation_delete)
    View ll_operation_delete;
    @BindView(R.id.ll_create_order)
    View ll_create_order;
    @BindView(R.id.ll_share_user_list)
    LinearLayout llShareUserList;
    @BindView(R.id.view_share_list)
    View viewShareList;
    @BindView(R.id.ll_load_monitoring)
    LinearLayout llLoadMonitoring;

    private final View contentView;

    /**
     * Must be set before the create-order, collect, delete, update or monitoring items are
     * clicked, because onClick calls it without a null check.
     */
    private PlantOperation2Dialog.PlantCollectClickListener plantCollectClickListener;
    /**
     * Optional. It is attached to the share-list intent only when it is non-null.
     */
    private Plant plant;

    public PlantOperation2Dialog(Context context, boolean isCollected, String myProduct) {
        super(context);
        // Inflated with no parent because a PopupWindow supplies its own container. The same view
        // is kept for measuring in calculatePopWindowPos.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_plant_operation2, null);
        setContentView(contentView);
        // Binding must happen before the lines below touch rbcollect, img_collect and the other
        // fields.
        ButterKnife.bind(this, contentView);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog_white_round));
        // Turning clipping off lets the popup be positioned partly outside the screen bounds.
        setClippingEnabled(false);
        // Making the popup focusable lets it take key events and close on an outside touch.
        setFocusable(true);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        // The label reflects the current state: a collected plant offers cancel, and an
        // uncollected one offers collect.
        rbcollect.setText(isCollected ? R.string.plant_cancel_collect : R.string.plant_collect);
        img_collect.setImageResource(R.drawable.personal_collection4b);
        // The create-order row and view_0 are shown together, and only when Utils.isChineseEnv()
        // is true.
        ll_create_order.setVisibility(Utils.isChineseEnv() ? View.VISIBLE : View.GONE);
        view_0.setVisibility(Utils.isChineseEnv() ? View.VISIBLE : View.GONE);
        llShareUserList.setVisibility(View.VISIBLE);
        viewShareList.setVisibility(View.VISIBLE);


        // myProduct must be non-null. The value "0" shows the load-monitoring row, and any other
        // value hides it.
        if (myProduct.equals("0")) {
            llLoadMonitoring.setVisibility(View.VISIBLE);
        } else {
            llLoadMonitoring.setVisibility(View.GONE);
        }

    }

    public void setPlantCollectClickListener(PlantCollectClickListener plantCollectClickListener) {
        this.plantCollectClickListener = plantCollectClickListener;
    }

    /**
     * Seven ids share this handler. tv_load_monitoring has no field and exists here only as a
     * click source.
     */
    @OnClick({R.id.tv_create_order, R.id.rb_collect, R.id.rb_delete, R.id.rb_update, R.id.ll_share_user_list, R.id.ll_load_monitoring, R.id.tv_load_monitoring})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_create_order:
                plantCollectClickListener.onCreateOpOrder();
                break;
            case R.id.rb_collect:
                plantCollectClickListener.onCollect();
                break;
            case R.id.rb_delete:
                plantCollectClickListener.onDelete();
                break;
            case R.id.rb_update:
                plantCollectClickListener.onUpdate();
                break;
            case R.id.ll_share_user_list:
                // The plant extra is added only when setPlant was called with a non-null value.
                // Otherwise the activity starts without it.
                Intent intent = new Intent(context, AuthorizationListActivity.class);
                if (plant != null) {
                    intent.putExtra("plant", plant);
                }
                context.startActivity(intent);
                break;
            case R.id.ll_load_monitoring:
            // The row and its text view both trigger onLoadMonitoring, so a tap on either one
            // behaves the same.
            case R.id.tv_load_monitoring:
                plantCollectClickListener.onLoadMonitoring();
            default:
                break;
        }
    }

    public void setPlant(Plant plant) {
        this.plant = plant;
    }

    public interface PlantCollectClickListener {
        void onCreateOpOrder();

        void onCollect();

        void onDelete();

        void onUpdate();

        void onLoadMonitoring();
    }

    /**
     * Returns an {x, y} pair. Only the y value is used, as the drop-down offset from the anchor's
     * bottom edge. If the space below the anchor is smaller than the popup, y lifts the popup
     * above the anchor. For example, with a screen height of 2000, an anchor top of 1700, an
     * anchor height of 100 and a popup height of 300, the space is 200, which is less than 300, so
     * y = -300 - 100 = -400. Otherwise y is 0.
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // Measuring with an unspecified size gives the popup's natural height and width before it
        // is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // The x value is computed in the same way on both branches, aligning the popup's right
            // edge with the screen's right edge. showAsDropDown does not use it.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = -windowHeight - anchorHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = 0;
        }
        return windowPos;
    }

    /**
     * Return screen height
     */
    public static int getScreenHeight(Context context) {
        // Display metrics of the anchor's context, in pixels.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Return screen width
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, calculatePopWindowPos(anchor, contentView)[1]);

    }
}
