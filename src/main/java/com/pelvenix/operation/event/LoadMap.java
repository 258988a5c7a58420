package com.pelvenix.operation.event;

/**
 * The map has loaded and found the first position: the map and list tabs may be used.
 */
public class LoadMap {
}
