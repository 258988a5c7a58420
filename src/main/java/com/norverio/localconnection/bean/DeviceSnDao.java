/*
 * Wraps an OrmLite Dao for DeviceSnBean, taken from the shared LocalRecordDBHelper2 singleton.
 * Every method catches any exception, prints the stack trace and returns -1, null or nothing
 * instead of throwing. Callers must therefore check return values to spot failures.
 */
package com.norverio.localconnection.bean;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.util.Collections;
import java.util.List;

public class DeviceSnDao {
    public Dao<DeviceSnBean, Integer> dao;


    /**
     * If getDao throws, the exception is only printed and dao stays null.
     */
    public DeviceSnDao(Context context) {
        try {
            dao = LocalRecordDBHelper2.getInstance(context).getDao(DeviceSnBean.class);
            dao.getTableName();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getTableName() {
        return dao.getTableName();
    }

    // 增加一个信息
    public int add(DeviceSnBean module) {
        try {
            List<DeviceSnBean> snBeanList = dao.queryForAll();
            for (DeviceSnBean snBean : snBeanList) {
                if (snBean.getDeviceSn().equals(module.getDeviceSn())) {
                    return -1;
                }
            }

            return dao.create(module);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    // 根据条件查询
    public DeviceSnBean query(int id) {
        try {
            return dao.queryForId(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 查询所有的历史记录信息
    public List<DeviceSnBean> queryAll() {
        try {
            List<DeviceSnBean> snBeanList = dao.queryForAll();
            Collections.reverse(snBeanList);
            return snBeanList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    // 根据条件更新数据中的信息
    public int updata(DeviceSnBean module) {
        try {
            return dao.update(module);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    // 根据条件删除数据中的信息
    public int delete(int id) {
        try {
            return dao.deleteById(id);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

    }

    // 删除所有的信息
    public void deleteAll() {
        try {
            List<DeviceSnBean> list = dao.queryForAll();
            for (DeviceSnBean jfModule : list) {
                dao.deleteById(jfModule.getId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
