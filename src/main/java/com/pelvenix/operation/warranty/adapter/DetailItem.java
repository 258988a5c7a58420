/*
 * One row of a detail list whose itemType, fixed at creation, tells the multi-type adapter which
 * provider draws it. Each static factory sets the type and only the fields that type uses. bgRes
 * can be chained on afterwards to pick a background.
 */
package com.pelvenix.operation.warranty.adapter;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DetailItem implements MultiItemEntity {

    /**
     * getItemType returns one of these codes. A provider must report the matching code from
     * getItemViewType, as TextDisplayProvider does with TYPE_TEXT_DISPLAY.
     */
    static final int TYPE_REAL_TIME_STATUS = 1;
    static final int TYPE_TEXT_DISPLAY = 2;
    static final int TYPE_ACTION_TEXT = 3;
    static final int TYPE_TEXT_COPY = 4;
    static final int TYPE_THREE_CONTENT = 5;
    static final int TYPE_FOUR_CONTENT = 6;

    /**
     * Final and set only through the private constructor, so a row's type never changes after it
     * is created.
     */
    private final int itemType;

    public String tip;
    public int iconRes;
    /**
     * The factories fill content1 to content4 in order, and the fields a type does not use stay
     * null.
     */
    public String content1;
    public String content2;
    public String content3;
    public String content4;
    /**
     * Only actionText sets this; every other factory leaves it null.
     */
    public Runnable action;
    /**
     * 0 means no background was chosen; BaseDetailItemProvider then uses transparent unless
     * unified striping is on.
     */
    public int bgRes;

    public static DetailItem realTimeStatus(String tip, String content, @DrawableRes int iconRes) {
        DetailItem item = new DetailItem(TYPE_REAL_TIME_STATUS);
        item.tip = tip;
        item.iconRes = iconRes;
        item.content1 = content;
        return item;
    }

    public static DetailItem textDisplay(String tip, String content) {
        DetailItem item = new DetailItem(TYPE_TEXT_DISPLAY);
        item.tip = tip;
        item.content1 = content;
        return item;
    }

    public static DetailItem actionText(String tip, String clickContent, Runnable action) {
        DetailItem item = new DetailItem(TYPE_ACTION_TEXT);
        item.tip = tip;
        item.content1 = clickContent;
        item.action = action;
        return item;
    }

    @SuppressWarnings("SameParameterValue")
    public static DetailItem textCopy(String tip, String content) {
        DetailItem item = new DetailItem(TYPE_TEXT_COPY);
        item.tip = tip;
        item.content1 = content;
        return item;
    }

    @SuppressWarnings("SameParameterValue")
    public static DetailItem threeContent(String tip, String content1, String content2, String content3) {
        DetailItem item = new DetailItem(TYPE_THREE_CONTENT);
        item.tip = tip;
        item.content1 = content1;
        item.content2 = content2;
        item.content3 = content3;
        return item;
    }

    @SuppressWarnings("SameParameterValue")
    public static DetailItem fourContent(String tip, String content1, String content2, String content3, String content4) {
        DetailItem item = new DetailItem(TYPE_FOUR_CONTENT);
        item.tip = tip;
        item.content1 = content1;
        item.content2 = content2;
        item.content3 = content3;
        item.content4 = content4;
        return item;
    }

    /**
     * Returns this so it can be chained, as in textDisplay(tip, text).bgRes(res).
     */
    public DetailItem bgRes(@DrawableRes int bgRes) {
        this.bgRes = bgRes;
        return this;
    }

    private DetailItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
