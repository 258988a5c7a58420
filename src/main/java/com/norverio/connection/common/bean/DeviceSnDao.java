/*
 * Wraps an ORMLite Dao for serial-number rows, which it obtains from the shared database helper
 * when it is constructed. Each method forwards to the Dao inside a try block, prints any
 * exception, and returns -1 or null instead of throwing. add reads every stored row before
 * creating one so that a serial already present is rejected. deleteAll removes rows one id at a
 * time.
 */
package com.norverio.connection.common.bean;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.util.Collections;
import java.util.List;

public class DeviceSnDao {
    public Dao<DeviceSnBean, Integer> dao;

    /**
     * If getting the helper or the Dao throws, the trace is printed and dao keeps its default
     * null.
     */
    public DeviceSnDao(Context context) {
        LocalRecordDBHelper2 mOpenDBHelper = null;
        try {
            mOpenDBHelper = LocalRecordDBHelper2.getInstance(context);
            dao = mOpenDBHelper.getDao(DeviceSnBean.class);
            dao.getTableName();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取表名称
     */
    public String getTableName() {
        return dao.getTableName();
    }

    /**
     * 添加数据
     */
    public int add(DeviceSnBean DeviceSnBean) {
        // Returns 1 for a new row. For example, with rows A and B stored, adding B returns -1 and
        // adding C returns 1. The match uses String.equals, so strings that differ only in case
        // count as distinct.
        try {
            List<DeviceSnBean> storedBeans = dao.queryForAll();
            //去重
            for (DeviceSnBean bean : storedBeans) {
                if (bean.getDeviceSn().equals(DeviceSnBean.getDeviceSn())) {
                    return -1;
                }
            }
            int createdRows = dao.create(DeviceSnBean);
            return createdRows;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 根据id查询DeviceSnBean
     */
    public DeviceSnBean query(int id) {
        try {
            // queryForId yields null when no row has this id, which is the same value returned on
            // an exception.
            return dao.queryForId(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取数据集合（集合的顺序是按照id降序排列的）
     */
    public List<DeviceSnBean> queryAll() {
        try {
            // An empty table gives an empty list; null comes only from an exception.
            List<DeviceSnBean> DeviceSnBeans = dao.queryForAll();
            Collections.reverse(DeviceSnBeans);//翻转order按照id降序排列
            return DeviceSnBeans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 更新DeviceSnBean
     */
    public int updata(DeviceSnBean DeviceSnBean) {
        try {
            int updatedRows = dao.update(DeviceSnBean);
            return updatedRows;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 根据id删除某一条DeviceSnBean数据
     */
    public int delete(int id) {
        try {
            // Returns 0 when no row has the id, so 0 and -1 separate a missing row from a failure.
            int deletedRows = dao.deleteById(id);
            return deletedRows;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void deleteAll() {
        try {
            List<DeviceSnBean> storedBeans = dao.queryForAll();
            for (DeviceSnBean bean : storedBeans) {
                // An exception stops the loop, so rows already deleted stay gone and the rest stay
                // in place.
                dao.deleteById(bean.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
