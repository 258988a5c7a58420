package com.norverio.connection.ems.data.event;

/**
 * Posted when a policy template was deleted, so the policies that named it are read again.
 */
public class PolicyTemplateDeleteEvent {
}
