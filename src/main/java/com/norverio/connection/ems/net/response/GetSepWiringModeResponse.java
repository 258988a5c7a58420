package com.norverio.connection.ems.net.response;

/**
 * Payload of the energy manager's cloud call of the same name. Its fields come with the screens that read them.
 */
public class GetSepWiringModeResponse {
}
