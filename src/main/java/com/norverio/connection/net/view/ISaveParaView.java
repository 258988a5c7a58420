package com.norverio.connection.net.view;

public interface ISaveParaView {
    void saveParaStarted();

    /** cd and tipsTxt are the ones handed to the save, back unchanged. */
    void saveParaSuccess(String cd, String tipsTxt);

    void saveParaFailed(String msg);
}
