/*
 * Single-method callback that hands a PositionEntity to the implementer.
 */
package com.pelvenix.operation.helper.map;

/**
 * 定位后的结果
 */
public interface OnLocationChangeLister {
    void getLocationChange(PositionEntity positionEntity);
}
