/*
 * Hosts the screen for one operation device, with three tabs (home, chart, my tool) over a pager
 * that cannot be swiped. The plant uid and device serial arrive as intent extras and are restored
 * after the activity is recreated. They are exposed, along with a Yanaco serial the tool fragment
 * writes back, to fragments that cast their context to this class. Selecting a tab moves the
 * pager, and a page change updates the header buttons and asks the chart or tool fragment to load
 * its data. The header's edit action opens the edit screen and closes this one.
 */
package com.pelvenix.operation.ui.operation_device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.ui.adapter.OperationFragmentAdapter;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OperationDeviceMainActivity extends BaseActivity {
  @BindView(R.id.iv_action_1)
  ImageView ivAction1;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.right_menu)
  TextView rightMenu;
  @BindView(R.id.iv_action_2)
  ImageView ivAction2;
  @BindView(R.id.iv_action_3)
  ImageView ivAction3;
  @BindView(R.id.rl_right)
  RelativeLayout rlRight;
  @BindView(R.id.tv_title_exit)
  TextView tvTitleExit;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.view_pager)
  NoScrollViewPager viewPager;

  /**
   * The titles and icons are parallel arrays matched by index. setTabView loops over the title
   * count, so both arrays must have the same length.
   */
  private int[] tabTitle =
      { R.string.plant_detail_tv_home,R.string.plant_detail_tv_chart, R.string.op_my_tool_tab};
  private int[] tabImageRes =
      { R.drawable.ic_tab_module_home, R.drawable.ic_tab_module_chart, R.drawable.ic_tab_module_home};

  /**
   * The fragment order must match the tab order, because tab positions are used directly as pager
   * indices.
   */
  private List<Fragment> fragments;

  private OpDeviceChartFragment opDeviceChartFragment;

  private OpMyToolFragment opMyToolFragment;

  private String plantUid;

  private String opDeviceSn;

  /**
   * The Yanaco serial is not saved in onSaveInstanceState, so it is null after recreation until
   * the tool fragment loads it again.
   */
  private String yanacoSn;

  /**
   * The extra keys used here must match the ones getIntent and onSaveInstanceState read.
   */
  public static void launch(Activity activity, String plantUid, String opDeviceSn) {
    Intent intent = new Intent(activity, OperationDeviceMainActivity.class);
    intent.putExtra("PLANT_UID", plantUid);
    intent.putExtra("SN", opDeviceSn);
    activity.startActivity(intent);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // When the serial is missing, the activity is already finishing, so the rest of setup is
    // skipped.
    if (getIntent(savedInstanceState)) return;
    ivAction1.setImageResource(R.drawable.ic_back);
    tvTitle.setText(R.string.operation_maintenance_device);
    rightMenu.setVisibility(View.VISIBLE);
    rightMenu.setText(R.string.device_edit);
    fragments = new ArrayList<>();
    fragments.add(new OpDeviceHomeFragment());
    fragments.add((opDeviceChartFragment = new OpDeviceChartFragment()));
    fragments.add((opMyToolFragment = new OpMyToolFragment()));
    setTabView();
    viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragments));
    // Swiping is turned off, so pages change only through the tabs.
    viewPager.setScroll(false);
    // This listener keeps the tab highlight in step with the pager's current page.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    viewPager.setCurrentItem(0);
  }

  private boolean getIntent(Bundle savedInstanceState) {
    // Reads from the intent on first creation and from the saved bundle on recreation. Only a
    // missing serial is treated as an error; a missing plant uid is passed on as null.
    if (savedInstanceState == null) {
      opDeviceSn = getIntent().getStringExtra("SN");
      plantUid = getIntent().getStringExtra("PLANT_UID");
    } else {
      opDeviceSn = savedInstanceState.getString("SN");
      plantUid = savedInstanceState.getString("PLANT_UID");
    }
    if (opDeviceSn == null) {
      ToastUtils.showShort(R.string.data_error);
      finish();
      return true;
    }
    return false;
  }

  public String getOpDeviceSn() {
    return opDeviceSn;
  }

  public String getPlantUid() {
    return plantUid;
  }

  public String getYanacoSn() {
    return yanacoSn;
  }

  public void setYanacoSn(String yanacoSn) {
    this.yanacoSn = yanacoSn;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The strings are stored with putSerializable and read back with getString, which works
    // because String is Serializable.
    super.onSaveInstanceState(outState);
    outState.putSerializable("SN", opDeviceSn);
    outState.putSerializable("PLANT_UID", plantUid);
  }

  @Override
  public void setListeners() {
    // Tab selection restyles all tabs and jumps the pager without animation. The pager's page
    // listener then updates the header and loads data.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // 点击tabLayout切换时，修改对应下方的内容视图
        showTabView(tab);
        viewPager.setCurrentItem(tab.getPosition(), false);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab p0) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab p0) {

      }
    });
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {

      }

      @Override
      public void onPageSelected(int position) {
        // Runs for every page change, so the chart and tool fragments reload each time their tab
        // is entered.
        showPageView(position);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {

      }
    });
  }

  @OnClick({ R.id.iv_action_1, R.id.right_menu })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_action_1:
        finish();
        break;
      case R.id.right_menu:
        AddOperationDeviceActivity.launch(mContext, plantUid, opDeviceSn, 1);
        finish();
        break;
      default:
      break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_operation_device_main;
  }

  public void showPageView(int position) {
    // Page 0 shows the edit text and hides the second action icon, and the other pages do the
    // reverse. Page 0 triggers no load from here.
    if (position == 0) {
      ivAction2.setVisibility(View.GONE);
      rightMenu.setVisibility(View.VISIBLE);
    } else {
      ivAction2.setVisibility(View.VISIBLE);
      rightMenu.setVisibility(View.GONE);
    }
    if (position == 1) {
      if (opDeviceChartFragment != null) {
        opDeviceChartFragment.showData();
      }
    }
    if (position == 2) {
      if (opMyToolFragment != null) {
        opMyToolFragment.showData();
      }
    }
  }

  private void setTabView() {
    // Each tab gets a custom view inflated from the same layout. Index i picks its title and icon.
    for (int i = 0; i < tabTitle.length; i++) {
      TabLayout.Tab tab = tabLayout.newTab();
      View view = View.inflate(this, R.layout.tab_bottom_item_view, null);
      ImageView ivTab = view.findViewById(R.id.iv_tab);
      TextView tvTab = view.findViewById(R.id.tv_tab);
      ivTab.setImageResource(tabImageRes[i]);
      tvTab.setText(getString(tabTitle[i]));
      tab.setCustomView(view);
      tabLayout.addTab(tab);
    }
  }

  private void showTabView(TabLayout.Tab e) {
    // Highlights the chosen tab's text and icon and resets all the others. An exception, for
    // example from a tab with no custom view, is only logged, and any tabs after it keep their old
    // style.
    try {
      for (int i = 0; i < tabLayout.getTabCount(); i++) {
        ImageView ivTab = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_tab);
        TextView tvTab = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
        if (i == e.getPosition()) {
          tvTab.setTextColor(ContextCompat.getColor(OperationDeviceMainActivity.this, R.color.colorAccent));
          ivTab.setSelected(true);
        } else {
          tvTab.setTextColor(ContextCompat.getColor(OperationDeviceMainActivity.this, R.color.textColorPrimary));
          ivTab.setSelected(false);
        }
      }
    } catch (Exception e1) {
      AppLog.e(e1.toString());
    }
  }



}
