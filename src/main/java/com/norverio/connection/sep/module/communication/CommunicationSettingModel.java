package com.norverio.connection.sep.module.communication;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.net.response.GetNetworkNodesResponse;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The servers the module reports to: a server node from the cloud's list, or "4" for servers
 * entered by hand, and the main and backup server with their ports.
 */
public class CommunicationSettingModel {
    /**
     * The node whose servers are entered by hand.
     */
    public static final String NODE_CUSTOM = "4";

    public final List<GetNetworkNodesResponse.NetworkNodesListBean> nodeInfoList = new ArrayList<>();
    public String nodeTip;

    public SingleSelectValue node = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_emanager_server_node))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                for (GetNetworkNodesResponse.NetworkNodesListBean n : nodeInfoList) {
                    list.add(new ValueBean(n.getNodeName(), n.getNodeName()));
                }
                list.add(new ValueBean(NODE_CUSTOM, ActivityUtils.getTopActivity().getString(R.string.local_emanager_custom_node)));
                return list;
            })
            .build();

    public StringValue mainServerAddress = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_main_server_address)).build();
    public StringValue mainServerPort = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_main_server_port)).min("1").max("65535").build();
    public StringValue backUpServerAddress = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_backup_server_address)).build();
    public StringValue backUpServerPort = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_backup_server_port)).min("1").max("65535").build();

    /**
     * The node whose main and backup servers are the ones held, or the hand-entered node when none
     * matches.
     */
    public String getSelectNode() {
        for (GetNetworkNodesResponse.NetworkNodesListBean n : nodeInfoList) {
            if (same(n.getServer(), mainServerAddress.getValue()) && same(n.getServerPort(), mainServerPort.getValue())
                    && same(n.getBackServer(), backUpServerAddress.getValue()) && same(n.getBackServerPort(), backUpServerPort.getValue())) {
                return n.getNodeName();
            }
        }
        return NODE_CUSTOM;
    }

    /**
     * Servers are entered by hand only on the hand-entered node.
     */
    public boolean isCustom() {
        return NODE_CUSTOM.equals(node.getValue());
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null || b.isEmpty() : a.equals(b);
    }
}
