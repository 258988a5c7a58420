package com.norverio.connection.common.event;

import com.norverio.connection.ems.data.PolicyItem;

/**
 * Posted when a template was chosen for a policy slot: the template, and where it applies ("0" the
 * slot tapped, "1" the same slot of every row, "2" every slot).
 */
public class SelectPolicyEvent {
    public final PolicyItem.Policy policy;
    public final String appliedRange;

    public SelectPolicyEvent(PolicyItem.Policy policy, String appliedRange) {
        this.policy = policy;
        this.appliedRange = appliedRange;
    }
}
