/*
 * Declares an event type with no fields or methods, so only its type carries information.
 */
package com.norverio.localconnection.common.bean;

public class WattEvent {//功率调适通知事件
}
