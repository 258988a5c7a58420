package com.norverio.connection.ems.data.event;

/**
 * Posted when a policy template was added or edited, so the lists that show templates read them again.
 */
public class PolicyTemplateChangeEvent {
}
