/*
 * Holds one data model per screen, built by reflection from the subclass's type argument and
 * exposed as LiveData. It also defines the hooks the base fragment calls: read commands, write
 * commands built from the model, optional follow-up reads and the reply parsers. After a parser
 * edits the model in place, refreshData publishes the same instance again so that observers
 * rebuild.
 */
package com.norverio.connection.m2.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.pelvenix.operation.ui.loading.LceState;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class BaseSendViewModel<T> extends BaseConnectionViewModel {

    /**
     * Field initialisers run in order, so init builds the model before _dataModel is seeded with
     * it; the reference is final, and only its contents change.
     */
    protected final T dataModel = init();
    protected final MutableLiveData<T> _dataModel = new MutableLiveData<>(dataModel);
    public LiveData<T> dataModelLiveData = _dataModel;
    public LceState lceState = new LceState();

    // Instantiates the data model from the subclass's type argument
    protected T init() {
        ParameterizedType type = (ParameterizedType) this.getClass().getGenericSuperclass();
        try {
            // Index 0 is the model type, which needs a public no-argument constructor and a
            // subclass that directly extends this class.
            Class<T> vmClass = (Class<T>) type.getActualTypeArguments()[0];
            return vmClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public T getDataModel() {
        return dataModel;
    }

    /**
     * Stops at the first item whose own check fails, so exCheckData runs only when every item
     * passes; an empty list goes straight to exCheckData.
     */
    public boolean checkData(List<InfoItem> infoItemList) {
        for (InfoItem item : infoItemList) {
            if (!item.checkData()) {
                return false;
            }
        }
        return exCheckData();
    }

    protected boolean exCheckData() {
        return true;
    }

    public abstract List<SendDataBean> getReadCmd();

    public List<SendDataBean> getWriteCmd() {
        return getWriteCmd(dataModel);
    }

    protected List<SendDataBean> getWriteCmd(T t) {
        return null;
    }

    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        return null;
    }

    protected abstract void parseReadData(ReceiveDataBean receiveDataBean);

    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        return false;
    }

    /**
     * The values the EMS read back, in the order of the ids asked for.
     */
    protected void parseIdData(SettingDeviceBean.ContextBean.ReadingDeviceBean bean, DataIdBean.IdBean... ids) {
        if (bean == null || bean.getDataValue() == null) return;
        // Pairs values and ids by position and stops at the shorter of the two; for example, three
        // ids with two values set only the first two ids.
        for (int i = 0; i < ids.length && i < bean.getDataValue().length; i++) {
            ids[i].setValue(bean.getDataValue()[i]);
        }
    }

    protected void parseError(ReceiveDataBean receiveDataBean) {

    }

    @Override
    protected void parasStringData(String data, IHexValue... values) {
        IHexValue.parasStringData(data, values);
    }

    public void refreshData() {
        // Setting the same instance still notifies observers, which makes in-place edits visible;
        // setValue must be called on the main thread.
        _dataModel.setValue(dataModel);
    }
}
