/*
 * Shows the Yanaco device linked to one operation device inside the host screen's third tab. A
 * request first goes through OpDeviceMainPresenter for the device's home data, which yields the
 * Yanaco serial. A second request through GetYanacoDeviceInfoPresenter then fills the content
 * panel; when the serial is empty, the fragment shows an "add now" empty state instead. The plant
 * uid, device serial and Yanaco serial are shared with the host by casting mContext to
 * OperationDeviceMainActivity, so the fragment only works under that activity. A reload is started
 * by a swipe, the update button, a host tab switch or an AddOrEditYanacoEvent from EventBus. The
 * EventBus subscription is registered in initView and released in onDestroy.
 */
package com.pelvenix.operation.ui.operation_device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.ui.adapter.OpNearByPlantAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class OpMyToolFragment extends BaseFragment implements IOpDeviceMainView, IYanacoDeviceInfoView {

  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_kw)
  TextView tvKw;
  @BindView(R.id.tv_temp)
  TextView tvTemp;
  @BindView(R.id.tv_near_plant)
  TextView tvNearPlant;
  @BindView(R.id.tv_update_plant)
  TextView tvUpdatePlant;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  @BindView(R.id.tv_add_now)
  TextView tvAddNow;
  @BindView(R.id.view_op_device_empty)
  LinearLayout viewOpDeviceEmpty;
  @BindView(R.id.card_view)
  CardView cardView;

  @BindView(R.id.ll_content)
  LinearLayout llContent;

  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  /**
   * plantUid and opDeviceSn are copied once from the host in initView and stay fixed afterwards.
   */
  private String plantUid;

  private String opDeviceSn;

  private OpNearByPlantAdapter opNearByPlantAdapter;

  /**
   * yanacoSn is null until showData or a home-data success sets it, and it may become an empty
   * string when no Yanaco is bound.
   */
  private String yanacoSn;

  /**
   * Both presenters are created lazily on the first request that needs them and are reused after
   * that.
   */
  private OpDeviceMainPresenter opDeviceMainPresenter;

  private GetYanacoDeviceInfoPresenter getYanacoDeviceInfoPresenter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_tool;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Starts in the empty state, so no stale content shows before the first load returns.
    showView(true);
    this.plantUid = ((OperationDeviceMainActivity) mContext).getPlantUid();
    this.opDeviceSn = ((OperationDeviceMainActivity) mContext).getOpDeviceSn();
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    opNearByPlantAdapter = new OpNearByPlantAdapter(recyclerView);
    recyclerView.setAdapter(opNearByPlantAdapter);
    // Registration here is paired with the unregister in onDestroy, so that events stop reaching a
    // destroyed fragment.
    EventBus.getDefault().register(this);
  }

  /**
   * The host calls this each time the tool tab is selected. It re-reads the Yanaco serial the host
   * holds and then reloads.
   */
  public void showData() {
    this.yanacoSn = ((OperationDeviceMainActivity) mContext).getYanacoSn();
    getInfoData();
  }

  @Override
  public void setListener() {
    swipeRefreshLayout.setOnRefreshListener(() -> {
      // A null serial means nothing has been loaded yet, so the refresh goes through showData to
      // pick up the host's value. Once a load has run, the serial is at least an empty string and
      // the refresh reloads directly.
      if (yanacoSn == null) {
        showData();
      } else {
        getInfoData();
      }
    });
  }

  @OnClick({R.id.card_view, R.id.tv_update_plant, R.id.tv_add_now})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.card_view:
        YanacoDetailActivity.launch(mContext, plantUid, opDeviceSn, yanacoSn);
        break;
      case R.id.tv_update_plant:
        getInfoData();
        break;
      case R.id.tv_add_now:
        AddOrEditYanacoActivity.launch(mContext, plantUid, opDeviceSn);
        break;
      default:
        break;
    }
  }

  /**
   * Reads the device's home data for the Yanaco device bound to it, then that device's details.
   */
  private void getInfoData() {
    if (opDeviceMainPresenter == null) {
      opDeviceMainPresenter = new OpDeviceMainPresenter(this);
    }
    // The result comes back through getHomeDataStart, getHomeDataSuccess and getHomeDataFailed
    // below.
    opDeviceMainPresenter.getHomeData(plantUid, opDeviceSn);
  }

  @Override
  public void getHomeDataStart() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public void getHomeDataSuccess(GetHomeDataResponse.DataBean dataBean) {
    // The serial is written back to the host so that showData and other tabs see the same value.
    // An empty serial ends the chain here: the spinner stops, the empty state shows and no info
    // request is made.
    yanacoSn = dataBean.getYanacoDeviceSn();
    ((OperationDeviceMainActivity) mContext).setYanacoSn(yanacoSn);
    if (TextUtils.isEmpty(yanacoSn)) {
      swipeRefreshLayout.setRefreshing(false);
      showView(true);
      return;
    }
    if (getYanacoDeviceInfoPresenter == null) {
      getYanacoDeviceInfoPresenter = new GetYanacoDeviceInfoPresenter(this);
    }
    // The spinner started by the home-data request keeps running until this second request reports
    // back.
    getYanacoDeviceInfoPresenter.getYanacoDeviceInfo(plantUid, opDeviceSn, yanacoSn);
  }

  @Override
  public void getHomeDataFailed(String errorMessage) {
    swipeRefreshLayout.setRefreshing(false);
    // An empty error message stops the spinner with no toast and leaves whatever panel was
    // showing.
    if (!TextUtils.isEmpty(errorMessage)) {
      ToastUtils.show(errorMessage);
    }
  }

  @Override
  public void getYanacoDeviceInfoStart() {
  }

  /**
   * The card shows the Yanaco device: its name, serial and model, and the plants it watches.
   */
  @Override
  public void getYanacoDeviceInfoSuccess(YanacoInfoBean dataBean) {
    swipeRefreshLayout.setRefreshing(false);
    showView(false);
    // The adapter gets exactly three lines, in this order: device name, serial, model.
    tvNearPlant.setText(dataBean.getNearbyPlantArea());
    List<String> lines = new ArrayList<>();
    lines.add(dataBean.getYanacoDeviceName());
    lines.add(dataBean.getYanacoDeviceSn());
    lines.add(dataBean.getYanacoDeviceModel());
    opNearByPlantAdapter.setData(lines);
  }

  @Override
  public void getYanacoDeviceInfoFailed(String errorMessage) {
    swipeRefreshLayout.setRefreshing(false);
    if (!TextUtils.isEmpty(errorMessage)) {
      ToastUtils.show(errorMessage);
    }
  }

  public void showView(boolean isNoYanaco) {
    // The empty-state text is set on every call. true shows the empty panel and the add button and
    // hides the content; false does the reverse.
    tvNoData.setText(R.string.no_yanaco_please_add_now);
    tvAddNow.setVisibility(isNoYanaco ? View.VISIBLE : View.GONE);
    llContent.setVisibility(isNoYanaco ? View.GONE : View.VISIBLE);
    viewOpDeviceEmpty.setVisibility(isNoYanaco ? View.VISIBLE : View.GONE);
  }

  /**
   * Delivered on the main thread, so reloading here can touch the views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddOrEditYanacoEvent(AddOrEditYanacoEvent event) {
    getInfoData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only the presenters that were actually created are destroyed, since either may still be
    // null.
    EventBus.getDefault().unregister(this);
    if (opDeviceMainPresenter != null) {
      opDeviceMainPresenter.onDestroy();
    }
    if (getYanacoDeviceInfoPresenter != null) {
      getYanacoDeviceInfoPresenter.onDestroy();
    }
  }

}
