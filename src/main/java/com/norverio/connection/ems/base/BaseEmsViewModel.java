/*
 * Holds one data model object for a settings page, created by reflection from the subclass's type
 * argument, and exposes it through LiveData. Pages change that same object and call refreshData to
 * push it to observers again.
 */
package com.norverio.connection.ems.base;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;

import java.lang.reflect.ParameterizedType;

public abstract class BaseEmsViewModel<T> extends BaseConnectionViewModel {

    protected final T dataModel;
    protected final MutableLiveData<T> _dataModel;

    public BaseEmsViewModel() {
        // init runs during construction, before subclass fields are set, so an override must not
        // depend on them.
        dataModel = init();
        _dataModel = new MutableLiveData<>(dataModel);
    }

    protected T init() {
        T t = null;
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        try {
            // Needs a concrete class with an accessible no-argument constructor; otherwise the
            // error is printed and the model is null.
            Class<T> clazz = (Class<T>) parameterizedType.getActualTypeArguments()[0];
            t = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public T getDataModel() {
        return dataModel;
    }

    public LiveData<T> getDataModelLiveData() {
        return _dataModel;
    }

    public void refreshData() {
        // Re-posts the same instance, so observers fire even though only its fields changed.
        _dataModel.setValue(dataModel);
    }

    public void getInfo(Context context) {
    }

    /**
     * 附加保存检查
     */
    public boolean exCheckData() {
        return true;
    }

    public void saveInfo(Context context) {
    }

    /**
     * 处理读取数据，在Fragment receive中
     */
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
    }

    /**
     * 处理写入数据，在Fragment receive中
     *
     * @return true:不弹出设置成功
     */
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        return false;
    }
}
