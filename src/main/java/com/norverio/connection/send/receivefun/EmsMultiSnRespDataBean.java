/*
 * Holds one serial number's response text and whether that response failed.
 */
package com.norverio.connection.send.receivefun;

public class EmsMultiSnRespDataBean {
    public String sn;
    public String recData;
    public boolean error;
}
