/*
 * Reads an M2 device's error history page by page and turns it into list items. The count read
 * comes first. A nonzero count makes getExReadCmd chain the first page read, and
 * getErrorData(true) asks for each later page. Each page reply holds five 40-hex-character
 * records, each with a time and two 32-bit event words whose set bits map to names through
 * M2Constants. The loadMore flag, pageNo and dataModel.curErrorCount link a request to its reply,
 * so each page reply must follow the getErrorData call that asked for it.
 */
package com.norverio.connection.m2.basic_info;

import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreEventDataBean;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.M2Constants;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Runs the read-count, then read-pages cycle on top of the base class's command sending and reply
 * dispatch.
 */
public class M2ErrorInfoViewModel extends BaseSendViewModel<M2ErrorInfoModel> {
    /**
     * Set by getErrorData and read by the next page reply to decide between appending items and
     * restarting the list.
     */
    private boolean loadMore;

    /**
     * Index of the last page received: getErrorData(true) asks for pageNo + 1, and the reply then
     * advances this to match.
     */
    private int pageNo = 0;
    /**
     * 50 registers are 100 bytes, or 200 hex characters, which is exactly five 40-character
     * records.
     */
    private static final int pageSize = 50;//每页数据量
    private static final int pageWordSize = 0x0a;
    /**
     * Function key for page reads, so their replies are told apart from the count reply.
     */
    private static final String ERROR_INFO = "error_info";

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> cmds = new ArrayList<>();
        SendDataBean cmd = new SendDataBean(M2Param.M2_GET_ERROR_COUNT);
        cmds.add(cmd);
        return cmds;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (Objects.equals(M2Param.M2_GET_ERROR_COUNT, bean.getFunKey())) {
            // Skips six hex characters, the three header bytes (address, function code, byte
            // count) of a Modbus read reply.
            parasStringData(bean.getData().substring(6), dataModel.errCount);
            // With zero records no page read is chained, so the list is emptied and the end state
            // is shown here.
            if (dataModel.errCount.getValue() == 0) {
                lceState.showNoMore();//代表没有错误记录
                dataModel.errorDataLists.clear();
                refreshData();
            }
        } else if (Objects.equals(ERROR_INFO, bean.getFunKey())) {
            // A later page appends to the list, while a fresh read restarts at page 0 and drops
            // the earlier items.
            if (loadMore) pageNo++;
            else {
                pageNo = 0;
                dataModel.errorDataLists.clear();
            }
            List<DataBean> errorEvent1 = M2Constants.getM2ErrorEvent1();
            List<DataBean> errorEvent2 = M2Constants.getM2ErrorEvent2();
            List<String> notShowEventList = dataModel.getNotShowEventList();
            boolean isAllFF = false;
            for (int i = 0; i < 5; i++) {
                // A record of all F's marks the end of the stored records, and the rest of the
                // page is ignored.
                if ("ffffffffffffffffffffffffffffffffffffffff".equalsIgnoreCase(bean.getData().substring(i * 40 + 6, (i + 1) * 40 + 6))) {
                    isAllFF = true;
                    break;
                }
                // A record starts at 6 + 40 * i and holds the year in 4 hex characters, then
                // month, day, hour, minute and second in 2 each.
                int year = Integer.parseInt(bean.getData().substring(i * 40 + 6, i * 40 + 10), 16);
                int month = Integer.parseInt(bean.getData().substring(i * 40 + 10, i * 40 + 12), 16);
                int day = Integer.parseInt(bean.getData().substring(i * 40 + 12, i * 40 + 14), 16);
                int hour = Integer.parseInt(bean.getData().substring(i * 40 + 14, i * 40 + 16), 16);
                int minute = Integer.parseInt(bean.getData().substring(i * 40 + 16, i * 40 + 18), 16);
                int second = Integer.parseInt(bean.getData().substring(i * 40 + 18, i * 40 + 20), 16);

                // A record with an invalid time is skipped without counting toward curErrorCount.
                if (!BleStoreEventDataBean.isValidTime(String.valueOf(year), String.valueOf(month), String.valueOf(day), String.valueOf(hour), String.valueOf(minute), String.valueOf(second))) {
                    continue;
                }

                // Fields are not zero-padded, so a minute of 5 prints as "5".
                String errHappenTime = String.format("%s-%s-%s %s:%s:%s", year, month, day, hour, minute, second);
                // Characters 16–23 and 24–31 of the record are parsed as long because values of
                // 80000000 hex and above overflow int.
                long event1 = Long.parseLong(bean.getData().substring(i * 40 + 22, i * 40 + 30), 16);
                long event2 = Long.parseLong(bean.getData().substring(i * 40 + 30, i * 40 + 38), 16);

                // Bit j maps to table index j. Scanning from 31 down lists high bits first, and
                // every item of a record shares its time. Names in notShowEventList are left out.
                for (int j = 31; j >= 0; j--) {
                    long mask = 1L << j;
                    if (mask == (event1 & mask)) {
                        if (!notShowEventList.contains(errorEvent1.get(j).getName())) {
                            BleErrorDataList item = new BleErrorDataList();
                            item.setErrorTime(errHappenTime);
                            item.setErrName(errorEvent1.get(j).getName());
                            item.setErrCode(errorEvent1.get(j).getValue());
                            dataModel.errorDataLists.add(item);
                        }
                    }
                }
                for (int j = 31; j >= 0; j--) {
                    long mask = 1L << j;
                    if (mask == (event2 & mask)) {
                        if (!notShowEventList.contains(errorEvent2.get(j).getName())) {
                            BleErrorDataList item = new BleErrorDataList();
                            item.setErrorTime(errHappenTime);
                            item.setErrName(errorEvent2.get(j).getName());
                            item.setErrCode(errorEvent2.get(j).getValue());
                            dataModel.errorDataLists.add(item);
                        }
                    }
                }
                // Counts records, not items, since one record may yield zero or several items.
                dataModel.curErrorCount++;
                // Stops at the reported count even if the page holds more records.
                if (dataModel.curErrorCount >= dataModel.errCount.getValue()) {
                    break;
                }
            }
            // Shows no-more when the end marker is hit or the count is reached, and otherwise
            // leaves room to load further pages.
            if (isAllFF) {
                lceState.showNoMore();
            } else {
                if (dataModel.curErrorCount >= dataModel.errCount.getValue()) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
            }
            refreshData();
        }
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean bean) {
        // Chains the first page read right after a count reply that reports at least one record.
        if (Objects.equals(M2Param.M2_GET_ERROR_COUNT, bean.getFunKey()) && dataModel.errCount.getValue() > 0) {
            return getErrorData(false);
        } else return super.getExReadCmd(bean);
    }

    /**
     * Builds one read of pageSize registers. The first page starts at 0x2400, passed as "2400".
     * With loadMore and pageNo 0, it starts at 0x2400 + 50 = 0x2432.
     */
    public List<SendDataBean> getErrorData(boolean loadMore) {
        this.loadMore = loadMore;
        // A fresh read resets the running record count that parseReadData compares with errCount.
        if (!loadMore) {
            dataModel.curErrorCount = 0;
        }
        List<SendDataBean> addressList = new ArrayList<>();
        addressList.add(new SendDataBean(ERROR_INFO, ModbusCmdFactory.readCmd(
                StringUtils.prefixLength(Integer.toHexString(0x2400 + ((loadMore ? pageNo + 1 : 0) * pageSize)), 4, "0"),
                pageSize
        )));
        return addressList;
    }

}
