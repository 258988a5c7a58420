/*
 * Models one row of a settings or status list that shows many kinds of rows, such as edit boxes,
 * switches, pickers, multi-column displays, battery and charge-pile panels, and EMS device and
 * policy rows. The private constructor fixes the row's type, so rows are built only through the
 * static factories. Each factory sets the type code and fills just the public fields that row
 * uses, and every other field keeps its default. The list adapter reads getItemType() to pick a
 * layout and binds the public fields. User input comes back through the callback fields, and
 * checkData() later validates the stored content against the rules of the row's type.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.SpannableString;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class InfoItem implements MultiItemEntity {
    /**
     * Type codes returned by getItemType(). Each value is distinct, but they are not contiguous or
     * in order (30 follows 35, and 1001 comes before 1000), so a new code must be checked against
     * all of them. checkData() compares two of them as the raw numbers 47 and 46, so renumbering
     * INFO_EMS_SELECT_ACTION or INFO_EMS_EDIT_TEXT would silently change validation.
     */
    static final int INFO_ITEM_EDIT = 1;
    static final int INFO_SWITCH = 2;
    static final int INFO_SINGLE_SELECT_LIST = 3;
    static final int INFO_BASIC_INFO = 4;
    static final int INFO_BMS_INFO = 5;
    static final int INFO_BMS_BOX_INFO = 6;
    static final int INFO_SWITCH_SELECT_SAVE = 7;
    static final int INFO_VERTICAL_EDIT_ITEM = 8;
    static final int INFO_NUM_EDIT = 9;
    static final int INFO_ACTION_ITEM = 10;
    static final int INFO_SAFE_TYPE = 11;
    static final int INFO_MULTI_SELECT_LIST = 12;
    static final int INFO_BTN_ITEM = 13;
    static final int INFO_TIME_ITEM = 14;
    static final int INFO_ERROR_INFO = 15;
    static final int INFO_VERTICAL_SINGLE_SELECT_LIST = 16;
    static final int INFO_BMS_GROUP_INFO = 17;
    static final int INFO_DISPLAY = 18;
    static final int INFO_DISPLAY_TWO_COLUMN = 19;
    static final int INFO_DISPLAY_FOUR_COLUMN = 20;
    static final int INFO_DISPLAY_FIVE_COLUMN = 21;
    static final int INFO_CHARGE_PILE_BASIC_INFO = 22;
    static final int INFO_CHARGE_PILE_RUN_INFO = 23;
    static final int INFO_CHARGE_PILE_THREE_COLUMN = 24;
    static final int INFO_CHARGE_PILE_TWO_COLUMN = 25;
    static final int INFO_CHARGE_PILE_COLUMN_TITLE = 26;
    static final int INFO_DISPLAY_LOAD_THREE_COLUMN = 27;
    static final int INFO_DISPLAY_GEN_THREE_COLUMN = 28;
    static final int INFO_EMS_ACTION = 31;
    static final int INFO_EMS_ACTION_2 = 36;
    static final int INFO_EMS_CONNECT_DEVICE_ITEM = 32;
    static final int INFO_EMS_SINGLE_SELECT_LIST = 33;
    static final int INFO_EMS_SWITCH = 34;
    static final int INFO_EMS_ITEM_EDIT_IP = 35;
    static final int INFO_EMS_SN_COPY = 30;
    static final int INFO_EMS_CONNECT_DEVICE_TITLE = 37;
    static final int INFO_EMS_CONNECT_DEVICE_CONTENT = 38;
    static final int INFO_EMS_ADD_DEVICE_CONTENT = 39;
    static final int INFO_EMS_POLICY_TITLE = 40;
    static final int INFO_EMS_POLICY_DAY_AND_MONTH_NONE = 41;
    static final int INFO_EMS_POLICY_MONTH_WEEKDAY_END = 42;
    static final int INFO_EMS_POLICY_MONTH_WEEK_SAT_SUN = 43;
    static final int INFO_EMS_POLICY_TEMPLATE = 44;
    static final int INFO_EMS_POLICY_FROM_NET = 45;
    static final int INFO_EMS_EDIT_TEXT = 46;
    static final int INFO_EMS_SELECT_ACTION = 47;
    static final int INFO_REAL_TIME_TITLE = 101;
    static final int INFO_REAL_TIME_TITLE_FOUR = 102;
    static final int INFO_REAL_TIME_TITLE_THREE = 103;
    static final int INFO_DISPLAY_THREE_COLUMN = 104;
    static final int INFO_TEXT_INPUT = 1001;
    static final int INFO_ON_OFF_SWITCH = 1000;
    static final int INFO_ITEM_HOME_EDIT = 48;
    static final int INFO_ITEM_HOME_EDIT_WHITE = 49;
    static final int INFO_EMS_CONNECT_DEVICE_NEW_DEVICE = 50;
    static final int INFO_EMS_CONNECT_DEVICE_ADDED_DEVICE = 51;
    static final int INFO_SINGLE_SELECT_HOME = 201;
    static final int INFO_TIME_SELECT_HOME = 203;
    static final int INFO_EDIT_NUM_ITEM_HOME = 202;
    static final int INFO_ITEM_TEXT_HOME = 204;
    static final int INFO_ITEM_TIP_BOTTOM_RIGHT = 205;
    static final int INFO_ITEM_SWITCH_HOME = 206;
    static final int INFO_MULTI_TIME_SELECT_HOME = 207;
    static final int INFO_EDIT_TEXT_ITEM_HOME = 208;
    static final int INFO_ITEM_SELECT_SAVE_HOME = 209;
    static final int INFO_ITEM_SELECT_ACTION_HOME = 210;
    /**
     * Battery panel models. Each is set only by its own wrapper factory and stays null for every
     * other row type.
     */
    public BmsInfoItem bmsInfoItem;
    public BmsBoxInfoItem bmsBoxInfoItem;
    public BmsGroupInfoItem bmsGroupInfoItem;
    /**
     * Row label. checkData() passes it to Utils.isIllegalParam with the value being checked.
     * chargePileBasicInfo() stores an int here as its decimal string.
     */
    public String tip;
    public String tip2;
    public String tip3;
    public String tip4;
    /**
     * Current value text of edit, display and action rows. The edit branches of checkData()
     * validate this string, so the edit callback or binding code must keep it current.
     */
    public String content;
    public String content2;
    public String content3;
    public String content4;
    /**
     * Display text for the allowed range. The edit factories build it from min and max, and
     * textInput() takes it verbatim, so it never drives validation.
     */
    public String range;
    public List<ValueBean> selectList;
    public ICallback<ValueBean> selectCallback;
    public ICallback<String> editCallback;
    public ICallback<String> timeCallback;
    public ICallback<String> timeCallback2;
    public ICallback<SafeTypeBean> safeTypeCallback;
    public ICallback<Boolean> switchCallback;
    public ICallback<Void> actionCallback;
    public ICallback<Void> actionCallback2;
    public ICallback<Void> actionCallback3;
    public ICallback<Boolean> passwordShowCallback;
    public ICallback<InfoItem> saveItemCallback;
    public ICallback<DataCommonBean> dataCommonBeanSelectCallback;
    public String unit;
    /**
     * Defaults to 0. The editItem overload without this argument passes 0 explicitly.
     */
    public int pointNum = 0;
    /**
     * Current selection. For list rows, checkData() compares it with equals() against each
     * ValueBean.getValue() in selectList.
     */
    public String selectValue;
    public SpannableString spannableString;
    /**
     * Bounds kept as strings. checkData() parses both with Double.parseDouble only when both are
     * non-empty, so a non-numeric bound raises NumberFormatException there.
     */
    public String min;
    public String max;
    /**
     * Defaults to true. No factory here sets it.
     */
    public boolean isOpen = true;
    /**
     * Packed safety setting. checkData() splits its hex string into a two-character country part
     * and a code part.
     */
    public int safeType;
    public boolean negativeInput;
    /**
     * Extra save hook that only some switch and select factories set; it is null for every other
     * row.
     */
    public Runnable saveCallback;
    public BleErrorDataList errorDataList;
    public boolean onOff;
    /**
     * Set once in the constructor from a factory's constant and never changed, so a row cannot
     * switch layouts after it is built.
     */
    private final int itemType;
    public PolicyItem policyItem;
    public TemplateModel templateModel;
    public int iconRes;
    /**
     * When false, checkData() returns true without any checks. Only editItemWithoutCheck() clears
     * it.
     */
    public boolean checkData = true;
    /**
     * Defaults to true. Factories that take a canEdit argument may clear it, which also turns off
     * every rule in checkData().
     */
    public boolean canEdit = true;
    /**
     * Defaults to true. Only the factories that take showUnit override it.
     */
    public boolean showUnit = true;
    /**
     * Current choices and full option list for the multi-select row. checkData() has no branch for
     * that type.
     */
    public List<MultiChoiceBottomListDialog.MultiSelectListItem> multiSelectValue;
    public List<MultiChoiceBottomListDialog.MultiSelectListItem> multiSelectList;
    public ICallback<List<MultiChoiceBottomListDialog.MultiSelectListItem>> multiSelectCallback;
    public List<DataCommonBean> dataCommonBeanList;
    /**
     * Start time for time rows. hour2/minute2 hold the second time used only by
     * multiTimeSelectItem().
     */
    public int hour;
    public int minute;
    public int hour2;
    public int minute2;
    public String hint;
    /**
     * Only the type 46 branch of checkData() reads this. When false, that row passes even with
     * empty content.
     */
    public boolean require;
    public boolean isPassword;
    public boolean passwordShow;
    public boolean isSelect;
    /**
     * Defaults to true. The five-argument emsConnectDeviceContentItem overload passes true
     * explicitly.
     */
    public boolean showIcon = true;
    public boolean showAsPopWindow;

    /**
     * Private so that every instance comes from a factory, which ties itemType to one of the
     * constants above.
     */
    private InfoItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Builds a normal edit row, including the range text, through the eight-argument editItem with
     * negativeInput false. It then clears checkData, so checkData() accepts any content, even when
     * it falls outside min and max.
     */
    public static InfoItem editItemWithoutCheck(String tip, String content, String unit, int pointNum, String min, String max, ICallback<String> editCallback) {
        InfoItem infoItem = editItem(tip, content, unit, pointNum, min, max, false, editCallback);
        infoItem.checkData = false;
        return infoItem;
    }

    /**
     * Shortest edit factory. It delegates with pointNum 0, and the next overload adds
     * negativeInput false.
     */
    public static InfoItem editItem(String tip, String content, String unit, String min, String max, ICallback<String> editCallback) {

        return InfoItem.editItem(tip, content, unit, 0, min, max, editCallback);
    }


    /**
     * Same as the full edit factory with negativeInput fixed to false.
     */
    public static InfoItem editItem(String tip, String content, String unit, int pointNum, String min, String max, ICallback<String> editCallback) {
        return InfoItem.editItem(tip, content, unit, pointNum, min, max, false, editCallback);
    }

    /**
     * Core edit-row factory. Range example: min "0" and max "100" give "[0 - 100]". A null or
     * empty bound on either side gives "", and checkData() then skips the numeric check. canEdit
     * and showUnit keep their true defaults.
     */
    public static InfoItem editItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, ICallback<String> editCallback) {
        InfoItem infoItem = new InfoItem(INFO_ITEM_EDIT);
        infoItem.tip = tip;
        infoItem.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            infoItem.range = "[" + min + " - " + max + "]";
        } else {
            infoItem.range = "";
        }
        infoItem.pointNum = pointNum;
        infoItem.min = min;
        infoItem.max = max;
        infoItem.editCallback = editCallback;
        infoItem.unit = unit;
        infoItem.negativeInput = negativeInput;

        return infoItem;
    }

    /**
     * Same as the previous factory but also sets canEdit and showUnit. canEdit false disables
     * checkData() for this row.
     */
    public static InfoItem editItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, boolean canEdit, boolean showUnit, ICallback<String> editCallback) {
        InfoItem infoItem = new InfoItem(INFO_ITEM_EDIT);
        infoItem.tip = tip;
        infoItem.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            infoItem.range = "[" + min + " - " + max + "]";
        } else {
            infoItem.range = "";
        }
        infoItem.pointNum = pointNum;
        infoItem.min = min;
        infoItem.max = max;
        infoItem.editCallback = editCallback;
        infoItem.unit = unit;
        infoItem.negativeInput = negativeInput;
        infoItem.canEdit = canEdit;
        infoItem.showUnit = showUnit;
        return infoItem;
    }

    /**
     * Home-screen numeric edit row (type 202) with an extra tip2 line. checkData() applies the
     * same min/max rule as the other edit types.
     */
    public static InfoItem homeEditNumItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, boolean canEdit, boolean showUnit, String tip2, ICallback<String> editCallback) {
        InfoItem infoItem = new InfoItem(INFO_EDIT_NUM_ITEM_HOME);
        infoItem.tip = tip;
        infoItem.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            infoItem.range = "[" + min + " - " + max + "]";
        } else {
            infoItem.range = "";
        }
        infoItem.pointNum = pointNum;
        infoItem.min = min;
        infoItem.max = max;
        infoItem.editCallback = editCallback;
        infoItem.unit = unit;
        infoItem.negativeInput = negativeInput;
        infoItem.canEdit = canEdit;
        infoItem.showUnit = showUnit;
        infoItem.tip2 = tip2;

        return infoItem;
    }

    /**
     * Home-screen free-text row (type 208). It has no bounds, so checkData() only runs the
     * two-argument isIllegalParam on content while canEdit is true.
     */
    public static InfoItem homeEditTextItem(String tip, String content, boolean canEdit, ICallback<String> editCallback) {
        InfoItem infoItem = new InfoItem(INFO_EDIT_TEXT_ITEM_HOME);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.editCallback = editCallback;
        infoItem.canEdit = canEdit;

        return infoItem;
    }

    /**
     * Home-screen numeric edit (type 48). It is identical to the full editItem except for the type
     * and that showUnit stays at its default.
     */
    public static InfoItem editHomeItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, boolean canEdit, ICallback<String> editCallback) {
        InfoItem infoItem = new InfoItem(INFO_ITEM_HOME_EDIT);
        infoItem.tip = tip;
        infoItem.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            infoItem.range = "[" + min + " - " + max + "]";
        } else {
            infoItem.range = "";
        }
        infoItem.pointNum = pointNum;
        infoItem.min = min;
        infoItem.max = max;
        infoItem.editCallback = editCallback;
        infoItem.unit = unit;
        infoItem.negativeInput = negativeInput;
        infoItem.canEdit = canEdit;
        return infoItem;
    }

    /**
     * White-styled variant of editHomeItem (type 49). The fields and validation are the same and
     * only the layout code differs.
     */
    public static InfoItem editHomeWhiteItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, boolean canEdit, ICallback<String> editCallback) {
        InfoItem infoItem = new InfoItem(INFO_ITEM_HOME_EDIT_WHITE);
        infoItem.tip = tip;
        infoItem.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            infoItem.range = "[" + min + " - " + max + "]";
        } else {
            infoItem.range = "";
        }
        infoItem.pointNum = pointNum;
        infoItem.min = min;
        infoItem.max = max;
        infoItem.editCallback = editCallback;
        infoItem.unit = unit;
        infoItem.negativeInput = negativeInput;
        infoItem.canEdit = canEdit;
        return infoItem;
    }

    /**
     * Vertical-layout edit row with negativeInput false.
     */
    public static InfoItem verticalEditItem(String tip, String content, String unit, int pointNum, String min, String max, ICallback<String> editCallback) {
        return InfoItem.verticalEditItem(tip, content, unit, pointNum, min, max, false, editCallback);
    }

    /**
     * Vertical edit row (type 8). checkData() groups it with the other numeric edit types, so min
     * and max are enforced when both are given.
     */
    public static InfoItem verticalEditItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, ICallback<String> editCallback) {
        InfoItem infoItem = new InfoItem(INFO_VERTICAL_EDIT_ITEM);
        infoItem.tip = tip;
        infoItem.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            infoItem.range = "[" + min + " - " + max + "]";
        } else {
            infoItem.range = "";
        }
        infoItem.pointNum = pointNum;
        infoItem.min = min;
        infoItem.max = max;
        infoItem.editCallback = editCallback;
        infoItem.unit = unit;
        infoItem.negativeInput = negativeInput;

        return infoItem;
    }

    /**
     * Plain switch (type 2). No branch in checkData() covers switches, so these rows always pass.
     */
    public static InfoItem switchItem(String tip, boolean onOff, ICallback<Boolean> switchCallback) {
        InfoItem infoItem = new InfoItem(INFO_SWITCH);
        infoItem.tip = tip;
        infoItem.onOff = onOff;
        infoItem.switchCallback = switchCallback;
        return infoItem;
    }

    /**
     * Switch that can be shown read-only through canEdit.
     */
    public static InfoItem switchItem(String tip, boolean onOff, boolean canEdit, ICallback<Boolean> switchCallback) {
        InfoItem infoItem = new InfoItem(INFO_SWITCH);
        infoItem.tip = tip;
        infoItem.onOff = onOff;
        infoItem.switchCallback = switchCallback;
        infoItem.canEdit = canEdit;
        return infoItem;
    }

    /**
     * Switch that also carries a save Runnable in saveCallback.
     */
    public static InfoItem switchItem(String tip, boolean onOff, ICallback<Boolean> switchCallback, Runnable saveCallback) {
        InfoItem infoItem = new InfoItem(INFO_SWITCH);
        infoItem.tip = tip;
        infoItem.onOff = onOff;
        infoItem.switchCallback = switchCallback;
        infoItem.saveCallback = saveCallback;
        return infoItem;
    }

    /**
     * On/off switch with its own layout (type 1000). It stores the same fields as switchItem with
     * canEdit.
     */
    public static InfoItem onOffSwitch(String tip, boolean onOff, boolean canEdit, ICallback<Boolean> switchCallback) {
        InfoItem infoItem = new InfoItem(INFO_ON_OFF_SWITCH);
        infoItem.tip = tip;
        infoItem.onOff = onOff;
        infoItem.canEdit = canEdit;
        infoItem.switchCallback = switchCallback;

        return infoItem;
    }

    /**
     * Static label/value row for basic information. It has no callback and no validation.
     */
    public static InfoItem basicInfo(String tip, String content) {
        InfoItem infoItem = new InfoItem(INFO_BASIC_INFO);
        infoItem.tip = tip;
        infoItem.content = content;
        return infoItem;
    }


    /**
     * Wraps a battery summary model. All other fields stay at their defaults.
     */
    public static InfoItem bmsInfoItem(BmsInfoItem bmsInfoItem) {
        InfoItem infoItem = new InfoItem(INFO_BMS_INFO);
        infoItem.bmsInfoItem = bmsInfoItem;
        return infoItem;
    }

    /**
     * Wraps a battery box model without a label.
     */
    public static InfoItem bmsBoxInfoItem(BmsBoxInfoItem bmsBoxInfoItem) {
        InfoItem infoItem = new InfoItem(INFO_BMS_BOX_INFO);
        infoItem.bmsBoxInfoItem = bmsBoxInfoItem;
        return infoItem;
    }

    /**
     * Same wrapper with a label in tip.
     */
    public static InfoItem bmsBoxInfoItem(String tip, BmsBoxInfoItem bmsBoxInfoItem) {
        InfoItem infoItem = new InfoItem(INFO_BMS_BOX_INFO);
        infoItem.bmsBoxInfoItem = bmsBoxInfoItem;
        infoItem.tip = tip;
        return infoItem;
    }

    /**
     * Wraps a battery group model (type 17).
     */
    public static InfoItem bmsGroupInfoItem(BmsGroupInfoItem bmsGroupInfoItem) {
        InfoItem infoItem = new InfoItem(INFO_BMS_GROUP_INFO);
        infoItem.bmsGroupInfoItem = bmsGroupInfoItem;
        return infoItem;
    }

    /**
     * Charge-pile summary panel. The int tip is stored as a plain number string, for example 3
     * becomes "3". showDivider controls a separator.
     */
    public static InfoItem chargePileBasicInfo(ChargePileBasicInfo chargePileBasicInfo, int tip, boolean showDivider) {
        InfoItem infoItem = new InfoItem(INFO_CHARGE_PILE_BASIC_INFO);
        infoItem.chargePileBasicInfo = chargePileBasicInfo;
        infoItem.tip = String.valueOf(tip);
        infoItem.showDivider = showDivider;
        return infoItem;
    }

    /**
     * Set only by chargePileBasicInfo(). It is false for every other row.
     */
    public boolean showDivider;

    /**
     * Charge-pile run panel that shares the same ChargePileBasicInfo model as the basic panel.
     */
    public static InfoItem chargePileRunInfo(ChargePileBasicInfo chargePileBasicInfo) {
        InfoItem infoItem = new InfoItem(INFO_CHARGE_PILE_RUN_INFO);
        infoItem.chargePileBasicInfo = chargePileBasicInfo;
        return infoItem;
    }

    /**
     * Data for both charge-pile panels. It is null for other rows.
     */
    public ChargePileBasicInfo chargePileBasicInfo;

    /**
     * Single-choice row (type 3). checkData() rejects it when selectValue matches no value in
     * selectList.
     */
    public static InfoItem singleSelectListItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback) {
        InfoItem infoItem = new InfoItem(INFO_SINGLE_SELECT_LIST);
        infoItem.tip = tip;
        infoItem.selectValue = selectValue;
        infoItem.selectList = selectList;
        infoItem.selectCallback = selectCallback;
        return infoItem;
    }

    /**
     * Single-choice row with canEdit and showUnit. canEdit false skips the membership check.
     */
    public static InfoItem singleSelectListItem(String tip, String selectValue, List<ValueBean> selectList, boolean canEdit, boolean showUnit, ICallback<ValueBean> selectCallback) {
        InfoItem infoItem = new InfoItem(INFO_SINGLE_SELECT_LIST);
        infoItem.tip = tip;
        infoItem.selectValue = selectValue;
        infoItem.selectList = selectList;
        infoItem.selectCallback = selectCallback;
        infoItem.canEdit = canEdit;
        infoItem.showUnit = showUnit;
        return infoItem;
    }

    /**
     * Vertical single-choice row (type 16) backed by dataCommonBeanList instead of selectList.
     * checkData() validates selectValue directly and does not test that it appears in the list.
     */
    public static InfoItem verticalSingleSelectListItem(String tip, String selectValue, List<DataCommonBean> dataCommonBeanList, ICallback<DataCommonBean> dataCommonBeanSelectCallback) {
        InfoItem infoItem = new InfoItem(INFO_VERTICAL_SINGLE_SELECT_LIST);
        infoItem.tip = tip;
        infoItem.selectValue = selectValue;
        infoItem.dataCommonBeanList = dataCommonBeanList;
        infoItem.dataCommonBeanSelectCallback = dataCommonBeanSelectCallback;
        return infoItem;
    }

    /**
     * Home-screen select row with a save step (type 209). saveItemCallback receives a whole
     * InfoItem, and the membership rule in checkData() applies.
     */
    public static InfoItem homeItemSelectSaveItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback, ICallback<InfoItem> saveItemCallback) {
        InfoItem infoItem = new InfoItem(INFO_ITEM_SELECT_SAVE_HOME);
        infoItem.tip = tip;
        infoItem.selectValue = selectValue;
        infoItem.selectList = selectList;
        infoItem.selectCallback = selectCallback;
        infoItem.saveItemCallback = saveItemCallback;
        return infoItem;
    }

    /**
     * Home-screen single-choice row (type 201). The argument order is tip, tip3, …, tip2, so
     * callers must pass the two extra labels in that order.
     */
    public static InfoItem homeSingleSelectListItem(String tip, String tip3, String selectValue, List<ValueBean> selectList, boolean canEdit, String tip2, ICallback<ValueBean> selectCallback) {
        InfoItem infoItem = new InfoItem(INFO_SINGLE_SELECT_HOME);
        infoItem.tip = tip;
        infoItem.selectValue = selectValue;
        infoItem.selectList = selectList;
        infoItem.selectCallback = selectCallback;
        infoItem.canEdit = canEdit;
        infoItem.tip2 = tip2;
        infoItem.tip3 = tip3;
        return infoItem;
    }

    /**
     * Home-screen row that shows a selection but reacts through actionCallback (type 210).
     * checkData() has no branch for this type, so selectValue is never checked against selectList.
     */
    public static InfoItem homeSelectActionItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_ITEM_SELECT_ACTION_HOME);
        infoItem.tip = tip;
        infoItem.selectValue = selectValue;
        infoItem.selectList = selectList;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * Single-choice row (type 3) that also holds a save Runnable. It follows the same validation
     * as the other type 3 rows.
     */
    public static InfoItem singleSelectListItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback, Runnable saveCallback) {
        InfoItem infoItem = new InfoItem(INFO_SINGLE_SELECT_LIST);
        infoItem.tip = tip;
        infoItem.selectValue = selectValue;
        infoItem.selectList = selectList;
        infoItem.selectCallback = selectCallback;
        infoItem.saveCallback = saveCallback;
        return infoItem;
    }

    /**
     * Switch-plus-select row with save (type 7). checkData() has no rule for type 7.
     */
    public static InfoItem switchSelectSaveListItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback, Runnable saveCallback) {
        InfoItem infoItem = new InfoItem(INFO_SWITCH_SELECT_SAVE);
        infoItem.tip = tip;
        infoItem.selectValue = selectValue;
        infoItem.selectList = selectList;
        infoItem.selectCallback = selectCallback;
        infoItem.saveCallback = saveCallback;
        return infoItem;
    }

    /**
     * Tappable row that only runs actionCallback.
     */
    public static InfoItem actionItem(String tip, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_ACTION_ITEM);
        infoItem.tip = tip;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * Read-only label/value row.
     */
    public static InfoItem displayItem(String tip, String content) {
        InfoItem infoItem = new InfoItem(INFO_DISPLAY);
        infoItem.tip = tip;
        infoItem.content = content;
        return infoItem;
    }

    /**
     * Text-only home row that carries just tip.
     */
    public static InfoItem homeTextItem(String tip) {
        InfoItem infoItem = new InfoItem(INFO_ITEM_TEXT_HOME);
        infoItem.tip = tip;
        return infoItem;
    }

    /**
     * Footer row whose only data is a styled SpannableString. tip and content stay null.
     */
    public static InfoItem tipBottomRightItem(SpannableString spannableString) {
        InfoItem infoItem = new InfoItem(INFO_ITEM_TIP_BOTTOM_RIGHT);
        infoItem.spannableString = spannableString;
        return infoItem;
    }

    /**
     * Read-only two-column label/value row.
     */
    public static InfoItem displayTwoColumnItem(String tip, String content) {
        InfoItem infoItem = new InfoItem(INFO_DISPLAY_TWO_COLUMN);
        infoItem.tip = tip;
        infoItem.content = content;
        return infoItem;
    }

    /**
     * Charge-pile table row with a label and two value columns.
     */
    public static InfoItem chargePileThreeColumnItem(String tip, String content, String content2) {
        InfoItem infoItem = new InfoItem(INFO_CHARGE_PILE_THREE_COLUMN);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.content2 = content2;
        return infoItem;
    }

    /**
     * Charge-pile column header with a label, text and a drawable resource id.
     */
    public static InfoItem chargePileColumnTitleItem(String tip, String content, int iconRes) {
        InfoItem infoItem = new InfoItem(INFO_CHARGE_PILE_COLUMN_TITLE);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.iconRes = iconRes;
        return infoItem;
    }

    /**
     * Charge-pile two-column label/value row.
     */
    public static InfoItem chargePileTwoColumnItem(String tip, String content) {
        InfoItem infoItem = new InfoItem(INFO_CHARGE_PILE_TWO_COLUMN);
        infoItem.tip = tip;
        infoItem.content = content;
        return infoItem;
    }

    /**
     * Real-time header row with a label plus three column captions.
     */
    public static InfoItem realTitleFourColumnItem(String tip, String content, String content2, String content3) {
        InfoItem infoItem = new InfoItem(INFO_REAL_TIME_TITLE_FOUR);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.content2 = content2;
        infoItem.content3 = content3;
        return infoItem;
    }

    /**
     * Real-time header row with a label plus two column captions.
     */
    public static InfoItem realTitleThreeColumnItem(String tip, String content, String content2) {
        InfoItem infoItem = new InfoItem(INFO_REAL_TIME_TITLE_THREE);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.content2 = content2;
        return infoItem;
    }

    /**
     * Display row with a label and two value columns (type 104).
     */
    public static InfoItem displayThreeColumnItem(String tip, String content, String content2) {
        InfoItem infoItem = new InfoItem(INFO_DISPLAY_THREE_COLUMN);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.content2 = content2;
        return infoItem;
    }

    /**
     * Display row with a label and three value columns.
     */
    public static InfoItem displayFourColumnItem(String tip, String content, String content2, String content3) {
        InfoItem infoItem = new InfoItem(INFO_DISPLAY_FOUR_COLUMN);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.content2 = content2;
        infoItem.content3 = content3;
        return infoItem;
    }

    /**
     * Display row with a label and four value columns, using every content field.
     */
    public static InfoItem displayFiveColumnItem(String tip, String content, String content2, String content3, String content4) {
        InfoItem infoItem = new InfoItem(INFO_DISPLAY_FIVE_COLUMN);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.content2 = content2;
        infoItem.content3 = content3;
        infoItem.content4 = content4;
        return infoItem;
    }

    /**
     * Load panel with a title and three tip/content pairs. title is used only by this factory and
     * the next one.
     */
    public static InfoItem displayLoadThreeColumnItem(String title, String tip, String content, String tip2, String content2, String tip3, String content3) {
        InfoItem infoItem = new InfoItem(INFO_DISPLAY_LOAD_THREE_COLUMN);
        infoItem.title = title;
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.tip2 = tip2;
        infoItem.content2 = content2;
        infoItem.tip3 = tip3;
        infoItem.content3 = content3;
        return infoItem;
    }

    /**
     * Heading for the load and generator panels. It is null for other rows.
     */
    public String title;

    /**
     * Generator panel with a title and four tip/content pairs that fill every tip and content
     * field.
     */
    public static InfoItem displayGenThreeColumnItem(String title, String tip, String content, String tip2, String content2, String tip3, String content3, String tip4, String content4) {
        InfoItem infoItem = new InfoItem(INFO_DISPLAY_GEN_THREE_COLUMN);
        infoItem.title = title;
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.tip2 = tip2;
        infoItem.content2 = content2;
        infoItem.tip3 = tip3;
        infoItem.content3 = content3;
        infoItem.tip4 = tip4;
        infoItem.content4 = content4;
        return infoItem;
    }

    /**
     * Button row. content holds the button text and actionCallback the tap handler.
     */
    public static InfoItem btnItem(String tip, String content, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_BTN_ITEM);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * Builds the home time picker (type 203), not INFO_TIME_ITEM. The time is held as hour and
     * minute ints, and the result comes back as a String through timeCallback.
     */
    public static InfoItem timeSelectItem(String tip, int hour, int minute, ICallback<String> timeCallback) {
        InfoItem infoItem = new InfoItem(INFO_TIME_SELECT_HOME);
        infoItem.tip = tip;
        infoItem.hour = hour;
        infoItem.minute = minute;
        infoItem.timeCallback = timeCallback;
        return infoItem;
    }

    /**
     * Home row with an on/off choice and two times. switchCallback reports isSelect changes, and
     * timeCallback and timeCallback2 report the first and second time.
     */
    public static InfoItem multiTimeSelectItem(String tip, boolean isSelect, int hour, int minute, int hour2, int minute2, ICallback<Boolean> switchCallback, ICallback<String> timeCallback, ICallback<String> timeCallback2) {
        InfoItem infoItem = new InfoItem(INFO_MULTI_TIME_SELECT_HOME);
        infoItem.tip = tip;
        infoItem.hour = hour;
        infoItem.minute = minute;
        infoItem.hour2 = hour2;
        infoItem.minute2 = minute2;
        infoItem.isSelect = isSelect;
        infoItem.switchCallback = switchCallback;
        infoItem.timeCallback = timeCallback;
        infoItem.timeCallback2 = timeCallback2;
        return infoItem;
    }

    /**
     * Time row (type 14) whose current time is kept as text in content. checkData() has no rule
     * for it.
     */
    public static InfoItem timeItem(String tip, String content, ICallback<String> timeCallback) {
        InfoItem infoItem = new InfoItem(INFO_TIME_ITEM);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.timeCallback = timeCallback;
        return infoItem;
    }

    /**
     * Number edit without bounds (type 9). checkData() applies only the two-argument
     * isIllegalParam to content.
     */
    public static InfoItem numEditItem(String tip, String content, String unit, ICallback<String> editCallback) {
        InfoItem infoItem = new InfoItem(INFO_NUM_EDIT);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.editCallback = editCallback;
        infoItem.unit = unit;
        return infoItem;
    }

    /**
     * Safety-type row. checkData() decodes safeType into country and code parts and rejects
     * unknown values.
     */
    public static InfoItem safeTypeInfoItem(int safeType, ICallback<SafeTypeBean> safeTypeCallback) {
        InfoItem infoItem = new InfoItem(INFO_SAFE_TYPE);
        infoItem.safeType = safeType;
        infoItem.safeTypeCallback = safeTypeCallback;
        return infoItem;
    }

    /**
     * Error list panel holding a BleErrorDataList.
     */
    public static InfoItem errorInfo(BleErrorDataList errorDataList) {
        InfoItem infoItem = new InfoItem(INFO_ERROR_INFO);
        infoItem.errorDataList = errorDataList;
        return infoItem;
    }

    /**
     * Multi-choice row. No rule in checkData() covers it, so an empty selection still passes.
     */
    public static InfoItem multiSelectListItem(String tip, List<MultiChoiceBottomListDialog.MultiSelectListItem> multiSelectValue, List<MultiChoiceBottomListDialog.MultiSelectListItem> multiSelectList, boolean canEdit, boolean showUnit, ICallback<List<MultiChoiceBottomListDialog.MultiSelectListItem>> multiSelectCallback) {
        InfoItem infoItem = new InfoItem(INFO_MULTI_SELECT_LIST);
        infoItem.tip = tip;
        infoItem.multiSelectValue = multiSelectValue;
        infoItem.multiSelectList = multiSelectList;
        infoItem.multiSelectCallback = multiSelectCallback;
        infoItem.canEdit = canEdit;
        infoItem.showUnit = showUnit;
        return infoItem;
    }

    /**
     * Serial-number row (type 30) with an icon. actionCallback handles the icon tap.
     */
    public static InfoItem emsSnInfo(String tip, String content, int iconRes, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_SN_COPY);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.iconRes = iconRes;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * EMS action row (type 31).
     */
    public static InfoItem emsActionItem(String tip, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_ACTION);
        infoItem.tip = tip;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * EMS connected-device row with two lines of text and a tap action.
     */
    public static InfoItem emsConnectDeviceItem(String tip, String content, String content2, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_CONNECT_DEVICE_ITEM);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.content2 = content2;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * EMS single-choice row (type 33). It has the same membership check as
     * INFO_SINGLE_SELECT_LIST.
     */
    public static InfoItem emsSingleSelectListItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_SINGLE_SELECT_LIST);
        infoItem.tip = tip;
        infoItem.selectValue = selectValue;
        infoItem.selectList = selectList;
        infoItem.selectCallback = selectCallback;
        return infoItem;
    }

    /**
     * EMS-styled switch (type 34) with no validation.
     */
    public static InfoItem emsSwitchItem(String tip, boolean onOff, ICallback<Boolean> switchCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_SWITCH);
        infoItem.tip = tip;
        infoItem.onOff = onOff;
        infoItem.switchCallback = switchCallback;
        return infoItem;
    }

    /**
     * Home-styled switch (type 206) with no validation.
     */
    public static InfoItem homeSwitchItem(String tip, boolean onOff, ICallback<Boolean> switchCallback) {
        InfoItem infoItem = new InfoItem(INFO_ITEM_SWITCH_HOME);
        infoItem.tip = tip;
        infoItem.onOff = onOff;
        infoItem.switchCallback = switchCallback;
        return infoItem;
    }

    /**
     * IP address edit (type 35). checkData() calls only the two-argument isIllegalParam on
     * content, with no other format check in this file.
     */
    public static InfoItem emsEditIpItem(String tip, String content, ICallback<String> editCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_ITEM_EDIT_IP);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.editCallback = editCallback;
        return infoItem;
    }

    /**
     * EMS text edit (type 46) with hint, required flag and password display state.
     * passwordShowCallback reports visibility toggles. checkData() validates content only when
     * require is true.
     */
    public static InfoItem emsEditTextItem(String tip, String content, String hint, boolean require, boolean isPassword, boolean passwordShow, ICallback<Boolean> passwordShowCallback, ICallback<String> editCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_EDIT_TEXT);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.require = require;
        infoItem.hint = hint;
        infoItem.isPassword = isPassword;
        infoItem.passwordShow = passwordShow;
        infoItem.passwordShowCallback = passwordShowCallback;
        infoItem.editCallback = editCallback;
        return infoItem;
    }

    /**
     * Second EMS action style (type 36) with no validation.
     */
    public static InfoItem emsAction2Item(String tip, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_ACTION_2);
        infoItem.tip = tip;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * EMS select-action row (type 47). checkData() always validates its content, so it must hold
     * the chosen value before saving.
     */
    public static InfoItem emsAction3Item(String tip, String content, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_SELECT_ACTION);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * Header for the EMS connected-device list.
     */
    public static InfoItem emsConnectDeviceTitleItem(String tip, String content) {
        InfoItem infoItem = new InfoItem(INFO_EMS_CONNECT_DEVICE_TITLE);
        infoItem.tip = tip;
        infoItem.content = content;
        return infoItem;
    }

    /**
     * Delegates with showIcon true.
     */
    public static InfoItem emsConnectDeviceContentItem(String tip, String content, int iconRes, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        return emsConnectDeviceContentItem(tip, content, iconRes, true, actionCallback, actionCallback2);
    }

    /**
     * EMS connected-device entry with two actions, one per callback. showIcon decides whether the
     * icon is shown.
     */
    public static InfoItem emsConnectDeviceContentItem(String tip, String content, int iconRes, boolean showIcon, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        InfoItem infoItem = new InfoItem(INFO_EMS_CONNECT_DEVICE_CONTENT);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.iconRes = iconRes;
        infoItem.showIcon = showIcon;
        infoItem.actionCallback = actionCallback;
        infoItem.actionCallback2 = actionCallback2;
        return infoItem;
    }

    /**
     * EMS row for a newly found device with an icon and one action.
     */
    public static InfoItem emsConnectDeviceNewDeviceItem(String tip, String content, int iconRes, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_CONNECT_DEVICE_NEW_DEVICE);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.iconRes = iconRes;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * Added-inverter row (type 51) that also sets lock. It shares its type with the meter row
     * below, so the binding code must tell them apart by which fields are set.
     */
    public static InfoItem emsConnectDeviceAddedInverterItem(String tip, String content, int iconRes, boolean lock, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        InfoItem infoItem = new InfoItem(INFO_EMS_CONNECT_DEVICE_ADDED_DEVICE);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.iconRes = iconRes;
        infoItem.lock = lock;
        infoItem.actionCallback = actionCallback;
        infoItem.actionCallback2 = actionCallback2;
        return infoItem;
    }

    /**
     * Set only by emsConnectDeviceAddedInverterItem(). It is false for the meter row.
     */
    public boolean lock;

    /**
     * Added-meter row, also type 51. It fills content2 and only actionCallback2, while iconRes
     * stays 0 and actionCallback stays null.
     */
    public static InfoItem emsConnectDeviceAddedMeterItem(String tip, String content, String content2, ICallback<Void> actionCallback2) {
        InfoItem infoItem = new InfoItem(INFO_EMS_CONNECT_DEVICE_ADDED_DEVICE);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.content2 = content2;
        infoItem.actionCallback2 = actionCallback2;
        return infoItem;
    }

    /**
     * Add-device entry with an icon and one action.
     */
    public static InfoItem emsAddDeviceContentItem(String tip, String content, int iconRes, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_ADD_DEVICE_CONTENT);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.iconRes = iconRes;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * Header for EMS policy sections.
     */
    public static InfoItem emsPolicyTitleItem(String tip, String content) {
        InfoItem infoItem = new InfoItem(INFO_EMS_POLICY_TITLE);
        infoItem.tip = tip;
        infoItem.content = content;
        return infoItem;
    }

    /**
     * Policy row with one action. The PolicyItem is carried for the binding code.
     */
    public static InfoItem emsPolicyDayAndMonthNoneItem(PolicyItem policyItem, ICallback<Void> actionCallback) {
        InfoItem infoItem = new InfoItem(INFO_EMS_POLICY_DAY_AND_MONTH_NONE);
        infoItem.policyItem = policyItem;
        infoItem.actionCallback = actionCallback;
        return infoItem;
    }

    /**
     * Policy row with two actions.
     */
    public static InfoItem emsPolicyMonthWeekDayEndItem(PolicyItem policyItem, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        InfoItem infoItem = new InfoItem(INFO_EMS_POLICY_MONTH_WEEKDAY_END);
        infoItem.policyItem = policyItem;
        infoItem.actionCallback = actionCallback;
        infoItem.actionCallback2 = actionCallback2;
        return infoItem;
    }

    /**
     * Policy row with three actions, using every action callback.
     */
    public static InfoItem emsPolicyMonthWeekSatSunItem(PolicyItem policyItem, ICallback<Void> actionCallback, ICallback<Void> actionCallback2, ICallback<Void> actionCallback3) {
        InfoItem infoItem = new InfoItem(INFO_EMS_POLICY_MONTH_WEEK_SAT_SUN);
        infoItem.policyItem = policyItem;
        infoItem.actionCallback = actionCallback;
        infoItem.actionCallback2 = actionCallback2;
        infoItem.actionCallback3 = actionCallback3;
        return infoItem;
    }

    /**
     * Local policy template row with two actions.
     */
    public static InfoItem emsPolicyTemplateItem(TemplateModel templateModel, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        InfoItem infoItem = new InfoItem(INFO_EMS_POLICY_TEMPLATE);
        infoItem.templateModel = templateModel;
        infoItem.actionCallback = actionCallback;
        infoItem.actionCallback2 = actionCallback2;
        return infoItem;
    }

    /**
     * Template row for a network-loaded template. It has no callbacks, and isSelect holds its
     * checked state.
     */
    public static InfoItem emsPolicyTemplateFromNetItem(TemplateModel templateModel, boolean isSelect) {
        InfoItem infoItem = new InfoItem(INFO_EMS_POLICY_FROM_NET);
        infoItem.templateModel = templateModel;
        infoItem.isSelect = isSelect;
        return infoItem;
    }

    /**
     * Real-time section title.
     */
    public static InfoItem realTimeTitle(String tip) {
        InfoItem infoItem = new InfoItem(INFO_REAL_TIME_TITLE);
        infoItem.tip = tip;
        return infoItem;
    }

    /**
     * Text input row (type 1001). range is taken as given, not built from min and max, and min/max
     * stay null. checkData() therefore runs only the two-argument isIllegalParam on content.
     */
    public static InfoItem textInput(String tip, String content, String range, boolean canEdit, ICallback<String> editCallback){
        InfoItem infoItem = new InfoItem(INFO_TEXT_INPUT);
        infoItem.tip = tip;
        infoItem.content = content;
        infoItem.range = range;
        infoItem.canEdit = canEdit;
        infoItem.editCallback = editCallback;
        return infoItem;
    }

    /**
     * Layout selector for the adapter. The value never changes after construction.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns false at the first failing rule, after Utils.isIllegalParam or a toast has shown the
     * reason. It returns true when checkData is false, when canEdit is false, or when the row's
     * type has no branch, as with switches, displays, actions, time rows and multi-select.
     */
    public boolean checkData() {
        if (checkData && canEdit) {
            // 47 is INFO_EMS_SELECT_ACTION and 46 is INFO_EMS_EDIT_TEXT. They are written as
            // literals.
            if (47 == itemType) {
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip)) return false;
            } else if (46 == itemType) {
                if (require && Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip))
                    return false;
            } else if (INFO_ITEM_EDIT == itemType || INFO_VERTICAL_EDIT_ITEM == itemType || INFO_ITEM_HOME_EDIT == itemType || INFO_ITEM_HOME_EDIT_WHITE == itemType || (INFO_EDIT_NUM_ITEM_HOME == itemType)) {
                // Range is checked only when both bounds are present. With either bound empty, any
                // content passes, including empty content.
                if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                    // Both bounds must parse as doubles. For example, "-10" and "10.5" give the
                    // range -10.0 to 10.5 for the four-argument check.
                    if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip, Double.parseDouble(min), Double.parseDouble(max)))
                        return false;
                }
            } else if (INFO_NUM_EDIT == itemType || INFO_EDIT_TEXT_ITEM_HOME == itemType) {
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip))
                    return false;
            } else if (INFO_SAFE_TYPE == itemType) {
                // Requires the hex string of safeType to have at least two characters, or
                // substring(0, 2) throws. For example, a hex form "0A03" splits into country part
                // "0A" and code part "03", and each is converted back to an int and looked up.
                if (!SafeTypeUtil.isExistSafeTypeCountry(LocalUtils.unit16TO10_int(LocalUtils.tenTo16(safeType).substring(0, 2)))) {
                    ToastUtils.showShort(R.string.local_grid_param_tips);
                    return false;
                }
                // The code part is checked only after the country part passed, so at most one
                // toast is shown.
                if (!SafeTypeUtil.isExistSafeTypeCode(LocalUtils.unit16TO10_int(LocalUtils.tenTo16(safeType).substring(2)))) {
                    ToastUtils.showShort(R.string.local_grid_param_safety);
                    return false;
                }
            } else if (INFO_SINGLE_SELECT_LIST == itemType || INFO_EMS_SINGLE_SELECT_LIST == itemType || INFO_SINGLE_SELECT_HOME == itemType || INFO_ITEM_SELECT_SAVE_HOME == itemType) {
                // Requires selectList and each of its values to be non-null. A null selectValue
                // matches nothing and is treated as missing.
                boolean isExist = false;
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getValue().equals(selectValue)) isExist = true;
                }
                if (!isExist) {
                    // Passes an empty string instead of selectValue, so a value that is not in the
                    // list is judged the same way as an empty entry.
                    if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), "", tip))
                        return false;
                }
            } else if (INFO_EMS_ITEM_EDIT_IP == itemType) {
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip))
                    return false;
            } else if (INFO_VERTICAL_SINGLE_SELECT_LIST == itemType) {
                // Checks selectValue itself, not its presence in dataCommonBeanList.
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), selectValue, tip))
                    return false;
            } else if (INFO_TEXT_INPUT == itemType) {
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip))
                    return false;
            }
        }
        // Reached when every rule for this type passed or no rule applied.
        return true;
    }
}
