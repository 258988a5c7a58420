/*
 * Turns a server menu tree into a flat list of permitted menu keys and uses it to trim a caller's
 * menu list. The constructor walks the tree depth first, parent before children, and records
 * whether any node has withLoad set; isLoadFlag reports that result. filterMenu edits the given
 * list in place and returns it.
 */
package com.norverio.connection.ems.net;

import com.norverio.connection.ems.net.response.EmsMenuListBean;

import java.util.ArrayList;
import java.util.List;

public class EmsPermission {
    
    public static final class MenuPermission {
        public String key;
    }

    public final List<MenuPermission> permissionList = new ArrayList<>();

    private boolean loadFlag = false;

    public EmsPermission(List<EmsMenuListBean> permissionList) {
        this.permissionList.clear();
        this.permissionList.addAll(getPemissionList(permissionList));
    }

    private boolean isShow(String key) {
        for (MenuPermission permission : permissionList) {
            // key must not be null, since equals is called on it; matching is exact and
            // case-sensitive.
            if (key.equals(permission.key))
                return true;
        }
        return false;
    }

    // Removes in place every menu key that has no permission entry
    public List<String> filterMenu(List<String> menuList) {

        for (int i = 0; i < menuList.size(); i++) {
            if (!isShow(menuList.get(i))){
                menuList.remove(i);
                // Stepping i back after a removal rechecks the element that shifted into slot i,
                // so two adjacent keys without permission are both removed.
                i--;
            }
        }
        return menuList;
    }

    // Flattens the menu tree into one list, recording whether any entry requires load
    private List<MenuPermission> getPemissionList(List<EmsMenuListBean> permissionList) {
        List<MenuPermission> menuNameList = new ArrayList<>();
        for (EmsMenuListBean response : permissionList) {
            if (!loadFlag && response.isWithLoad()){
                loadFlag = true;
            }
            MenuPermission menuPermission = new MenuPermission();
            menuPermission.key = response.getNameTranslationKey();
            menuNameList.add(menuPermission);
            // The recursion needs each node's child list to be non-null; leaf nodes need an empty
            // list.
            menuNameList.addAll(getPemissionList(response.getEmsMenuList()));
        }
        return menuNameList;
    }

    public boolean isLoadFlag() {
        return loadFlag;
    }
}
