/*
 * Builds the option lists for the dry-contact task editor's multi-choice dialogs and turns stored
 * codes into localized labels. The two list builders pair each label with its raw code by calling
 * the matching lookup method, so a label and its code always come from the same switch. Weekday
 * codes run "1" to "7" for Monday to Sunday, but the list puts "7" first, so Sunday heads the
 * dialog. Every lookup returns an empty string for a code it does not know instead of failing.
 */
package com.norverio.connection.sep.dry_contact;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;

import java.util.ArrayList;
import java.util.List;

public class DryContactAddTaskViewModel extends BaseConnectionViewModel {

    /**
     * Order here is display order only; each item still carries its own code, so a selection is
     * read by code, not by index.
     */
    public List<MultiChoiceBottomListDialog.MultiSelectListItem> getWorkDaysList(Context context){
        List<MultiChoiceBottomListDialog.MultiSelectListItem> list = new ArrayList<>();
        list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "7"), "7"));
        list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "1"), "1"));
        list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "2"), "2"));
        list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "3"), "3"));
        list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "4"), "4"));
        list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "5"), "5"));
        list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getWorkDay(context, "6"), "6"));
        return list;
    }

    /**
     * Codes "0" to "2" follow the cases in getControlType below, so a new control type needs a
     * case there as well as an entry here.
     */
    public List<MultiChoiceBottomListDialog.MultiSelectListItem> getControlTypeList(Context context){
        List<MultiChoiceBottomListDialog.MultiSelectListItem> list = new ArrayList<>();
        list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getControlType(context, "0"), "0"));
        list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getControlType(context, "1"), "1"));
        list.add(new MultiChoiceBottomListDialog.MultiSelectListItem(getControlType(context, "2"), "2"));
        return list;
    }

    /**
     * Takes the condition as an int, unlike the string codes of the other lookups; any value
     * outside 1 to 7, including 0 and negatives, yields "".
     */
    public String getTaskConditionName(Context context, int taskCondition){
        switch (taskCondition) {
            case 1:
                return context.getString(R.string.local_execution_condition_1);
            case 2:
                return context.getString(R.string.local_execution_condition_2);
            case 3:
                return context.getString(R.string.local_execution_condition_1);
            case 4:
                return context.getString(R.string.local_execution_condition_3);
            case 5:
                return context.getString(R.string.local_execution_condition_4);
            case 6:
                return context.getString(R.string.local_execution_condition_5);
            case 7:
                return context.getString(R.string.local_execution_condition_6);
            default:
                return "";
        }
    }

    public String getWorkDay(Context context, String day){
        switch (day) {
            case "1":
                return context.getString(R.string.local_monday);
            case "2":
                return context.getString(R.string.local_tuesday);
            case "3":
                return context.getString(R.string.local_wednesday);
            case "4":
                return context.getString(R.string.local_thursday);
            case "5":
                return context.getString(R.string.local_friday);
            case "6":
                return context.getString(R.string.local_saturday);
            case "7":
                return context.getString(R.string.local_sunday);
            default:
                return "";
        }
    }

    /**
     * Case "2" returns the literal "SOC" rather than a string resource, so it is shown the same in
     * every language.
     */
    public String getControlType(Context context, String controlType){
        switch (controlType) {
            case "0":
                return context.getString(R.string.local_pv_power_value);
            case "1":
                return context.getString(R.string.local_selling_power);
            case "2":
                return "SOC";
            default:
                return "";
        }
    }
}
