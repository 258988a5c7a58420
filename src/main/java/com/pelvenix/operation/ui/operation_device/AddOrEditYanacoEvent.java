package com.pelvenix.operation.ui.operation_device;

/**
 * 添加或编辑焱姬卡采集器事件
 */

public class AddOrEditYanacoEvent {
}
