/*
 * Ready-made emitters: each constant has a name and an emitter that hands the command's bytes to
 * the BluFiManager singleton, as custom data or as upgrade data, and returns that call's boolean
 * result.
 */
package com.norverio.connection.message.core;

import com.norverio.localconnection.blufi.BluFiManager;

public enum EmitterEnum {
    BLU_FI_EMITTER("blu_fi_emitter", cmd -> BluFiManager.getInstance().postCustomData(cmd.byteData())),
    BLU_FI_UPGRADE_EMITTER("blu_fi_upgrade_emitter", cmd -> BluFiManager.getInstance().postUpgradeData(cmd.byteData()))
    ;

    EmitterEnum(String emitterName, ISend.IEmit iEmit) {
        this.emitterName = emitterName;
        this.iEmit = iEmit;
    }

    private String emitterName;
    private ISend.IEmit iEmit;

    public String getEmitterName() {
        return emitterName;
    }

    public ISend.IEmit getEmit() {
        return iEmit;
    }
}
