/*
 * Shows a popup for editing one charge or discharge time slot: the caller fills it through
 * setChargeSetData, the user picks start and end times, working days and, for charging, a purchase
 * power, and the confirm button packs these into an EStoreChg_DisChgSet handed to
 * AddStoreChgSetCallBack. The four digit text views for each time act as shared state, since
 * setChargeSetData and the picker callbacks write them and confirm reads them back. The week field
 * is built by the working-day callback registered in onClick and is read by the label refresh
 * callback from initPoup and by confirm. The add callback must be set before confirm is pressed,
 * because confirm calls it directly.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.helper.timepicker.TimePickerView;
import com.pelvenix.operation.model.EStoreChg_DisChgSet;
import com.pelvenix.operation.ui.callback.WeekDaysSetCallBack;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设置充放电时段的弹窗
 */

public class PoupChargeSet extends BasePopupWindow implements View.OnClickListener{
  @BindView(R.id.layout_start_time)
  LinearLayout layout_start_time;
  @BindView(R.id.layout_end_time)
  LinearLayout layout_end_time;
  @BindView(R.id.layout_work_day_set)
  LinearLayout layout_work_day_set;
  @BindView(R.id.layout_trade_electric)
  LinearLayout layout_trade_electric;
  @BindView(R.id.tv_edit_close)
  TextView tv_edit_close;
  @BindView(R.id.tv_edit_title)
  TextView tv_edit_title;
  @BindView(R.id.tv_add)
  TextView tv_add;
  @BindView(R.id.tv_start_hour_ten)
  TextView tv_start_hour_ten;
  @BindView(R.id.tv_start_hour_single)
  TextView tv_start_hour_single;
  @BindView(R.id.tv_start_min_ten)
  TextView tv_start_min_ten;
  @BindView(R.id.tv_start_min_single)
  TextView tv_start_min_single;
  @BindView(R.id.tv_end_hour_ten)
  TextView tv_end_hour_ten;
  @BindView(R.id.tv_end_hour_single)
  TextView tv_end_hour_single;
  @BindView(R.id.tv_end_min_ten)
  TextView tv_end_min_ten;
  @BindView(R.id.tv_end_min_single)
  TextView tv_end_min_single;
  @BindView(R.id.tv_weekdays)
  TextView tv_weekdays;
  @BindView(R.id.tv_buy_power)
  TextView tv_buy_power;
  View include_charge_header;
  LinearLayout ll_charge_set;
  private Context mContext;
  private PopupWindow powerSetPop;
  private View powerSetView;
  private PoupWorkingDaySelect poupWorkingDaySelect;
  private TimePickerView pvTime;
  private AddStoreChgSetCallBack addStoreChgSetCallBack;
  /**
   * Hour and minute pair from the start picker, each padded to two digits; it stays null until
   * that picker is used in this popup.
   */
  private String[] startTimes;//时间格式 HH:mm
  private String[] endTimes;
  /**
   * Filled once in initPoup; the wheel index picked by the user indexes straight into this list.
   */
  private ArrayList<PowerSecletBean> powerBeanList = new ArrayList<>();
  /**
   * Copy of the last working-day selection received from the working-day popup.
   */
  private List<Map<Integer, Integer>> weekdays = new ArrayList<>();
  private int titleType;//0能量储蓄充电；1能量储蓄放电
  /**
   * Slot number sent as setNumber on confirm; set by setChargeSetData.
   */
  private int dataItem;
  /**
   * Power label such as 300W from the wheel; while empty, confirm is refused in charging mode.
   */
  private String buyPowerRecord = "";
  /**
   * Working-day string read by strTurnToWeekdays with position 0 as Sunday through position 6 as
   * Monday; it can temporarily hold nine characters, see onClick.
   */
  private String week = "";

  public PoupChargeSet(Context context, int titleType) {
    super(context);
    this.mContext = context;
    this.titleType = titleType;
    // initPoup writes to the bound text views, so they must already be bound when the constructor
    // reaches this call.
    initPoup();
  }

  public void setAddStoreChgSetCallBack(AddStoreChgSetCallBack addStoreChgSetCallBack) {
    this.addStoreChgSetCallBack = addStoreChgSetCallBack;
  }

  private void initPoup() {
    tv_edit_close.setText(mContext.getResources().getString(R.string.cancel));
    tv_add.setText(mContext.getResources().getString(R.string.confirm));
    tv_add.setVisibility(View.VISIBLE);
    tv_weekdays.setText(R.string.plant_detail_tv_set);
    tv_buy_power.setText(R.string.plant_detail_tv_set);
    pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS, false);
    powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option, null);

    // Builds 25 wheel options in 100 W steps, pairing id i with i*100 W, so index 0 is 100W and
    // index 24 is 2500W.
    for (int i = 1; i <= 25; i++) {
      String power = i * 100 + "W";
      powerBeanList.add(new PowerSecletBean(i, power));
    }
    if (poupWorkingDaySelect == null)
      poupWorkingDaySelect = new PoupWorkingDaySelect(mContext, null);
    // This callback ignores its argument and only redraws tv_weekdays from week, which the
    // callback registered in onClick fills; while week is empty the label is left unchanged.
    poupWorkingDaySelect.setWeekDaysSetCallBackToChgSet2(new WeekDaysSetCallBack() {
      @Override
      public void getWeekdaysCallback(List<Map<Integer, Integer>> weekdays) {
        if (!TextUtils.isEmpty(week)) {
          String str = strTurnToWeekdays(week);
          tv_weekdays.setText(TextUtils.isEmpty(str) ? mContext.getResources().getString(R.string.plant_detail_tv_set) : str);

        }
      }
    });
  }

  /**
   * A dataItem of 0 means a new slot: the first empty array entry is chosen, slots 1 to 3 for
   * charging and 4 onward for discharging, so charging with [a, null, null, ...] gives slot 2; if
   * no slot is empty the previous dataItem is kept.
   */
  public void setChargeSetData(EStoreChg_DisChgSet eStoreChg_disChgSet, EStoreChg_DisChgSet[] eStoreChg_disChgSetList, int titleType, int dataItem) {//titleType，0为充电，1为放电
    this.titleType = titleType;
    if (dataItem == 0) {
      if (eStoreChg_disChgSetList != null) {
        for (int i = 1; i <= eStoreChg_disChgSetList.length; i++) {
          if (titleType == 0 && i <= 3 && eStoreChg_disChgSetList[i - 1] == null) {//充电
            this.dataItem = i;
            break;
          }
          if (titleType == 1 && i > 3 && eStoreChg_disChgSetList[i - 1] == null) {//放电
            this.dataItem = i;
            break;
          }
        }
      }
    } else {
      this.dataItem = dataItem;
    }

    tv_edit_title.setText(titleType == 0 ? mContext.getResources().getString(R.string.energy_charge_setting) : mContext.getResources().getString(R.string.energy_discharge_setting));
    layout_trade_electric.setVisibility(titleType == 0 ? View.VISIBLE : View.GONE);
    if (eStoreChg_disChgSet != null) {
      if (!TextUtils.isEmpty(eStoreChg_disChgSet.getStartTime())) {
        // A time such as 8:5 is padded to 08 and 05 and shown as the digits 0, 8, 0, 5. The end
        // time is parsed only when a start time exists, and it must then contain a colon as well.
        String[] sTimes = eStoreChg_disChgSet.getStartTime().split(":");//HH:mm
        if (sTimes[0].length() < 2)
          sTimes[0] = "0" + sTimes[0];
        if (sTimes[1].length() < 2)
          sTimes[1] = "0" + sTimes[1];
        tv_start_hour_ten.setText(sTimes[0].substring(0, 1));
        tv_start_hour_single.setText(sTimes[0].substring(1));
        tv_start_min_ten.setText(sTimes[1].substring(0, 1));
        tv_start_min_single.setText(sTimes[1].substring(1));

        String[] eTimes = eStoreChg_disChgSet.getEndTime().split(":");//HH:mm
        if (eTimes[0].length() < 2)
          eTimes[0] = "0" + eTimes[0];
        if (eTimes[1].length() < 2)
          eTimes[1] = "0" + eTimes[1];
        tv_end_hour_ten.setText(eTimes[0].substring(0, 1));
        tv_end_hour_single.setText(eTimes[0].substring(1));
        tv_end_min_ten.setText(eTimes[1].substring(0, 1));
        tv_end_min_single.setText(eTimes[1].substring(1));
      }
    }
  }

  /**
   * All six clickable ids reach this method through the click listeners of the generated binding.
   */
  @Override
  @OnClick({R.id.layout_start_time, R.id.layout_end_time, R.id.layout_work_day_set, R.id.layout_trade_electric, R.id.tv_edit_close, R.id.tv_add})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.layout_start_time:
        ViewUtils.alertTimerPicker(mContext, pvTime, "HH:mm", null, null, new ViewUtils.TimerPickerCallBack() {
          @Override
          public void onTimeSelect(String time) {
            if (time == null || time.length() < 1) return;
            startTimes = time.split(":");
            if (startTimes[0].length() < 2)
              startTimes[0] = "0" + startTimes[0];
            if (startTimes[1].length() < 2)
              startTimes[1] = "0" + startTimes[1];
            // Start and end are compared as HHmm integers, so 09:30 becomes 930 against 17:00 as
            // 1700; the check needs endTimes, so it applies only once an end time has been picked
            // in this popup.
            if (endTimes != null && Integer.parseInt(endTimes[0] + endTimes[1]) <= Integer.parseInt(startTimes[0] + startTimes[1])) {
              Utils.toast(R.string.register_pricetime_error);
              return;
            }
            tv_start_hour_ten.setText(startTimes[0].substring(0, 1));
            tv_start_hour_single.setText(startTimes[0].substring(1));
            tv_start_min_ten.setText(startTimes[1].substring(0, 1));
            tv_start_min_single.setText(startTimes[1].substring(1));
          }
        });
        break;
      case R.id.layout_end_time:
        ViewUtils.alertTimerPicker(mContext, pvTime, "HH:mm", null, null, new ViewUtils.TimerPickerCallBack() {
          @Override
          public void onTimeSelect(String time) {
            if (time == null || time.length() < 1) return;
            endTimes = time.split(":");
            if (endTimes[0].length() < 2)
              endTimes[0] = "0" + endTimes[0];
            if (endTimes[1].length() < 2)
              endTimes[1] = "0" + endTimes[1];
            if (startTimes != null && Integer.parseInt(endTimes[0] + endTimes[1]) <= Integer.parseInt(startTimes[0] + startTimes[1])) {
              Utils.toast(R.string.register_pricetime_error);
              return;
            }
            tv_end_hour_ten.setText(endTimes[0].substring(0, 1));
            tv_end_hour_single.setText(endTimes[0].substring(1));
            tv_end_min_ten.setText(endTimes[1].substring(0, 1));
            tv_end_min_single.setText(endTimes[1].substring(1));
          }
        });
        break;
      case R.id.layout_work_day_set:
        // The working-day popup is anchored to the activity's content view, so mContext must be an
        // Activity here.
        poupWorkingDaySelect.showPopWindow(((Activity) mContext).findViewById(android.R.id.content));
        poupWorkingDaySelect.setWeekDaysSetCallBackToChgSet(new WeekDaysSetCallBack() {
          @Override
          public void getWeekdaysCallback(List<Map<Integer, Integer>> weekdays) {
            // Marks position i of a seven-zero builder for each map i whose value at key i is 1,
            // then reverses it into week, so map 0 becomes the last character (Monday) and map 5
            // the second (Saturday). When the last map is marked, the append grows the builder to
            // eight characters and week to nine, for example 1, then 01, then six digits; the
            // substring(2) in tv_add and strTurnToWeekdays cuts this back to seven characters with
            // a leading 1 (Sunday).
            StringBuffer week_before = new StringBuffer("0000000");
            week = "";
            for (int i = 0; i < weekdays.size(); i++) {
              if (weekdays.get(i).get(i) == 1) {
                if (i == 0) {
                  week_before.replace(0, 1, "1");
                } else if (i == weekdays.size() - 1) {
                  week_before.substring(i);
                  week_before.append("1");
                } else {
                  week_before.replace(i, i + 1, "1");
                }
              }
            }
            for (int i = week_before.length() - 1; i >= 0; i--) {
              if (i == weekdays.size() - 1) {
                week = week + week_before.substring(i);
              } else {
                week = week + week_before.substring(i, i + 1);
              }
            }
            PoupChargeSet.this.weekdays.clear();
            PoupChargeSet.this.weekdays.addAll(weekdays);
          }
        });
        break;
      case R.id.layout_trade_electric:
        // The wheel popup and powerSetView are created once and reused on later taps.
        if (powerSetPop == null) {
          powerSetPop = new PopupWindow(mContext);
        }
        ViewUtils.alertBottomWheelOption(mContext, powerSetPop, powerSetView, powerBeanList, 0, new ViewUtils.OnWheelViewClick() {
          @Override
          public void onClick(View view, int i) {
            // Only charging records a power, and the chosen index maps straight into
            // powerBeanList, so index 2 gives 300W.
            if (titleType == 0) {
              buyPowerRecord = powerBeanList.get(i).getPower();
              if (!TextUtils.isEmpty(buyPowerRecord)) {
                tv_buy_power.setText(buyPowerRecord);
              }
            }
          }
        });
        break;
      case R.id.tv_add:
        // Confirm needs a chosen week, start and end text that differ, and a power when charging;
        // each failure shows a toast and leaves the popup open.
        if (TextUtils.isEmpty(week)) {
          Utils.toast(R.string.setting_param_isNull);
          return;
        }
        // Drops the two extra leading characters produced when the last weekday is selected.
        if (week.length() > 7)
          week = week.substring(2);
        String startTime = tv_start_hour_ten.getText().toString() + tv_start_hour_single.getText().toString() + ":" +
          tv_start_min_ten.getText().toString() + tv_start_min_single.getText().toString();
        String endTime = tv_end_hour_ten.getText().toString() + tv_end_hour_single.getText().toString() + ":" +
          tv_end_min_ten.getText().toString() + tv_end_min_single.getText().toString();
        // Only equality is checked here; order between start and end is checked in the picker
        // callbacks.
        if (startTime.equals(endTime)) {
          Utils.toast(R.string.energy_time_set_error);
          return;
        }
        if (titleType == 0 && TextUtils.isEmpty(buyPowerRecord)) {
          Utils.toast(R.string.setting_param_isNull);
          return;
        }
        EStoreChg_DisChgSet eStoreChg_disChgSet = new EStoreChg_DisChgSet();
        eStoreChg_disChgSet.setBuyPowerRecord(buyPowerRecord);
        eStoreChg_disChgSet.setCycleTime(week);
        eStoreChg_disChgSet.setStartTime(startTime);
        eStoreChg_disChgSet.setEndTime(endTime);
        eStoreChg_disChgSet.setSetNumber(dataItem);
        addStoreChgSetCallBack.getStoreChgSetCallback(titleType, eStoreChg_disChgSet);
        close();
        break;
      case R.id.tv_edit_close:
        close();
        break;
    }
  }

  /**
   * Turns a week string into a comma-separated list of day names, reading position 0 as Sunday
   * through position 6 as Monday; 1000001 gives Sunday,Monday and 0100000 gives Saturday once the
   * trailing comma is cut. Input shorter than seven characters gives an empty string, and longer
   * input first loses its first two characters.
   */
  private String strTurnToWeekdays(String week) {
    String str = "";
    if (TextUtils.isEmpty(week) || week.length() < 7) return str;
    if (week.length() > 7)
      week = week.substring(2);
    for (int i = 0; i < week.length(); i++) {
      switch (i) {
        case 0:
          if (week.substring(i, i + 1).equals("1"))
            str += mContext.getResources().getString(R.string.sunday) + ",";
          break;
        case 1:
          if (week.substring(i, i + 1).equals("1"))
            str += mContext.getResources().getString(R.string.saturday) + ",";
          break;
        case 2:
          if (week.substring(i, i + 1).equals("1"))
            str += mContext.getResources().getString(R.string.friday) + ",";
          break;
        case 3:
          if (week.substring(i, i + 1).equals("1"))
            str += mContext.getResources().getString(R.string.thursday) + ",";
          break;
        case 4:
          if (week.substring(i, i + 1).equals("1"))
            str += mContext.getResources().getString(R.string.wednesday) + ",";
          break;
        case 5:
          if (week.substring(i, i + 1).equals("1"))
            str += mContext.getResources().getString(R.string.tuesday) + ",";
          break;
        case 6:
          // The last position takes the rest of the string and adds no comma.
          if (week.substring(i).equals("1"))
            str += mContext.getResources().getString(R.string.monday);
          break;
      }
    }
    boolean isLastComma = str.length() > 0 && str.lastIndexOf(",") + 1 == str.length();
    if (isLastComma)
      str = str.substring(0, str.length() - 1);
    return str;
  }

  @Override
  int setContentView() {
    return R.layout.layout_charge_set;
  }

  /**
   * Receives the assembled slot together with its mode, 0 for charging and 1 for discharging.
   */
  public interface AddStoreChgSetCallBack {
    void getStoreChgSetCallback(int titleType, EStoreChg_DisChgSet eStoreChg_disChgSet);
  }

  /**
   * Wheel entry pairing an id from 1 to 25 with its power label, which getPickerViewText also
   * returns.
   */
  class PowerSecletBean {
    private int id;
    private String power;

    public PowerSecletBean(int id, String power) {
      this.id = id;
      this.power = power;
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getPower() {
      return power;
    }

    public void setPower(String power) {
      this.power = power;
    }

    public String getPickerViewText() {
      return power;
    }
  }
}
