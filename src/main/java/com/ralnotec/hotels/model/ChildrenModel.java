/*
 * Tracks the children in a search: one ChildrenAge entry per child, plus the count shown through
 * an observable field. Adding or removing a child changes the list and then refreshes that text
 * through updateChildCount, so the list size is the child count.
 */
package com.ralnotec.hotels.model;

import androidx.databinding.ObservableField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChildrenModel implements Serializable {
    String title, ageLimit;
    /**
     * Null until the first child is added or a list is set; the methods here treat null as zero
     * children.
     */
    List<ChildrenAge>  childAgeList;

    ObservableField<String> childCountStr = new ObservableField<>();


    public void addChildAgeObj() {
        if(this.childAgeList == null)
            this.childAgeList = new ArrayList<>();

        ChildrenAge children = new ChildrenAge();
        // Titles are numbered from one by list position before the add; e.g. with two entries
        // present, the new one is titled "Age of Child 3".
        children.setTitle(String.format("Age of Child %s", childAgeList.size()+1));
        childAgeList.add(children);
        updateChildCount();
    }


    public void removeChildren() {
        if(childAgeList == null || childAgeList.size() == 0)
            return;

        // Only the last entry is removed, so earlier titles keep their numbers; a null or empty
        // list is left untouched.
        childAgeList.remove(childAgeList.size()-1);
        updateChildCount();
    }



    public void setTitle(String title) {
        this.title = title;
    }

    public void setAgeLimit(String ageLimit) {
        this.ageLimit = ageLimit;
    }

    public String getTitle() {
        return title;
    }

    public String getAgeLimit() {
        return ageLimit;
    }

    public int getChildCount() {
        if(childAgeList == null)
            return 0;

        return childAgeList.size();
    }

    public ObservableField<String> getChildCountStr() {
        return childCountStr;
    }


    public void updateChildCount() {
        // A null list shows "0", the same as an empty one.
        if(this.childAgeList == null) {
            childCountStr.set("0");
            return;
        }

        int count = this.childAgeList.size();
        childCountStr.set(String.valueOf(count));
    }

    public void setChildAgeList(List<ChildrenAge> childAgeList) {
        // Keeps the given list itself, so later outside changes to it show in childCountStr only
        // after updateChildCount runs again.
        this.childAgeList = childAgeList;
        updateChildCount();
    }


    public static class ChildrenAge implements Serializable {

        int age;
        String title;

        public void setAge(int age) {
            this.age = age;
        }

        public int getAge() {
            return age;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public List<ChildrenAge> getChildAgeList() {
        return childAgeList;
    }

    /**
     * Returns null for a null list; otherwise one age per child in list order, e.g. ages 4 and 9
     * give [4, 9].
     */
    public List<Integer> getAgeList() {
        List<Integer> ageList = new ArrayList<>();

        if(childAgeList == null)
            return null;

        for(ChildrenAge childAge : childAgeList) {
            ageList.add(childAge.age);
        }

        return ageList;
    }

}
