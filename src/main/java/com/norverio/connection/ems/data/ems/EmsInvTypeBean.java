/*
 * Holds a list of ddf entries, each naming a ddf, its base and the inverter types it supports, and
 * compares instances by content regardless of order. Both the outer list and each entry's type
 * list go through areListsEqual, which matches lists as sets after a size check. The hash codes
 * use list sizes so that order-independent equals stays consistent with hashing.
 */
package com.norverio.connection.ems.data.ems;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class EmsInvTypeBean {

    private List<InvTypeListBean> invTypeList;

    public List<InvTypeListBean> getInvTypeList() {
        return invTypeList;
    }

    public void setInvTypeList(List<InvTypeListBean> invTypeList) {
        this.invTypeList = invTypeList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmsInvTypeBean that = (EmsInvTypeBean) o;
        return areListsEqual(invTypeList,that.invTypeList);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(invTypeList.size());
    }

    /**
     * Two nulls are equal and one null is not; sizes must match, then the element sets are
     * compared, so order and duplicate counts are ignored: [a,a,b] and [a,b,b] are equal because
     * both become {a,b}.
     */
    public static <T> boolean areListsEqual(List<T> list1, List<T> list2) {
        if (list1 == null && list2 == null) {
            return true;
        }

        if (list1 == null || list2 == null) {
            return false;
        }

        if (list1.size() != list2.size()) {
            return false;
        }
        // Building the sets relies on the elements' equals and hashCode, which for entries are the
        // overrides below.
        Set<T> set1 = new HashSet<>(list1);
        Set<T> set2 = new HashSet<>(list2);


        return set1.equals(set2);
    }



    public static class InvTypeListBean {
        private String ddfName;
        private String ddfBase;
        private List<String> invType;

        public String getDdfName() {
            return ddfName;
        }

        public void setDdfName(String ddfName) {
            this.ddfName = ddfName;
        }

        public String getDdfBase() {
            return ddfBase;
        }

        public void setDdfBase(String ddfBase) {
            this.ddfBase = ddfBase;
        }

        public List<String> getInvType() {
            return invType;
        }

        public void setInvType(List<String> invType) {
            this.invType = invType;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            InvTypeListBean that = (InvTypeListBean) o;
            return Objects.equals(ddfName, that.ddfName)
                    && Objects.equals(ddfBase, that.ddfBase)
                    && areListsEqual(invType,that.invType);
        }

        @Override
        public int hashCode() {
            // Uses the invType size rather than its contents so the hash agrees with set-based
            // equality. A null invType counts as size 0.
            return Objects.hash(ddfName,ddfBase,invType == null ? 0 : invType.size());
        }

    }
}
