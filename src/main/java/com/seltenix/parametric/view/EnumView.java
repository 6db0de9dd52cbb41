/*
 * Declares a view over enumerated values: single, multiple and range selections, the values and
 * current selections, and a sort with its state.
 */
package com.seltenix.parametric.view;

import com.seltenix.parametric.FieldEnum;

public interface EnumView extends AbstractView{
    /**
     * DocSearcherImpl.search writes SORT_STATE_UNSORTED into every view container after each
     * search.
     */
    static final short SORT_STATE_UNSORTED=0;
    static final short SORT_STATE_ASCENDING=1;
    static final short SORT_STATE_DESCENDING=2;
	
    void setSelection(String attribute);
    void addSelection(String attribute);
	void addRangeSelection(String startValue,String endValue);
    void unselectEnumVal(String val);
    void setSelections(String[] values);
    
	FieldEnum[] getFieldEnums();
	String[] getSelections();
	void removeAllSelections();

	void sort();
	void sort(boolean ascending);
    short getCurrentSortState();
    void resetSort();
        
}
