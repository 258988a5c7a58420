package com.norverio.connection.ems.data.ems;

/**
 * The EMS module's user-defined strategy JSON.
 */
public class EmsUserDefineBean {
}
