package com.norverio.connection.ems.data.ems;

/**
 * The EMS module's load-manager JSON.
 */
public class EmsLoadBean {
}
