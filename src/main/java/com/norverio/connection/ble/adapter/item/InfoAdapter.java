/*
 * Routes each InfoItem to the provider that draws it. The constructor registers every provider
 * once. getItemType then returns the type stored in the item, and the base multi-provider adapter
 * uses it to find the provider whose getItemViewType matches. A new kind of row needs its own
 * provider with an unused view type, registered here. Otherwise its items have no provider to draw
 * them.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class InfoAdapter extends BaseProviderMultiAdapter<InfoItem> {
    /**
     * All providers are registered when the adapter is created, before any data arrives, so any
     * list given to this adapter may mix any of these row kinds.
     */
    public InfoAdapter() {
        // 普通条目
        addItemProvider(new EditItemProvider());
        addItemProvider(new SwitchItemProvider());
        // 下拉选框
        addItemProvider(new SingleSelectListItemProvider());
        // 普通除参信息条目
        addItemProvider(new BasicInfoItemProvider());
        // 电池芯条目
        addItemProvider(new BmsInfoItemProvider());
        // 电池芯条目-电池箱
        addItemProvider(new BmsBoxInfoItemProvider());
        // Switch带参数
        addItemProvider(new SwitchSelectSaveListItemProvider());
        // 纵向编辑
        addItemProvider(new VerticalEditItemProvider());

        // Registered without a group comment, like several providers further down. Lookup is by
        // view type, not by position in this list.
        addItemProvider(new NumEditItemProvider());
        // Action
        addItemProvider(new ActionItemProvider());

        // 纵向下拉选框
        addItemProvider(new VerticalSingleSelectListItemProvider());

        // 安规类型
        addItemProvider(new SafeTypeProvider());

        // 多选下拉选框
        addItemProvider(new MultiSelectListItemProvider());

        // 双按钮
        addItemProvider(new BntItemProvider());

        // 时间
        addItemProvider(new TimeItemProvider());
        // 电池信息同组
        addItemProvider(new BmsGroupInfoItemProvider());

        //异常组件
        addItemProvider(new ErrorInfoProvider());

        //显示
        addItemProvider(new DisplayInfoItemProvider());
        addItemProvider(new DisplayTwoColumnInfoItemProvider());
        addItemProvider(new DisplayFourColumnInfoItemProvider());
        addItemProvider(new DisplayFiveColumnInfoItemProvider());
        addItemProvider(new DisplayLoadThreeColumnInfoItemProvider());

        //变频充电桩
        addItemProvider(new ChargePileBasicInfoItemProvider());
        addItemProvider(new ChargePileRunInfoItemProvider());
        addItemProvider(new ChangePileThreeColumnInfoItemProvider());
        addItemProvider(new ChargePileTwoColumnInfoItemProvider());
        addItemProvider(new ChargePileColumnTitleInfoItemProvider());
        // This provider and the one after it both edit times. They differ by view type, which is
        // 207 for MultiTimeSelectItemProvider.
        addItemProvider(new TimeSelectItemProvider());
        //多段时间段编辑
        addItemProvider(new MultiTimeSelectItemProvider());
        //第二行3个条目
        addItemProvider(new DisplayGenThreeColumnInfoItemProvider());

        //ems
        addItemProvider(new EmsSnItemProvider());
        addItemProvider(new EmsActionItemProvider());
        addItemProvider(new EmsConnectDeviceProvider());
        addItemProvider(new EmsSingleSelectListItemProvider());
        addItemProvider(new EmsSwitchItemProvider());
        addItemProvider(new EmsEditIpItemProvider());
        addItemProvider(new EmsAction2ItemProvider());
        addItemProvider(new EmsConnectDeviceTitleProvider());
        addItemProvider(new EmsConnectDeviceContentProvider());
        addItemProvider(new EmsAddDeviceContentProvider());
        addItemProvider(new EmsPolicyTitleProvider());
        addItemProvider(new EmsPolicyDayItemProvider());
        addItemProvider(new EmsPolicyMonthWeekDayEndItemProvider());
        addItemProvider(new EmsPolicyMonthWeekSatSunItemProvider());
        addItemProvider(new EmsPolicyTemplateItemProvider());
        addItemProvider(new EmsPolicyTemplateFromNetItemProvider());
        addItemProvider(new EmsEditTextItemProvider());
        addItemProvider(new EmsAction3ItemProvider());

        //home
        addItemProvider(new EditItemHomeProvider());
        addItemProvider(new HomeEditWhiteItemProvider());
        // Draws items of type 201, the home single-select row with an optional tip dialog.
        addItemProvider(new HomeSingleSelectListItemProvider());
        addItemProvider(new EditNumItemHomeProvider());
        addItemProvider(new HomeTextItemProvider());
        addItemProvider(new TipBottomRightItemProvider());
        addItemProvider(new EditTextItemHomeProvider());
        addItemProvider(new HomeItemSelectSaveProvider());
        addItemProvider(new RealTimeTitleItemProvider());
        addItemProvider(new RealTimeFourTitleItemProvider());
        // Draws items of type 103, three plain text cells.
        addItemProvider(new RealTimeThreeTitleItemProvider());

        //通用内容展示
        addItemProvider(new DisplayThreeColumnInfoItemProvider());
        //开机关机执行
        addItemProvider(new OnOffSwitchItemProvider());

        // These last providers sit outside the commented groups. Each still needs a view type that
        // no earlier provider uses.
        addItemProvider(new TextInputItemProvider());
        addItemProvider(new HomeSwitchItemProvider());

        addItemProvider(new EmsConnectDeviceNewDeviceProvider());
        addItemProvider(new EmsConnectDeviceAddedDeviceProvider());
        addItemProvider(new HomeSelectActionItemProvider());
    }


    @Override
    protected int getItemType(List<? extends InfoItem> list, int i) {
        // Each item carries its own type, so one list can hold many row kinds. For example, an
        // item of type 11 is drawn by SafeTypeProvider and one of type 207 by
        // MultiTimeSelectItemProvider.
        return list.get(i).getItemType();
    }
}
